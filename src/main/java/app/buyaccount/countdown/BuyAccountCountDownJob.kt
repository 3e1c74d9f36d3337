/*
 * Pairs a buy-account countdown coroutine Job with a mutable isNotify flag.
 */
package app.buyaccount.countdown

import kotlinx.coroutines.Job

/**
 * 购号倒计时Job
 */
data class BuyAccountCountDownJob(val job: Job, var isNotify: Boolean = false) {
    /**
     * Reads isNotify when called, so the string shows the flag's current value.
     */
    override fun toString(): String {
        return "BuyAccountCountDownJob(job=$job, isNotify=$isNotify)"
    }
}
