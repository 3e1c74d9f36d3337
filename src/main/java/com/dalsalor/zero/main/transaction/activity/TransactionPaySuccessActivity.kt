/*
 * Payment-success screen: once its views are set up it posts the same refresh event as the failure
 * screen. Its detail button opens the transaction record before trimming the activity stack back
 * to the trading hub.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityTransactionPaySuccessBinding
import app.im.util.setOnClick
import app.util.AppContextHolder
import com.dalsalor.zero.base.BaseBindingActivity
import org.simple.eventbus.EventBus

class TransactionPaySuccessActivity : BaseBindingActivity<ActivityTransactionPaySuccessBinding>() {

    override fun initViewProperty() = with(binding) {
        // Tag-only event with an empty payload, meant for listeners of unpaid-order lists.
        EventBus.getDefault().post(Any(), "refresh_transaction_wait_pay")
        tvViewDetail.setOnClick {
            TransactionRecordActivity.launch(this@TransactionPaySuccessActivity)
            finishToMain()
        }
    }

    override fun initData() {

    }


    private fun finishToMain() {
        val activityList = AppContextHolder.getActivities()
        // indexOfLast picks the newest hub; e.g. with activities [hub, pay, success] the index is
        // 0 and both later entries are finished, while a list with no hub finishes only this one.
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
            context.startActivity(Intent(context, TransactionPaySuccessActivity::class.java))
        }
    }

    override fun createBinding() = ActivityTransactionPaySuccessBinding.inflate(layoutInflater)
}
