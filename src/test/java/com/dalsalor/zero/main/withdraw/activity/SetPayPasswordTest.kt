/*
 * Signs in and types two pay passwords on the set and confirm pages of SetPayPasswordActivity,
 * then checks whether the screen finishes. Matching entries must finish it and, after a user-info
 * fetch, make the account report a pay password; different entries must leave the screen open.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.testing.BackendTest
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
import com.dalsalor.zero.manager.UserManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pay password is typed twice and set; the account then reads back as having one. Two different entries set nothing. */
@RunWith(RobolectricTestRunner::class)
class SetPayPasswordTest : BackendTest() {
    private inline fun <reified F : Fragment> SetPayPasswordActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    /**
     * Returns right after the confirm click without waiting, so each test chooses what to wait
     * for.
     */
    private fun enter(first: String, second: String): SetPayPasswordActivity {
        Ui.signIn()
        val activity = Robolectric.buildActivity(SetPayPasswordActivity::class.java).setup().get()
        Ui.idleUntil(4) { false }
        val setPage = activity.page<SetPayPasswordFragment>()
        setPage.findViewById<EditText>(R.id.et_input)!!.setText(first)
        setPage.findViewById<View>(R.id.tv_next_step)!!.performClick()
        Ui.idleUntil(4) { false }
        val confirmPage = activity.page<ConfirmPayPasswordFragment>()
        confirmPage.findViewById<EditText>(R.id.et_input)!!.setText(second)
        confirmPage.findViewById<View>(R.id.tv_next_step)!!.performClick()
        return activity
    }

    @Test
    fun samePasswordTwiceSetsIt() {
        val activity = enter("135790", "135790")
        assertTrue(Ui.idleUntil { activity.isFinishing })
        UserManager.getInstance().fetchUserInfo()
        assertTrue(Ui.idleUntil { LoginHelper.getUserData()?.hasSetPayPassword() == true })
    }

    @Test
    fun differentEntriesSetNothing() {
        val activity = enter("135790", "246801")
        // The wait's result is ignored; the assertion below checks the screen itself once the wait
        // has returned.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }
}
