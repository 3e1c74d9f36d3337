/*
 * Opens MyGameActivity signed in and reads the texts of its list once the first game shows. Each
 * assertion passes the shown texts as its message, so a failure prints what was on screen.
 */
package com.dalsalor.zero.main.user.activity

import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My games lists the games the user plays, with play time and roles. */
@RunWith(RobolectricTestRunner::class)
class MyGameTest : BackendTest() {
    @Test
    fun playedGamesAreListedWithTimeAndRoles() {
        Ui.signIn()
        val activity = Robolectric.buildActivity(MyGameActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The message prints the whole activity's texts, while the condition checks only the list.
        assertTrue(Ui.texts(activity).toString(), Ui.idleUntil { Ui.texts(list).contains("Kingdom Tactics") })
        val shown = Ui.texts(list)
        assertTrue(shown.toString(), shown.contains("Star Voyage"))
        // Play time is checked loosely: some single text must contain 1, 2 and 时.
        assertTrue(shown.toString(), shown.any { it.contains("1") && it.contains("2") && it.contains("时") })
        assertTrue(shown.toString(), shown.any { it.contains("Nova") })
    }
}
