package com.dalsalor.zero.main.user.activity

import android.view.View
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.manager.UserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** 3-U2: choosing a gender and confirming it saves it and closes the screen; the account then reads back as no longer able to change it. */
@RunWith(RobolectricTestRunner::class)
class EditGenderTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("huli.server", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @After
    fun signOut() = Ui.signOut()

    @Test
    fun confirmedGenderIsSaved() {
        Ui.signIn()
        assertTrue(LoginHelper.getUserData()!!.isGenderModifiable)
        val activity = Robolectric.buildActivity(EditGenderActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_female_select)!!.performClick()
        Ui.idleUntil(4) { false }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_positive)!!.performClick()
        assertTrue(Ui.idleUntil { activity.isFinishing })

        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.getUserData()?.isGenderModifiable == false })
        assertFalse(LoginHelper.getUserData()!!.isGenderModifiable)
    }
}
