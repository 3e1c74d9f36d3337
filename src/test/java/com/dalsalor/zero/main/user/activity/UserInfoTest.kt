/*
 * Each case signs in through profile(), builds UserInfoActivity, and then taps rows and checks
 * what follows. The nickname case waits for the loaded name and avatar, checks that the gender row
 * shows in full, and saves a new name through a dialog. The account row must start
 * AccountSecurityActivity. The avatar row's album choice must start a picker, whose result is fed
 * back by hand until the stored head image points at an upload.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.accountmanager.activity.AccountSecurityActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The profile shows the user, its rows below the avatar; a new nickname is saved and shown; a picked picture is uploaded as the avatar. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest : BackendTest() {
    private fun profile(): UserInfoActivity {
        Ui.signIn()
        return Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
    }

    @Test
    fun newNicknameIsSavedAndShown() {
        val activity = profile()
        val nick = activity.findViewById<TextView>(R.id.tv_nickname)!!
        assertTrue(Ui.idleUntil { nick.text.toString() == "Tester" })
        // The result is not asserted; the wait only lets the avatar load before the row is
        // measured.
        Ui.idleUntil { activity.findViewById<ImageView>(R.id.iv_avatar)!!.drawable != null }
        val gender = activity.findViewById<View>(R.id.cl_gender)!!
        // getGlobalVisibleRect is true when any part of the row shows, so the equal heights are
        // needed to prove the whole row is visible.
        assertTrue(Rect().let { gender.getGlobalVisibleRect(it) && it.height() == gender.height }) // the lowest row shows whole beside the loaded avatar
        activity.findViewById<View>(R.id.cl_nick_name)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<EditText>(R.id.nick_name_input)!!.setText("Neo")
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        // The shown nickname must change after the dialog confirms, without the screen being
        // reopened.
        assertTrue(Ui.idleUntil { nick.text.toString() == "Neo" })
    }

    @Test
    fun accountRowOpensAccountSecurity() {
        val activity = profile()
        activity.findViewById<View>(R.id.cl_account)!!.performClick()
        // Safe calls: no started activity compares as null and fails.
        assertEquals(AccountSecurityActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun pickedPictureBecomesTheAvatar() {
        val activity = profile()
        activity.findViewById<View>(R.id.cl_cover)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_album)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        // Resolved against the manifest, since Robolectric records the start without running the
        // picker.
        assertNotNull(activity.packageManager.resolveActivity(picker, 0)) // the picker is declared, so a device starts it
        // Writes a short file in the cache directory to act as the picked image.
        val file = File(activity.cacheDir, "face.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // Only cutPath is set on the media entry, and its path is the file written above.
        val media = arrayListOf(LocalMedia().apply { cutPath = file.path })
        // Hands the picker result back to the screen as if the picker had returned, with
        // PictureSelector packing the list into the result intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
        // Done once the cached user's headImg contains /uploads/, set from the backend's answer.
        assertTrue(Ui.idleUntil { LoginHelper.getUserData()?.headImg?.contains("/uploads/") == true })
    }
}
