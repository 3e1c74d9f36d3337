/*
 * Starts SdkLoginActivity as a game would, with a game id in the intent, after signing in and
 * granting permissions. Once the consent dialog is accepted, the activity must finish on its own.
 * Its result is then read through the Robolectric shadow: the result code, CODE, the DATA token,
 * and YY_TOKEN, which must equal the token LoginHelper holds.
 */
package com.dalsalor.zero.main.login.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.robolectric.shadows.ShadowDialog
import app.util.LoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A game asks for a login token; a signed-in user gets it back by activity result with the platform token. */
@RunWith(RobolectricTestRunner::class)
class SdkLoginTest : BackendTest() {
    @Test
    fun signedInUserGetsTheGameToken() {
        // A session is needed first, since the returned YY_TOKEN is compared with the one
        // LoginHelper holds.
        Ui.signIn()
        // Without GAME_ID this same start ends with CODE 1, as LoginRulesTest checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), SdkLoginActivity::class.java).putExtra(SdkLoginActivity.GAME_ID, 1001)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE")
        val activity = Robolectric.buildActivity(SdkLoginActivity::class.java, intent).setup().get()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.agree_button)!!.performClick() // the consent asked on a first start
        assertTrue(Ui.idleUntil { activity.isFinishing })
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // CODE 0 is success, against 1 in the no-game case; the default -1 makes a missing extra
        // fail.
        assertEquals(0, result.getIntExtra(SdkLoginActivity.CODE, -1))
        // Only the prefix of the DATA token is checked, so the rest of it can vary.
        assertTrue(result.getStringExtra(SdkLoginActivity.DATA)!!.startsWith("sdk"))
        assertEquals(LoginHelper.getYyToken(), result.getStringExtra(SdkLoginActivity.YY_TOKEN))
        assertTrue(activity.packageManager.getActivityInfo(ComponentName(activity, SdkLoginActivity::class.java), 0).exported) // other apps may start it
    }
}
