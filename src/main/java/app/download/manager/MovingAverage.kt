/*
 * Keeps the last six speed samples and returns their integer mean on each push.
 */
package app.download.manager

/**
 * 滑动平均
 */
class MovingAverage {

    //滑动平均算法需要的空间
    private val size: Int = 6
    //样本
    private val samples = LongArray(size)
    private var index = 0
    private var full = false
    /**
     * 第n次平均值值，index为样本下标
     * 测量上一个值+本次值除以个数
     */
    private fun average(samples: LongArray, index: Int): Long {
        var sum = 0L
        for (i in 0..index) {
            sum += samples[i]
        }
        return sum / (index + 1)
    }
    /**
     *
     * @param value 速度 每秒
     * @return 平均速度 每秒
     */
    fun push(value: Long): Long {
        // Once all six slots are filled, the oldest sample is shifted out and the new one goes
        // into the last slot. Pushing 1 to 7 leaves 2..7 and returns 27/6 = 4.
        if (full && index >= (size - 1) && index >= 1) {
            //如果样本数超过 size，向左移动
            for (i in 1..index) {
                samples[i - 1] = samples[i]
            }
        }
        samples[index] = value
        val average = average(samples, index) //平均速度
        // Until the slots are full, index counts the samples pushed so far. Pushing 10 and then 20
        // returns 10, then 30/2 = 15.
        if (index < (size - 1)) {
            ++index
        } else {
            full = true
        }
        return average
    }
}
