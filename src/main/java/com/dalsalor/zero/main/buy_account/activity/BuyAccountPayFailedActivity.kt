/*
 * Shows the screen after a failed purchase payment. During setup it posts the
 * "refresh_sub_account_wait_pay" event so subscribers can refresh the count of sub-account orders
 * waiting for payment. Both the back button and the title bar leave through
 * finishToTransactionMain.
 */
package com.dalsalor.zero.main.buy_account.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityPayFailedBinding
import app.util.AppContextHolder
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.main.transaction.activity.TransactionMainActivity
import org.simple.eventbus.EventBus

class BuyAccountPayFailedActivity : BaseBindingActivity<ActivityPayFailedBinding>() {

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, BuyAccountPayFailedActivity::class.java))
        }
    }

    override fun createBinding() = ActivityPayFailedBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        //订单支付 刷新子账号待支付订单数量
        EventBus.getDefault().post(Any(), "refresh_sub_account_wait_pay")
        binding.tvBack.setOnClickListener { finishToTransactionMain() }
        binding.titleLayout.setOnTitleListener { finishToTransactionMain() }
    }

    override fun initData() {}

    /**
     * Finds the last TransactionMainActivity in the app's activity list and finishes every
     * activity after it, this one included. If there is no such activity, only this screen closes.
     */
    fun finishToTransactionMain() {
        val activities = AppContextHolder.getActivities()
        val index = activities.indexOfLast { it is TransactionMainActivity }
        if (index > -1) {
            activities.forEachIndexed { i, activity -> if (i > index) activity.finish() }
        } else {
            finish()
        }
    }
}
