/*
 * Payment-failed screen: on creation it posts an event so screens that list unpaid orders can
 * refresh. Its back button opens the transaction record and then trims the activity stack back to
 * the trading hub.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityTransactionPayFailedBinding
import app.im.util.setOnClick
import app.util.AppContextHolder
import com.dalsalor.zero.base.BaseBindingActivity
import org.simple.eventbus.EventBus

class TransactionPayFailedActivity : BaseBindingActivity<ActivityTransactionPayFailedBinding>() {

    override fun initViewProperty() = with(binding) {
        // The payload carries nothing; only the tag identifies the event.
        EventBus.getDefault().post(Any(), "refresh_transaction_wait_pay")
        tvBack.setOnClick {
            TransactionRecordActivity.launch(this@TransactionPayFailedActivity)
            finishToMain()
        }
    }

    override fun initData() {

    }

    private fun finishToMain() {
        val activityList = AppContextHolder.getActivities()
        // Finds the most recent trading hub; every activity listed after it is finished, and if
        // none is listed only this screen closes.
        val mainIndex = activityList.indexOfLast {
            it is TransactionMainActivity
        }
        if (mainIndex > -1) {
            activityList.onEachIndexed { index, activity ->
                if (index > mainIndex) activity.finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, TransactionPayFailedActivity::class.java))
        }
    }

    override fun createBinding() = ActivityTransactionPayFailedBinding.inflate(layoutInflater)
}
