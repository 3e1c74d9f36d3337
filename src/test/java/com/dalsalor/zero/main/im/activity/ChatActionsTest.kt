/*
 * Acts in the team chat room t1001 as a signed-in player and checks the results on screen, in the
 * message store and in the requests the test backend saw. Messages from others are put into
 * NimStore directly as if received, and longPress finds a bubble by its text, long-presses it and
 * taps an action in the popup that opens. Screens the chat starts are picked up through
 * ChatRoom.open or, for the member picker, built from the intent the chat started for a result and
 * answered back to it.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.IMMessageImpl
import com.netease.nimlib.sdk.standin.NimStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Long-press actions, reporting a message, the tool bar, the quiz and the member list with its @-picker. */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest : BackendTest() {
    /** Player Two is in the room (the server joined them) and says [text] there. */
    private fun playerTwoSays(text: String) {
        // Delivers a text message in team session t1001 from account im10002 as if it came from
        // the server.
        NimStore.get().receive(IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.text).apply { content = text })
    }

    /** Long-presses the bubble showing [text] and taps [action] in the popup. */
    private fun longPress(chat: Activity, text: String, action: String) {
        // check throws if the text never shows, ending the test with that error.
        check(Ui.idleUntil { text in Ui.texts(chat) })
        var v: View = ChatRoom.find(chat.window.decorView, text)!!
        // Climbs from the text to its nearest long-clickable parent, which handles the long press.
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        v.performLongClick()
        // The popup is the latest window the application shadow recorded; nothing lays out its
        // content here, so the next steps do it by hand.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        Ui.idleUntil {
            // Measures within 1080 by 1920 and lays out again on every pass, so texts added to the
            // popup later are picked up.
            popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
            action in Ui.texts(popup)
        }
        ChatRoom.tap(popup, action)
    }

    @Test
    fun withdrawsMyOwnMessage() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        chat.findViewById<EditText>(R.id.et_input)!!.setText("Take it back")
        chat.findViewById<View>(R.id.tv_send)!!.performClick()
        longPress(chat, "Take it back", "撤回")
        assertTrue(Ui.idleUntil { "Take it back" !in Ui.texts(chat) })
        // The withdrawn message must also not be the session's last stored message.
        assertFalse(NimStore.get().lastMessage("t1001", SessionTypeEnum.Team)?.content == "Take it back")
    }

    @Test
    fun reportsAMessage() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        playerTwoSays("Cheap coins here")
        longPress(chat, "Cheap coins here", "举报")
        val report = ChatRoom.open(chat, GroupChatReportActivity::class.java)
        report.findViewById<EditText>(R.id.et_report_content)!!.setText("Ads")
        report.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertTrue(Ui.idleUntil { Ui.texts(report).let { "完成" in it && "提交" !in it } }) // the success panel in place of the form
        // Only requests whose text holds the report path count; the assert prints them all on
        // failure.
        val reports = backend.events().filter { "imOperation/reportUser" in it }
        assertTrue(reports.toString(), reports.any { "im10002" in it && "Cheap coins here" in it })
    }

    @Test
    fun toolBarOpensItsPage() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        assertTrue(Ui.idleUntil { Ui.texts(chat).containsAll(listOf("Notices", "Gifts", "Vouchers")) })
        ChatRoom.tap(chat, "Notices")
        ChatRoom.open(chat, GroupChatNoticeActivity::class.java)
    }

    @Test
    fun theOwnerWithdrawsAMembersMessage() {
        ChatRoom.signIn()
        ChatRoom.enter()
        // Enters and leaves once as the first user, then signs out before signing in as the owner.
        ChatRoom.leave()
        Ui.signOut()
        ChatRoom.signIn("player2", "secret99") // the room's owner
        val chat = ChatRoom.enter()
        // This message comes from account im10001, not from the owner.
        NimStore.get().receive(IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10001", MsgTypeEnum.text).apply { content = "Selling my account" })
        longPress(chat, "Selling my account", "撤回")
        assertTrue(Ui.idleUntil { "Selling my account" !in Ui.texts(chat) })
    }

    @Test
    fun startsAQuiz() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        chat.findViewById<View>(R.id.iv_more)!!.performClick()
        Ui.idleUntil { "趣味答题" in Ui.texts(chat) }
        ChatRoom.tap(chat, "趣味答题")
        assertTrue(Ui.idleUntil {
            // A pass ends when the team detail reports subjectStatus 1; otherwise it asks for the
            // detail again and returns false, so idling keeps fetching until the quiz shows as
            // started.
            chat.viewModel.teamDetailLiveData.value?.data?.subjectStatus == 1 || false.also { chat.viewModel.getTeamDetail() }
        })
    }

    @Test
    fun picksAMemberToMention() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        playerTwoSays("Hi all")
        val input = chat.findViewById<EditText>(R.id.et_input)!!
        input.setText("Hello ")
        // Appending @ after the text is what makes the chat start the member picker for a result.
        input.text.append("@")
        val request = shadowOf(chat).nextStartedActivityForResult
        // The picker is built from the intent the chat asked to start, so it carries the chat's
        // extras.
        val picker = org.robolectric.Robolectric.buildActivity(GroupChatMemberActivity::class.java, request.intent).setup().get()
        assertTrue(Ui.idleUntil { "Player Two" in Ui.texts(picker) })
        // The search text filters the list; Player Two must still match it.
        picker.findViewById<EditText>(R.id.et_member_search)!!.setText("play")
        ChatRoom.tap(picker, "Player Two")
        assertTrue(picker.isFinishing)
        // Hands the picker's result back to the chat, as the system would after the picker
        // finishes.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The typed @ becomes @ plus the picked name and a trailing space.
        assertEquals("Hello @Player Two ", input.text.toString())
    }
}
