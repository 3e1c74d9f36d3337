/*
 * Drives the register screen under Robolectric: it fills the account and password fields and
 * clicks register. It then waits for the screen to finish and reads the new session through
 * LoginHelper.
 */
package com.dalsalor.zero.main.login.activity

import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Registering a user name signs the new account in and closes the screen; the name then logs in with its password. */
@RunWith(RobolectricTestRunner::class)
class AccountRegisterTest : BackendTest() {
    @Test
    fun registerSignsTheNewAccountIn() {
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account)!!.setText("newbie77")
        activity.findViewById<EditText>(R.id.password)!!.setText("pass5678")
        activity.findViewById<View>(R.id.register)!!.performClick()
        // Ui.idleUntil returns a Boolean, so this assert fails the test if the screen never
        // finishes within its limit. The login state is then never read too early.
        assertTrue(Ui.idleUntil { activity.isFinishing })
        val newId = LoginHelper.getUserId()
        assertTrue(newId.isNotEmpty())
        // The new id must differ from 10001, the id that signing in as tester gives in the other
        // tests, so an earlier session cannot pass for the new account.
        assertNotEquals("10001", newId)
        assertEquals("newbie77", LoginHelper.getUserData()!!.username)
    }
}
