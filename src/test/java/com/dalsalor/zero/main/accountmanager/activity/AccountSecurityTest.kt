/*
 * Opens the security hub as the seeded user, checks its three status texts, then clicks each row
 * and reads the class of the activity it started. The bind-phone and login-password rows both lead
 * to the current-phone check. The pay-password screen is reached both from its row and by tapping
 * the row's state text.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.view.View
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import com.dalsalor.zero.main.withdraw.activity.SetPayPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The security hub shows the phone, real-name and pay-password state, and each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest : BackendTest() {
    @Test
    fun showsStateAndOpensEachRow() {
        Ui.signIn()
        val hub = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        assertEquals("13800000001", hub.findViewById<TextView>(R.id.tv_phone)!!.text.toString())
        assertEquals("未认证", hub.findViewById<TextView>(R.id.tv_real_name)!!.text.toString())
        assertEquals("设置", hub.findViewById<TextView>(R.id.tv_pay_password)!!.text.toString())
        // nextStartedActivity takes the started intent off the shadow's queue, so each call reads
        // only the target of the row just clicked.
        fun open(row: Int) = hub.findViewById<View>(row)!!.performClick().let { shadowOf(hub).nextStartedActivity.component!!.className }
        // Each row is clicked in turn, and each check names the screen that row must start.
        assertEquals(AuthCurrentPhoneActivity::class.java.name, open(R.id.cl_bind_phone))
        assertEquals(VerifyIDActivity::class.java.name, open(R.id.cl_real_name))
        assertEquals(AuthCurrentPhoneActivity::class.java.name, open(R.id.cl_login_password))
        assertEquals(SetPayPasswordActivity::class.java.name, open(R.id.cl_pay_password))
        Taps.tap(hub, "设置") // the row's state, as a finger would
        assertEquals(SetPayPasswordActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        assertEquals(ApplyLogoutAccountActivity::class.java.name, open(R.id.cl_cancel_account))
    }
}
