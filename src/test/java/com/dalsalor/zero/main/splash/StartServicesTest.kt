/*
 * Checks work the main screen keeps doing while it runs, against a backend. It covers the unread
 * dot, through ChatRoom and the NimStore message store, and the stay report, which the backend
 * logs as events. It also covers the refresh of user data and demand switches from the server.
 * Tests start the screen through MainScreen or by building MainActivity directly, and
 * MainScreen.close runs after each test.
 */
package com.dalsalor.zero.main.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import app.home.player.FragmentCache
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.main.game.activity.GameTopicActivity
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.home.fragment.MainScreen
import com.dalsalor.zero.main.im.activity.ChatRoom
import com.dalsalor.zero.manager.DemandManager
import com.dalsalor.zero.manager.UserManager
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.IMMessageImpl
import com.netease.nimlib.sdk.standin.NimStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the main screen keeps up while it runs: the group-chat dot, the page-stay report, the user and switch refresh. */
@RunWith(RobolectricTestRunner::class)
class StartServicesTest : BackendTest() {
    @After
    fun close() = MainScreen.close()

    @Test
    fun anUnreadMessageInAJoinedGroupShowsTheDotOnTheBottomBar() {
        ChatRoom.signIn()
        val main = MainScreen.start()
        val dot = main.findViewById<View>(R.id.group_chat_red_point)!!
        ChatRoom.enter() // the user joins the game's group chat and leaves its page
        ChatRoom.leave()
        // The dot must be hidden first, after the user enters and leaves the group chat, so that
        // its later appearance comes only from the new message.
        assertTrue(Ui.idleUntil { dot.visibility == View.GONE })
        // A text message in team session t1001 from another account is the unread message that
        // must make the dot visible.
        NimStore.get().receive(IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.text).apply { content = "Fleet meets at nine" })
        assertTrue(Ui.idleUntil { dot.visibility == View.VISIBLE })
    }

    @Test
    fun leavingATopicReportsTheStayToTheServer() {
        // Clears the cached tabs so MainActivity builds its fragments anew.
        FragmentCache.getInstance().clear()
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("huli://app/gametopic?id=301"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val topic = Robolectric.buildActivity(GameTopicActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        topic.finish()
        var report: Map<String, String>? = null
        assertTrue(Ui.idleUntil {
            // Each backend event is parsed as a JSON object into a map of strings. The newest map
            // whose kind is activity/reportevent becomes the report.
            report = backend.events().map { JsonParser.parseString(it).asJsonObject.entrySet().associate { (k, v) -> k to v.asString } }
                .lastOrNull { it["kind"] == "activity/reportevent" }
            report != null
        })
        // The report must carry eventId 2, happenPage subject, pageId 301 to match the link's id,
        // and eventStatus 1.
        assertEquals(listOf("2", "subject", "301", "1"), listOf("eventId", "happenPage", "pageId", "eventStatus").map { report!![it] })
        // This MainActivity was built directly rather than through MainScreen, so its lifecycle is
        // ended here.
        main.pause().stop().destroy()
    }

    @Test
    fun theMainScreenRefreshesTheUserAndTheFeatureSwitches() {
        Ui.signIn()
        // the nickname changes on another device
        BTApp.getInstances().httpServer.updateAppUser(BasePresenter.setPostParams(hashMapOf<String, Any>("nickname" to "Captain"))).blockingFirst()
        assertEquals("Tester", UserManager.getInstance().getUserData()!!.nickname)
        val main = MainScreen.start()
        assertTrue(Ui.idleUntil { UserManager.getInstance().getUserData()!!.nickname == "Captain" })
        // After the refresh, the "我的" tab must show the new nickname.
        MainScreen.tap(main, "我的")
        assertTrue(Ui.idleUntil { "Captain" in Ui.texts(main) })
        // The switches held by DemandManager must also come in, with accountSaleStatus true.
        assertTrue(Ui.idleUntil { DemandManager.instance.demandSwitch.value?.accountSaleStatus == true })
    }
}
