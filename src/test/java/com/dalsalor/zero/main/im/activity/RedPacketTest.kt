/*
 * Tests red packets in team t1001. sendScreen goes from a chat's more-panel to
 * SendRedPacketActivity, and fill types a total of coins and a packet count. The first send has no
 * pay password, so setPayPassword runs through the two password fragments before the real send.
 * The other tests set the password and send through the backend API (BTApp's httpServer with
 * BasePresenter post params), and then check the receiving side, the records screen, or the hints
 * that keep the send button off.
 */
package com.dalsalor.zero.main.im.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.withdraw.activity.SetPayPasswordActivity
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.netease.nimlib.sdk.standin.NimStore
import org.robolectric.shadows.ShadowDialog

/** Sending a red packet from a chat spends coins (asking for a pay password first); another member opens it and sees its detail; the records screen; the send rules. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest : BackendTest() {
    /** From the chat's input-more panel, the red packet entry. */
    private fun sendScreen(): SendRedPacketActivity {
        val chat = ChatRoom.enter()
        chat.findViewById<View>(R.id.iv_more)!!.performClick()
        Ui.idleUntil { "红包" in Ui.texts(chat) }
        ChatRoom.tap(chat, "红包")
        return ChatRoom.open(chat, SendRedPacketActivity::class.java)
    }

    /**
     * Setting both fields lets the screen's input handling recompute the hints and the send
     * button.
     */
    private fun SendRedPacketActivity.fill(total: String, number: String) {
        findViewById<EditText>(R.id.et_red_packet_total)!!.setText(total)
        findViewById<EditText>(R.id.et_red_packet_number)!!.setText(number)
    }

    /**
     * Returns the view of the first fragment of type F in the activity; it throws if there is none
     * yet or if it has no view.
     */
    private inline fun <reified F : Fragment> SetPayPasswordActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    private fun setPayPassword(from: SendRedPacketActivity, password: String) {
        val set = ChatRoom.open(from, SetPayPasswordActivity::class.java)
        // A condition that never holds, so this only idles the looper for the bound given, letting
        // the first password page come up.
        Ui.idleUntil(4) { false }
        set.page<SetPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        // Next step moves to the confirm page, which must receive the same password.
        set.page<SetPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        Ui.idleUntil(4) { false }
        set.page<ConfirmPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        set.page<ConfirmPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        // The screen finishes once both entries match.
        check(Ui.idleUntil { set.isFinishing })
    }

    @Test
    fun sendsARedPacketWithCoins() {
        ChatRoom.signIn()
        val send = sendScreen()
        assertTrue(Ui.idleUntil { "可用平台币：125" in Ui.texts(send) })
        // 20 coins split into 2 packets.
        send.fill("20", "2")
        send.findViewById<View>(R.id.tv_send)!!.performClick() // no pay password yet: its screen opens
        setPayPassword(send, "135790")
        // The send button decides by the stored user's pay-password flag, so the user is refetched
        // and the flag awaited before the second tap.
        com.dalsalor.zero.manager.UserManager.getInstance().fetchUserInfo()
        Ui.idleUntil { com.dalsalor.zero.manager.UserManager.getInstance().getUserData()?.hasSetPayPassword() == true }
        send.findViewById<View>(R.id.tv_send)!!.performClick()
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Typing the password alone triggers the send; no button is tapped.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input)!!.setText("135790")
        assertTrue(Ui.idleUntil { com.dalsalor.zero.main.web.WebPage.toast() == "发送红包成功" })
        val again = sendScreen()
        // 125 minus the 20 sent leaves 105.
        assertTrue(Ui.idleUntil { "可用平台币：105" in Ui.texts(again) })
    }

    @Test
    fun anotherMemberOpensTheRedPacketAndItsDetail() {
        ChatRoom.signIn()
        // Entering once makes tester a member of t1001, joining from the recommended list if
        // needed. The room is then left.
        ChatRoom.enter()
        ChatRoom.leave()
        val api = com.dalsalor.zero.app.BTApp.getInstances().httpServer
        fun post(vararg p: Pair<String, Any>) = com.dalsalor.zero.base.BasePresenter.setPostParams(hashMapOf(*p))
        api.updatePayPassword(post("payPassword" to "135790")).blockingFirst()
        // 20 coins in 2 packets, sent to t1001 through the API as tester.
        assertTrue(api.sendImHb(post("ttb" to 20, "hbNumber" to 2, "payPassword" to "135790", "tid" to "t1001")).blockingFirst().isSuccess)
        Ui.signOut()
        NimStore.get().join("t1001", "im10002") // Player Two is in the room's team too
        ChatRoom.signIn("player2", "secret99")
        val chat = ChatRoom.enter()
        assertTrue(Ui.idleUntil { chat.findViewById<View>(R.id.iv_status)?.isShown == true })
        var bubble: View = chat.findViewById(R.id.iv_status)!!
        // Climbs from the packet's status image to the clickable bubble, which has to exist above
        // it.
        while (!bubble.isClickable) bubble = bubble.parent as View
        fun dialog(): android.app.Dialog { // the red packet's dialog, after a tap on its bubble
            bubble.performClick()
            // The dialog counts once it is showing and names the sender's packet, so the test does
            // not take an older dialog.
            check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Tester的红包" in Ui.texts(it.window!!.decorView) } == true })
            return ShadowDialog.getLatestDialog()
        }
        val open = dialog().findViewById<View>(R.id.iv_open)!!
        assertTrue(open.isShown && open.height > 0) // a button a finger can reach
        open.performClick()
        // Opening the packet starts the detail screen from the chat.
        assertTrue(Ui.idleUntil { shadowOf(chat).peekNextStartedActivity() != null })
        val detail = ChatRoom.open(chat, RedPacketDetailActivity::class.java)
        // The detail lists the taker under the nickname Player Two.
        assertTrue(Ui.idleUntil { "Player Two" in Ui.texts(detail) })
        val again = dialog() // taken already: no open button, only the way to the detail
        assertFalse(again.findViewById<View>(R.id.iv_open)!!.isShown)
        assertTrue(again.findViewById<View>(R.id.tv_more)!!.isShown)
    }

    @Test
    fun recordsOpenFromTheSendScreen() {
        ChatRoom.signIn()
        val send = sendScreen()
        val api = com.dalsalor.zero.app.BTApp.getInstances().httpServer
        fun post(vararg p: Pair<String, Any>) = com.dalsalor.zero.base.BasePresenter.setPostParams(hashMapOf(*p))
        api.updatePayPassword(post("payPassword" to "135790")).blockingFirst()
        // data is read as a map to get the new packet's hbId for the receive call.
        val sent = api.sendImHb(post("ttb" to 20, "hbNumber" to 2, "payPassword" to "135790", "tid" to "t1001")).blockingFirst().data as Map<*, *>
        api.receiveImHb(post("hbId" to sent["hbId"]!!, "tid" to "t1001")).blockingFirst() // I take one of my own packets
        (send.findViewById<android.view.ViewGroup>(R.id.title_layout)!!).getChildAt(2).performClick() // the records icon
        val records = ChatRoom.open(send, RedPacketRecordActivity::class.java)
        assertTrue(Ui.idleUntil { Ui.texts(records).containsAll(listOf("收到的红包", "发出的红包")) })
        // Finds the record fragment whose is_receive argument matches and returns its texts. It
        // returns an empty list while that fragment or its view is missing, so idleUntil can keep
        // polling.
        fun page(receive: Boolean) = records.supportFragmentManager.fragments.filterIsInstance<com.dalsalor.zero.main.im.fragment.RedPacketRecordFragment>()
            .firstOrNull { it.arguments?.getBoolean("is_receive") == receive }?.view?.let { Ui.texts(it) }.orEmpty()
        assertTrue(Ui.idleUntil { page(true).containsAll(listOf("共收到", "Tester")) })
        ChatRoom.tap(records, "发出的红包")
        // "1/2": one of the two packets sent has been taken.
        assertTrue(Ui.idleUntil { page(false).containsAll(listOf("共发出", "1/2")) })
    }

    @Test
    fun rulesKeepTheSendButtonOff() {
        ChatRoom.signIn()
        val send = sendScreen()
        Ui.idleUntil { "可用平台币：125" in Ui.texts(send) }
        // 500 is more than the 125 coins available.
        send.fill("500", "2")
        assertTrue("可用平台币不足" in Ui.texts(send))
        assertFalse(send.findViewById<View>(R.id.tv_send)!!.isEnabled)
        // 3 coins over 5 packets is 0.6 a packet, and the screen flags that.
        send.fill("3", "5")
        assertTrue("单个红包平台币不足" in Ui.texts(send))
        assertFalse(send.findViewById<View>(R.id.tv_send)!!.isEnabled)
        // 20 over 2 is 10 a packet and within 125.
        send.fill("20", "2")
        assertFalse("单个红包平台币不足" in Ui.texts(send)) // valid: no hint
    }
}
