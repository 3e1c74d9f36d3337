/*
 * Takes the My tab's red dot from off to on and back again. ChatRoom signs into IM and enters and
 * leaves the team first, so a freshly built MainActivity starts without the dot. A delivered team
 * message lights the dot. Opening that chat through the My tab, the my group chats entry and the
 * team row must clear it, which is why the steps run in this order.
 */
package com.dalsalor.zero.main.home.activity

import android.view.View
import app.home.player.FragmentCache
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.activity.ChatRoom
import com.dalsalor.zero.main.im.activity.MyGroupChatActivity
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.IMMessageImpl
import com.netease.nimlib.sdk.standin.NimStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IM session's recent contacts light the My tab's red dot; the My tab's "my group chats" entry opens them. */
@RunWith(RobolectricTestRunner::class)
class GroupChatEntryTest : BackendTest() {
    @Test
    fun unreadGroupMessagesLightTheMyTabWhoseEntryListsMyGroups() {
        ChatRoom.signIn()
        ChatRoom.enter()
        ChatRoom.leave()
        FragmentCache.getInstance().clear() // a fresh process: the tab cache is static
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dot = main.findViewById<View>(R.id.group_chat_red_point)!!
        // Idles 40 rounds with a condition that is never true, so any late update has run before
        // the dot is asserted hidden.
        Ui.idleUntil(40) { false }
        assertFalse(dot.isShown)
        // Delivers a text message to team t1001 from account im10002 through the SDK store, as an
        // incoming message would arrive.
        NimStore.get().receive(IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.text).apply { content = "Anyone online?" })
        assertTrue(Ui.idleUntil { dot.isShown })
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        assertTrue(Ui.idleUntil { main.findViewById<View>(R.id.ll_my_group_chat)?.isShown == true })
        ChatRoom.tap(main, "我的群聊")
        val list = ChatRoom.open(main, MyGroupChatActivity::class.java)
        assertTrue(Ui.idleUntil { "Star Voyage players" in Ui.texts(list.findViewById<View>(R.id.rv_team)!!) })
        ChatRoom.tap(list, "Star Voyage players")
        // The tap only records a start. Waiting for it ensures an intent exists before
        // ChatRoom.open builds the chat from it.
        check(Ui.idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        ChatRoom.open(list, com.dalsalor.zero.main.im.activity.ChatActivity::class.java) // read
        assertTrue(Ui.idleUntil { !dot.isShown })
    }
}
