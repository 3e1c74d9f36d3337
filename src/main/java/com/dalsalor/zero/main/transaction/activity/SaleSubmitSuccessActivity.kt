/*
 * Confirmation screen shown after a sale is submitted, receiving the sale id through the DATA
 * extra. Once the layout is queued, it closes the earlier trade screens so going back does not
 * return into that flow. Confirm opens the sale detail web page for the id and finishes this
 * screen.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivitySaleSubmitSuccessBinding
import app.util.AppContextHolder
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.main.web.WebActivity

class SaleSubmitSuccessActivity: BaseBindingActivity<ActivitySaleSubmitSuccessBinding>() {

    companion object{

        const val DATA = "data"

        @JvmStatic
        fun jump(context: Context, id: String) {
            val intent = Intent(context, SaleSubmitSuccessActivity::class.java)
            intent.putExtra(DATA, id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted to the root view, so the closing runs after onCreate has returned rather than
        // during it.
        binding.root.post {
            //全部finish关闭
            finishTradeActivities()
        }
    }

    override fun createBinding(): ActivitySaleSubmitSuccessBinding {
        return ActivitySaleSubmitSuccessBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        binding.tvConfirm.setOnClick {
            // Without the extra the id segment of the path is empty.
            WebActivity.jump(this, "https://portal.example/accountTradeSale/detail/${intent.getStringExtra(DATA) ?: ""}")
            finish()
        }
    }

    override fun initData() {
    }

    fun finishTradeActivities() {
        val activities = AppContextHolder.getsActivityList()
        // Iterates a copy, so changes to the holder's list while activities finish do not affect
        // the loop.
        activities.toList().forEach { activity ->
            if (!activity.isFinishing && (activity is SaleAccountActivity || activity is TransactionAccountActivity || activity is TransactionGameActivity)) {
                activity.finish()
            }
        }
    }
}
