/*
 * Shows the result of an account cancellation request. The two companion jump methods put an
 * is_success flag, plus a release time on success, into the launching intent. initViewProperty
 * reads these lazily and shows either the success container or the failed container. On success
 * the release time is treated as seconds, converted to milliseconds, formatted with DATE_PATTERN
 * and inserted into the success description string.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import app.databinding.ActivityAccountCancelResultBinding
import app.im.util.getFormattedString
import app.util.TimeUtils

class AccountCancelResultActivity : BaseBindingActivity<ActivityAccountCancelResultBinding>() {

    /**
     * Defaults to false when the extra is missing, so an intent without the flag shows the failed
     * layout.
     */
    private val isSuccess by lazy {
        intent.getBooleanExtra("is_success", false)
    }

    private val releaseTime by lazy {
        // Value in seconds; jumpFailed never sets it, but being lazy it is only read on the
        // success path.
        intent.getLongExtra("release_time", 0L)
    }

    override fun initViewProperty() {
        binding.clSuccess.isVisible = isSuccess
        binding.clFailed.isVisible = isSuccess.not()
        if (isSuccess) { // 注销成功
            // The extra is in seconds while formatTime gets milliseconds, so for example
            // 1,700,000,000 becomes 1,700,000,000,000 before formatting.
            val dateStr = getFormattedString(
                R.string.account_cancel_success_describe,
                TimeUtils.formatTime(releaseTime * 1000, TimeUtils.DATE_PATTERN)
            )
            binding.releaseDate.text = dateStr
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * 注销成功
         */
        @JvmStatic
        fun jumpSuccess(activity: Activity, releaseTime: Long) {
            Intent(activity, AccountCancelResultActivity::class.java).also {
                it.putExtra("release_time", releaseTime)
                it.putExtra("is_success", true)
                activity.startActivity(it)
            }
        }

        /**
         * 注销失败
         */
        @JvmStatic
        fun jumpFailed(activity: Activity) {
            Intent(activity, AccountCancelResultActivity::class.java).also {
                it.putExtra("is_success", false)
                activity.startActivity(it)
            }
        }
    }

    override fun createBinding(): ActivityAccountCancelResultBinding {
        return ActivityAccountCancelResultBinding.inflate(layoutInflater)
    }
}
