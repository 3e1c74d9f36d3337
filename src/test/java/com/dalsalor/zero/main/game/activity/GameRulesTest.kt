/*
 * Checks refusals on the detail and topic screens. topic() opens GameTopicActivity for topic 301
 * and waits for its "Starter pack" row, and opened() names the activity a screen started last. The
 * first test runs signed out and expects every write, booking and claim to go to
 * PhoneAuthActivity. The second signs in, then checks that an empty comment is refused and that a
 * claimed item cannot be claimed again.
 */
package com.dalsalor.zero.main.game.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The rules the detail and topic jobs rest on: signed-out writes, books and claims go to the sign-in screen; an empty comment or a second claim is refused. */
@RunWith(RobolectricTestRunner::class)
class GameRulesTest : BackendTest() {
    private fun topic(): GameTopicActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameTopicActivity::class.java).putExtra("id", "301")
        val a = Robolectric.buildActivity(GameTopicActivity::class.java, intent).setup().get()
        // "Starter pack" showing means the topic's items, and so their get buttons, have loaded.
        check(Ui.idleUntil { Ui.texts(a).contains("Starter pack") })
        return a
    }

    /**
     * Keeps only the class name after the last dot; it throws if nothing was started.
     */
    private fun opened(a: android.app.Activity) = Taps.next(a)!!.component!!.shortClassName.substringAfterLast('.')

    @Test
    fun signedOutWritingBookingAndClaimingAskToSignIn() {
        val detail = GameInfoTest.open(1001)
        detail.findViewById<View>(R.id.write_comment_layout)!!.findViewById<View>(R.id.container)!!.performClick()
        val upcoming = GameInfoTest.open(1003)
        GameInfoTest.button(upcoming).performClick()
        val t = topic()
        Taps.tap(t, t.getString(R.string.get))
        assertEquals(listOf("PhoneAuthActivity", "PhoneAuthActivity", "PhoneAuthActivity"), listOf(opened(detail), opened(upcoming), opened(t)))
        // A refused booking leaves the button on its booking label.
        assertEquals("预约", GameInfoTest.button(upcoming).text.toString())
    }

    @Test
    fun emptyCommentAndSecondClaimAreRefused() {
        Ui.signIn()
        val t = topic()
        t.findViewById<View>(R.id.tv_write_comment)!!.performClick()
        // Three spaces count as empty, so commit gives please_enter_content.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_comment)!!.setText("   ")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_commit)!!.performClick()
        assertEquals(t.getString(R.string.please_enter_content), Taps.toast())
        // The comment count stays at 0 because nothing was sent.
        assertEquals("0", t.findViewById<TextView>(R.id.comment_count)!!.text.toString())
        Taps.tap(t, t.getString(R.string.get))
        // A first claim shows a dialog with the code, which is closed before the next step.
        Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code) != null }
        ShadowDialog.getLatestDialog().dismiss()
        // Waits for the item's button to turn to the received label; the result is ignored.
        Ui.idleUntil { Taps.find(t.window.decorView, t.getString(R.string.received)) != null }
        Taps.tap(t, t.getString(R.string.received))
        // Claiming the same item again is answered with the backend's "already received" toast.
        assertTrue(Ui.idleUntil { Taps.toast() == "already received" })
    }
}
