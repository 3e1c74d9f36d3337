/*
 * Runs one per-second countdown coroutine per order id while an order awaits payment.
 * startCountDown launches the loop in the caller's scope and stores it in a shared map under
 * accountBuyId. Pause and resume flip a notify flag that the loop reads on each tick. Cancel and
 * clear stop the coroutines and drop their entries.
 */
package com.dalsalor.zero.main.buy_account.helper

import app.buyaccount.countdown.BuyAccountCountDownJob
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BuyAccountCountDownHelper {

    private val countDownJobs = ConcurrentHashMap<String, BuyAccountCountDownJob>()

    // 倒计时数据暂停刷新
    fun pauseCountDown(accountBuyId: String){
        // This only stops the per-tick updateId calls. The loop keeps counting waitPayTime down
        // and still calls refresh at the end.
        countDownJobs[accountBuyId]?.isNotify = false
    }

    // 倒计时数据恢复刷新
    fun resumeCountDown(accountBuyId: String){
        countDownJobs[accountBuyId]?.isNotify = true
    }

    /**
     *  清空所有订单倒计时记录并取消正在运行的协程
     */
    fun clearCountDowns(){
        // Every coroutine is cancelled before the map is emptied, so none of them can still reach
        // refresh afterwards.
        countDownJobs.values.forEach { it.job.cancel() }
        countDownJobs.clear()
    }

    /**
     *  取消订单倒计时
     */
    fun cancelCountDown(accountBuyId: String) {
        countDownJobs[accountBuyId]?.job?.cancel()
        countDownJobs.remove(accountBuyId)
    }

    /**
     *  开始订单回收倒计时，完成后触发接口刷新
     *  @param lifecycleScope 倒计时所在的协程作用域
     *  @param updateId 倒计时循环，用于更新指定accountBuyId的订单数据
     *  @param refresh 倒计时结束：时间到了之后调用总刷新
     *  @param buyBean 订单信息
     */
    fun startCountDown(
        lifecycleScope: CoroutineScope,
        updateId: (accountBuyId: String) -> Unit,
        refresh: () -> Unit,
        buyBean: BuyAccountRecordBean
    ) {
        // 不是待付款不走倒计时
        if (!buyBean.isWaitPay) return
        // 中断旧的倒计时
        countDownJobs[buyBean.accountBuyId]?.job?.cancel()
        // Example: a waitPayTime of 3 gives updateId calls at 3, 2 and 1, writes 2, 1 and 0 back
        // into the bean, then calls refresh once after about three seconds. With 0 or less the
        // loop is skipped and refresh runs at once.
        val job = lifecycleScope.launch {
            var remaining: Long = buyBean.waitPayTime
            // 剩余时间大于0时，每秒通知一次并递减剩余时间
            while (buyBean.waitPayTime > 0) {
                withContext(Dispatchers.Main) {
                    // The flag is read through the map on every tick, so pause and resume take
                    // effect within a second.
                    if (countDownJobs[buyBean.accountBuyId]?.isNotify == true)
                        updateId(buyBean.accountBuyId)
                }
                delay(1000)
                remaining--
                buyBean.waitPayTime = remaining
            }
            // 切换主线程，触发总刷新
            withContext(Dispatchers.Main) {
                refresh()
            }
        }
        // This replaces the cancelled job's entry, so any earlier pause flag for this id no longer
        // applies.
        countDownJobs[buyBean.accountBuyId] = BuyAccountCountDownJob(job)
    }
}
