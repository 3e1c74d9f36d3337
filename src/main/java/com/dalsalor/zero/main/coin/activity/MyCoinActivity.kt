/*
 * Shows the user's coin balance and opens the transaction-detail screen; jump starts this activity
 * only after LoginHelper.checkLogin passes.
 */
package com.dalsalor.zero.main.coin.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityMyCoinBinding
import app.util.LoginHelper
import app.im.util.setOnClick
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.manager.UserManager

/**
 * 我的币页面
 */
class MyCoinActivity : BaseBindingActivity<ActivityMyCoinBinding>() {
    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // When checkLogin returns false, no activity is started.
            if (!LoginHelper.checkLogin(context)) return
            context.startActivity(Intent(context, MyCoinActivity::class.java))
        }
    }

    override fun createBinding(): ActivityMyCoinBinding = ActivityMyCoinBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initViewProperty() {
        // The balance is read once during view setup and shows 0 when there is no user data; it
        // does not change while the page stays open.
        binding.tvCoinAmount.text = "${UserManager.getInstance().getUserData()?.ttbAmount ?: 0L}"
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })
        binding.clTransactionDetail.setOnClick {
            ConsumeDetailActivity.jump(this)
        }
    }
}
