/*
 * Screen that only inflates its layout, since initViewProperty and initData do nothing. launch
 * starts it from any Context with a plain intent that carries no extras.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.content.Context
import android.content.Intent
import app.databinding.ActivityAccountComplaintsBinding
import com.dalsalor.zero.base.BaseBindingActivity

class ActivityAccountComplaints : BaseBindingActivity<ActivityAccountComplaintsBinding>() {
    override fun initViewProperty() {

    }

    override fun initData() {

    }

    override fun createBinding(): ActivityAccountComplaintsBinding {
        return ActivityAccountComplaintsBinding.inflate(layoutInflater)
    }

    companion object {
        fun launch(context: Context) {
            val intent: Intent = Intent(context, ActivityAccountComplaints::class.java)
            context.startActivity(intent)
        }
    }
}
