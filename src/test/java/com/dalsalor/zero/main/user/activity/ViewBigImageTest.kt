/*
 * Signs in, opens the profile, taps its cover and then the dialog's view entry, and checks that
 * the started intent targets the big image screen. That same intent then builds the viewer, whose
 * save button is tapped, and the test polls external storage until the folder holds a file ending
 * in .jpg.
 */
package com.dalsalor.zero.main.user.activity

import android.os.Environment
import android.view.View
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The profile's "view" opens the avatar full screen, and save writes it to the gallery folder. */
@RunWith(RobolectricTestRunner::class)
class ViewBigImageTest : BackendTest() {
    @Test
    fun avatarIsShownAndSaved() {
        Ui.signIn()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.cl_cover)!!.performClick()
        // The cover tap shows a dialog and getLatestDialog takes the newest one, so no other
        // dialog may open between the two taps.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_view_big)!!.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(ViewBigImageActivity::class.java.name, intent.component!!.className)

        val viewer = Robolectric.buildActivity(ViewBigImageActivity::class.java, intent).setup().get()
        viewer.findViewById<View>(R.id.tv_save_big_image)!!.performClick()
        val folder = File(Environment.getExternalStorageDirectory(), "Buff")
        assertTrue(Ui.idleUntil(400) { folder.list()?.any { it.endsWith(".jpg") } == true })
    }
}
