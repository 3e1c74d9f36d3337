/*
 * apply signs in and opens the commit form directly, with the welfare id, type 1, game id and
 * title as extras. It waits for the account to load, fills in role and server, and commits. Each
 * test then checks whether the screen finishes.
 */
package com.dalsalor.zero.main.welfare.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A rebate application for a game account is accepted and the screen closes; an account whose top-ups are below the activity's threshold cannot apply. */
@RunWith(RobolectricTestRunner::class)
class CommitWelfareTest : BackendTest() {
    private fun apply(welfareId: Int, gameId: Int, title: String): CommitWelfareActivity {
        Ui.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), CommitWelfareActivity::class.java)
            .putExtra("welfareId", welfareId).putExtra("type", 1).putExtra("gameId", gameId).putExtra("title", title)
        val activity = Robolectric.buildActivity(CommitWelfareActivity::class.java, intent).setup().get()
        val account = activity.findViewById<TextView>(R.id.tv_account)!!
        // The commit must not happen before the account shows, or the form would be sent without
        // one.
        assertTrue(Ui.idleUntil { account.text.isNotEmpty() })
        activity.findViewById<EditText>(R.id.et_role)!!.setText("Admiral")
        activity.findViewById<EditText>(R.id.et_server)!!.setText("S1 Andromeda")
        activity.findViewById<View>(R.id.tv_commit)!!.performClick()
        return activity
    }

    @Test
    fun applicationIsAccepted() {
        val activity = apply(901, 1001, "Top-up rebate")
        assertTrue(Ui.idleUntil { activity.isFinishing })
    }

    @Test
    fun topUpsBelowThresholdCannotApply() {
        val activity = apply(903, 1002, "Weekly top-up")
        // The wait is capped at 40 and its result is ignored; the screen must still be open
        // afterwards, so a refused application keeps the form.
        Ui.idleUntil(40) { activity.isFinishing }
        assertFalse(activity.isFinishing)
    }
}
