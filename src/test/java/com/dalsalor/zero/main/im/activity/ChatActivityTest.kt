package com.dalsalor.zero.main.im.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.testing.Ui
import com.dalsalor.huli.R
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.IMMessageImpl
import com.netease.nimlib.sdk.standin.NimStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** 2-C2..2-C4: the IM session, my group chats, reading a room and writing in it. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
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

    /** Another member's message reaching this device. */
    private fun incoming(text: String) = NimStore.get().receive(
        IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.text).apply { content = text })

    @Test
    fun joinsARecommendedGroupWhichThenIsMine() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter("Kingdom Tactics hall", "t1002")
        assertEquals("t1002", chat.teamId)
        val list = Robolectric.buildActivity(MyGroupChatActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { (list.findViewById<RecyclerView>(R.id.rv_team)!!.adapter?.itemCount ?: 0) >= 1 })
        assertTrue(Ui.idleUntil { "t1002" in Ui.texts(list) && "Kingdom Tactics hall" !in Ui.texts(list) })
    }

    @Test
    fun readsTheRoomAndMessagesComingIn() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        assertTrue(Ui.idleUntil { "Star Voyage players" in Ui.texts(chat) })
        incoming("Fleet meets at nine")
        assertTrue(Ui.idleUntil { "Fleet meets at nine" in Ui.texts(chat) })
    }

    @Test
    fun sendsText() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        val input = chat.findViewById<EditText>(R.id.et_input)!!
        input.setText("Hello all")
        chat.findViewById<View>(R.id.tv_send)!!.performClick()
        assertTrue(Ui.idleUntil { input.text.isEmpty() && "Hello all" in Ui.texts(chat) })
        assertEquals("Hello all", NimStore.get().lastMessage("t1001", SessionTypeEnum.Team).content)
    }
}
