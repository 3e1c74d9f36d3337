/*
 * First step of account cancellation. jump opens it only when checkLogin succeeds. The apply
 * button moves on to LogoutAccountRemindActivity and finishes this screen.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityApplyLogoutAccountBinding
import app.im.util.setOnClick
import app.util.LoginHelper
import com.dalsalor.zero.base.BaseBindingActivity

class ApplyLogoutAccountActivity : BaseBindingActivity<ActivityApplyLogoutAccountBinding>() {
    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        binding.tvApply.setOnClick {
            LogoutAccountRemindActivity.jump(this)
            // Finishing after the launch removes this page from the back stack, so going back from
            // the reminder screen skips it.
            finish()
        }
    }

    override fun initData() {

    }

    override fun createBinding(): ActivityApplyLogoutAccountBinding {
        return ActivityApplyLogoutAccountBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // Stops without starting the screen when checkLogin reports the user is not logged in.
            if (!LoginHelper.checkLogin(context)) {
                return
            }
            Intent(context, ApplyLogoutAccountActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
