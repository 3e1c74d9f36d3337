/*
 * Shows the screen after a successful purchase payment. During setup it posts the same
 * pending-order refresh event as the failure screen. The title bar unwinds to the transaction main
 * screen, and the view-record button opens the purchase record screen and then unwinds.
 */
package com.dalsalor.zero.main.buy_account.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityBuyAccountPaySuccessBinding
import app.util.AppContextHolder
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.main.transaction.activity.TransactionMainActivity
import org.simple.eventbus.EventBus

class BuyAccountPaySuccessActivity : BaseBindingActivity<ActivityBuyAccountPaySuccessBinding>() {

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, BuyAccountPaySuccessActivity::class.java))
        }
    }

    override fun createBinding() = ActivityBuyAccountPaySuccessBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        //订单支付 刷新子账号待支付订单数量
        EventBus.getDefault().post(Any(), "refresh_sub_account_wait_pay")
        binding.titleLayout.setOnTitleListener { finishToTransactionMain() }
        binding.btnViewRecord.setOnClickListener {
            BuyAccountRecordActivity.jump(this)
            finishToTransactionMain()
        }
    }

    override fun initData() {}

    /**
     * For a list of A, TransactionMain, B and this screen, the index is 1, so B and this screen
     * are finished and TransactionMain stays. If there is no match, the index is -1 and only this
     * screen closes.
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
