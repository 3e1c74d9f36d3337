/*
 * open builds VerifyIDActivity with a type extra; submit fills the name and id, taps submit, and
 * signs in only for type 1. The valid case verifies once and checks that type 2 shows the verified
 * state. It then submits two changes with type 3, each waited on until authenticationTimes counts
 * it, after which type 2 offers no change button. The bad-id case judges by the screen not
 * finishing.
 */
package com.dalsalor.zero.main.user.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** First real-name verification submits name and id number, closes, and the account reads back verified; two changes use up the change; a bad id number keeps it open. */
@RunWith(RobolectricTestRunner::class)
class VerifyIDTest : BackendTest() {
    private fun open(type: Int) =
        Robolectric.buildActivity(VerifyIDActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VerifyIDActivity::class.java).putExtra("type", type)).setup().get()

    private fun submit(name: String, idNumber: String, type: Int = 1): VerifyIDActivity {
        // Only type 1 signs in; type 3 uses the session from the verification before it.
        if (type == 1) Ui.signIn()
        val activity = open(type)
        activity.findViewById<EditText>(R.id.et_real_name)!!.setText(name)
        activity.findViewById<EditText>(R.id.et_id_card)!!.setText(idNumber)
        activity.findViewById<View>(R.id.btn_submit)!!.performClick()
        return activity
    }

    @Test
    fun validIdVerifiesTheAccount() {
        val activity = submit("Li Lei", "11010119900101123X")
        assertTrue(Ui.idleUntil { activity.isFinishing })
        // Refetched so isAuth reads the server's state, not what the closed screen left.
        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.isAuth() })
        assertEquals("Li Lei", LoginHelper.getUserData()!!.realName)
        val verified = open(2)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.et_id_card, R.id.btn_submit).map { verified.findViewById<View>(it)!!.visibility }) // the id shown once, the change button

        // n is the number of changes made; each wait ends when the cached count reaches it.
        for (n in 1..2) {
            val change = submit("Han Meimei", "110101199202021234", 3)
            assertTrue(Ui.idleUntil { change.isFinishing })
            Ui.idleUntil { LoginHelper.getUserData()!!.authenticationTimes == n } // the refresh a change starts
        }
        // A fresh type 2 screen must hide the change button once two changes are used.
        assertEquals(View.GONE, open(2).findViewById<View>(R.id.btn_submit)!!.visibility) // no third change
    }

    @Test
    fun badIdNumberStaysOpenUnverified() {
        // A five-character id number must not be accepted.
        val activity = submit("Li Lei", "12345")
        // The bounded wait's result is dropped; the next line asserts that it ran out with the
        // screen still open.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }
}
