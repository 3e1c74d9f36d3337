package com.dalsalor.zero.main.im.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.withdraw.activity.SetPayPasswordActivity
import com.dalsalor.zero.main.withdraw.fragment.ConfirmPayPasswordFragment
import com.dalsalor.zero.main.withdraw.fragment.SetPayPasswordFragment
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

/** 2-C10, 2-C13: sending a red packet from a chat spends coins (asking for a pay password first); the records screen; the send rules. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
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

    /** From the chat's input-more panel, the red packet entry. */
    private fun sendScreen(): SendRedPacketActivity {
        val chat = ChatRoom.enter()
        chat.findViewById<View>(R.id.iv_more)!!.performClick()
        Ui.idleUntil { "红包" in Ui.texts(chat) }
        ChatRoom.tap(chat, "红包")
        return ChatRoom.open(chat, SendRedPacketActivity::class.java)
    }

    private fun SendRedPacketActivity.fill(total: String, number: String) {
        findViewById<EditText>(R.id.et_red_packet_total)!!.setText(total)
        findViewById<EditText>(R.id.et_red_packet_number)!!.setText(number)
    }

    private inline fun <reified F : Fragment> SetPayPasswordActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    private fun setPayPassword(from: SendRedPacketActivity, password: String) {
        val set = ChatRoom.open(from, SetPayPasswordActivity::class.java)
        Ui.idleUntil(4) { false }
        set.page<SetPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        set.page<SetPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        Ui.idleUntil(4) { false }
        set.page<ConfirmPayPasswordFragment>().findViewById<EditText>(R.id.et_input)!!.setText(password)
        set.page<ConfirmPayPasswordFragment>().findViewById<View>(R.id.tv_next_step)!!.performClick()
        check(Ui.idleUntil { set.isFinishing })
    }

    @Test
    fun sendsARedPacketWithCoins() {
        ChatRoom.signIn()
        val send = sendScreen()
        assertTrue(Ui.idleUntil { "可用平台币：125" in Ui.texts(send) })
        send.fill("20", "2")
        send.findViewById<View>(R.id.tv_send)!!.performClick() // no pay password yet: its screen opens
        setPayPassword(send, "135790")
        com.dalsalor.zero.manager.UserManager.getInstance().fetchUserInfo()
        Ui.idleUntil { com.dalsalor.zero.manager.UserManager.getInstance().getUserData()?.hasSetPayPassword() == true }
        send.findViewById<View>(R.id.tv_send)!!.performClick()
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input)!!.setText("135790")
        assertTrue(Ui.idleUntil { com.dalsalor.zero.main.web.WebPage.toast() == "发送红包成功" })
        val again = sendScreen()
        assertTrue(Ui.idleUntil { "可用平台币：105" in Ui.texts(again) })
    }

    @Test
    fun recordsOpenFromTheSendScreen() {
        ChatRoom.signIn()
        val send = sendScreen()
        (send.findViewById<android.view.ViewGroup>(R.id.title_layout)!!).getChildAt(2).performClick() // the records icon
        val records = ChatRoom.open(send, RedPacketRecordActivity::class.java)
        assertTrue(Ui.idleUntil { Ui.texts(records).containsAll(listOf("收到的红包", "发出的红包")) })
    }

    @Test
    fun rulesKeepTheSendButtonOff() {
        ChatRoom.signIn()
        val send = sendScreen()
        Ui.idleUntil { "可用平台币：125" in Ui.texts(send) }
        send.fill("500", "2")
        assertTrue("可用平台币不足" in Ui.texts(send))
        assertFalse(send.findViewById<View>(R.id.tv_send)!!.isEnabled)
        send.fill("3", "5")
        assertTrue("单个红包平台币不足" in Ui.texts(send))
        assertFalse(send.findViewById<View>(R.id.tv_send)!!.isEnabled)
    }
}
