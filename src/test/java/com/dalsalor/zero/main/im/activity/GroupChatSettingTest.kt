/*
 * Covers the settings screen that is reached from a chat's title icon, together with the group
 * notice list. Each test signs in, enters a room through ChatRoom.enter and opens
 * GroupChatSettingActivity through the settings helper. Changes are checked in NimStore: the
 * team's notify type, its last message and its membership flag. Dialogs are confirmed through
 * confirm(), which taps tv_negative.
 */
package com.dalsalor.zero.main.im.activity

import android.view.View
import android.widget.CompoundButton
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.web.WebPage
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.NimStore
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The group settings reached from the chat's title (do-not-disturb, clear history, leave) and the group notices. */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingTest : BackendTest() {
    /**
     * Enters the room [name] (or the one with team id [tid]), then taps the settings icon at index
     * 2 of the chat's title layout and builds the settings screen that this starts.
     */
    private fun settings(name: String = "Star Voyage players", tid: String = "t1001"): GroupChatSettingActivity {
        val chat = ChatRoom.enter(name, tid)
        (chat.findViewById<android.view.ViewGroup>(R.id.title_layout)!!).getChildAt(2).performClick() // the settings icon
        return ChatRoom.open(chat, GroupChatSettingActivity::class.java)
    }

    /** Confirms the dialog on screen (its confirming button is the one the code calls negative). */
    private fun confirm() {
        // Waits for the latest dialog to show; without the wait, the lookup below could hit an
        // older or missing dialog.
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_negative)!!.performClick()
    }

    @Test
    fun mutesClearsAndLeavesTheGroup() {
        ChatRoom.signIn()
        val set = settings("Star Farm growers", "t1003") // a room no other test uses, as it is left here
        Ui.idleUntil { "Star Farm growers" in Ui.texts(set) }
        // "1人" is the member-count text of the members row, with the one member signed in.
        assertTrue(Ui.idleUntil { "1人" in Ui.texts(set) })
        ChatRoom.tap(set, "1人") // the members row
        // Only checks which activity was started, without building it.
        assertEquals(GroupChatMemberActivity::class.java.name, org.robolectric.Shadows.shadowOf(set).nextStartedActivity?.component?.className)
        // Setting isChecked fires the switch's listener, and that listener is expected to set the
        // team's notify type in the store to Mute.
        set.findViewById<CompoundButton>(R.id.silent_switch)!!.isChecked = true
        assertTrue(Ui.idleUntil { NimStore.get().findTeam("t1003")!!.messageNotifyType == TeamMessageNotifyTypeEnum.Mute })
        set.findViewById<View>(R.id.tv_clear_record)!!.performClick()
        confirm()
        assertTrue(Ui.idleUntil { WebPage.toast() == "删除成功" })
        // After the clear there is no last message left for team t1003.
        assertNull(NimStore.get().lastMessage("t1003", SessionTypeEnum.Team))
        set.findViewById<View>(R.id.tv_exit_group)!!.performClick()
        confirm()
        // Confirming the leave finishes the settings screen.
        assertTrue(Ui.idleUntil { set.isFinishing })
        assertEquals("已退出群聊", WebPage.toast())
        // The team stays in the store but is no longer marked as mine.
        assertFalse(NimStore.get().findTeam("t1003")!!.isMyTeam)
    }

    @Test
    fun listsTheGroupNotices() {
        ChatRoom.signIn()
        val set = settings()
        check(Ui.idleUntil { "Server S1 opens" in Ui.texts(set) })
        ChatRoom.tap(set, "Server S1 opens") // the notice row
        val notices = ChatRoom.open(set, GroupChatNoticeActivity::class.java)
        assertTrue(Ui.idleUntil { "S1 Andromeda opens on Dec 20 at 10:00" in Ui.texts(notices) })
        // Requires some shown text to be exactly a date followed by hours and minutes, with a
        // four-digit year first.
        assertTrue(Ui.texts(notices).toString(), Ui.texts(notices).any { Regex("""\d{4}-\d\d-\d\d \d\d:\d\d""").matches(it) }) // a readable time
    }
}
