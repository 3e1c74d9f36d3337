/*
 * Runs one per-second payment countdown for each waiting purchase, keyed by accountBuyId in a
 * shared concurrent map. startCountDown cancels any existing job for that id. Each second it calls
 * updateId on the main thread and decrements the bean's waitPayTime, then calls refresh once the
 * time reaches zero. pause and resume only flip the task's isActive flag, which stops updateId
 * calls but not the countdown; cancel and clearAll stop the jobs and remove their entries.
 */
package com.dalsalor.zero.main.transaction.helper

import app.transaction.task.CountDownTask
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object CountDownHelper {

    private val countDownMap = ConcurrentHashMap<String, CountDownTask>()

    fun startCountDown(
        lifecycleScope: CoroutineScope,
        updateId: (String) -> Unit,
        refresh: () -> Unit,
        buyBean: TransactionBuyBean) {

        // Only beans in the waiting-for-payment state get a countdown; for any other bean, the map
        // and any running job stay as they are.
        if (!buyBean.isWaitPay()) return
        //如果存在 则取消
        countDownMap[buyBean.accountBuyId]?.job?.cancel()
        val job = lifecycleScope.launch {
            // 拷贝一份数据
            var currentTime = buyBean.waitPayTime
            // With waitPayTime 3, updateId fires at 3, 2 and 1, each followed by a one-second
            // delay, so refresh runs about three seconds after the start.
            while (buyBean.waitPayTime > 0) {
                withContext(Dispatchers.Main) {
                    //判断订单是否激活
                    val isActive = countDownMap[buyBean.accountBuyId]?.isActive ?: false
                    if (!isActive) return@withContext
                    updateId(buyBean.accountBuyId)
                }
                delay(1000L)
                currentTime--
                //更新缓存中的倒计时
                buyBean.waitPayTime = currentTime
            }
            withContext(Dispatchers.Main) {
                refresh()
            }
        }
        countDownMap[buyBean.accountBuyId] = CountDownTask(job)
    }

    fun pause(accountBuyId: String) {
        countDownMap[accountBuyId]?.isActive = false
    }

    fun resume(accountBuyId: String) {
        countDownMap[accountBuyId]?.isActive = true
    }

    fun clearAll() {
        countDownMap.values.forEach { it.job?.cancel() }
        countDownMap.clear()
    }

    fun cancel(accountBuyId: String) {
        countDownMap[accountBuyId]?.job?.cancel()
        countDownMap.remove(accountBuyId)
    }
}
