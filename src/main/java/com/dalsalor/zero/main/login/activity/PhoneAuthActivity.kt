package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityPhoneAuthBinding
import app.login.onekey.OneKeyLoginHelper
import com.dalsalor.zero.base.BaseBindingActivity

/**
 * Host of the carrier one-key login (full-screen auth page). The helper opens the SMS login
 * instead when the device cannot use it, and closes this host when the auth page is up or done.
 */
class PhoneAuthActivity : BaseBindingActivity<ActivityPhoneAuthBinding>() {

    override fun createBinding(): ActivityPhoneAuthBinding {
        return ActivityPhoneAuthBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        OneKeyLoginHelper.startOneKeyLogin(this, intent.getBooleanExtra(SDK_JUMP, false))
    }

    companion object {
        const val SDK_JUMP = "sdkjump"

        @JvmStatic
        fun jump(context: Context) {
            val intent = Intent(context, PhoneAuthActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
