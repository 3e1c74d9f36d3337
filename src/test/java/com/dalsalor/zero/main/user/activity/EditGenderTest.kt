/*
 * Signs in as an account that may still change gender, picks female on EditGenderActivity and
 * confirms in the dialog that follows. After the screen finishes, user info is fetched again. The
 * cached data must then report the change as used up, and a new profile screen must show 女.
 */
package com.dalsalor.zero.main.user.activity

import android.view.View
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Choosing a gender and confirming it saves it and closes the screen; the account then reads back as no longer able to change it, and the profile shows it. */
@RunWith(RobolectricTestRunner::class)
class EditGenderTest : BackendTest() {
    @Test
    fun confirmedGenderIsSaved() {
        Ui.signIn()
        // Checked first so the later false value can only come from this change.
        assertTrue(LoginHelper.getUserData()!!.isGenderModifiable)
        val activity = Robolectric.buildActivity(EditGenderActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { listOf(R.id.iv_male_select, R.id.iv_female_select).all { activity.findViewById<View>(it)!!.height > 0 } }) // both choices show
        activity.findViewById<View>(R.id.iv_female_select)!!.performClick()
        // Idles 4 rounds with a condition that never holds, giving the confirm dialog time to
        // appear before it is read.
        Ui.idleUntil(4) { false }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_positive)!!.performClick()
        assertTrue(Ui.idleUntil { activity.isFinishing })

        // Refetched so the cached user data follows the server, not the closed screen.
        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.getUserData()?.isGenderModifiable == false })
        assertFalse(LoginHelper.getUserData()!!.isGenderModifiable)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { profile.findViewById<TextView>(R.id.tv_gender)!!.text.toString() == "女" })
    }
}
