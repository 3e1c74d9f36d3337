/*
 * Opens SettingsActivity signed in, clicks each row and reads the intent it starts through the
 * Robolectric shadow. App screens are checked by class, system settings by action, and web pages
 * by the path at the end of the URL extra. The logout test confirms the dialog and waits for the
 * screen to close. It then builds a new instance to see the logout row gone once no one is signed
 * in.
 */
package com.dalsalor.zero.main.setting.activity

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.accountmanager.activity.AccountSecurityActivity
import com.dalsalor.zero.main.user.activity.AboutActivity
import com.dalsalor.zero.main.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings rows open their screens; logout asks, signs out and closes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : BackendTest() {
    @Test
    fun rowsOpenTheirScreens() {
        Ui.signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("已开启", settings.findViewById<TextView>(R.id.notification_text)!!.text.toString())
        // Clicks a row and consumes the intent it started, so each call sees only its own start.
        fun open(row: Int) = settings.findViewById<View>(row)!!.performClick().let { shadowOf(settings).nextStartedActivity }
        assertEquals(AccountSecurityActivity::class.java.name, open(R.id.cl_account_security).component!!.className)
        assertEquals(AboutActivity::class.java.name, open(R.id.cl_about).component!!.className)
        // The two system settings screens are matched by action, since they are not classes of
        // this app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open(R.id.cl_notification).action)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open(R.id.cl_system_permission).action)
        val privacy = open(R.id.cl_privacy_policy)
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        // Only the end of the path is checked, so the host in the URL can vary with the server.
        assertTrue(privacy.getStringExtra(WebActivity.URL)!!.endsWith("/protocol/privacy"))
        assertTrue(open(R.id.cl_third_part_sdk).getStringExtra(WebActivity.URL)!!.endsWith("/protocol/third/party"))
    }

    @Test
    fun logoutSignsOutAndCloses() {
        Ui.signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.view_logout)!!.performClick()
        // Logout happens only after the confirm dialog; ok is the button that goes ahead.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(Ui.idleUntil { settings.isFinishing })
        assertFalse(LoginHelper.isLoggedIn())
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The new instance, opened signed out, must hide the logout row as GONE, not merely
        // invisible.
        assertEquals(View.GONE, again.findViewById<View>(R.id.view_logout)!!.visibility)
    }
}
