/*
 * Tests the push side of the app by broadcasting what the push client would send (see push) and by
 * reading JPushInterface's state. One test goes through consent and sign-in to check that the
 * alias and tag are set once per user emission and cleared on sign-out. The others feed a tapped
 * notification, either as a broadcast or through PushTransitActivity's extras, and check which
 * screen starts. The last ends the session on the server and expects the relogin dialog.
 */
package com.dalsalor.zero.main.jpush.receiver

import android.content.Intent
import app.testing.BackendTest
import app.testing.Ui
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushOps
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.activity.ChatActivity
import com.dalsalor.zero.main.im.activity.MyGroupChatActivity
import com.dalsalor.zero.main.jpush.activity.PushTransitActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.splash.SplashActivity
import com.dalsalor.zero.manager.UserManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The device registers for pushes, a tapped notification opens its page, a pass-through push asks for a new login. */
@RunWith(RobolectricTestRunner::class)
class PushTest : BackendTest() {
    /**
     * The Robolectric application, used to send the broadcasts and to read what it started or
     * broadcast.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the push client broadcasts to the app when a push of kind [op] comes in. */
    private fun push(op: String, extras: String) = app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
        .setPackage(app.packageName).putExtra(JPushOps.EXTRA_OP, op).putExtra(JPushOps.EXTRA_EXTRA, extras).putExtra(JPushOps.EXTRA_MSG_ID, "m1"))

    @Test
    fun signingInRegistersAliasAndTagAndSigningOutClearsThem() {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // agreeing to the terms starts the push client
        ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.agree_button)!!.performClick()
        // A second init makes the client connect once more, so the counts below cover repeated
        // connects.
        JPushInterface.init(app) // the client connects again before anyone signs in
        // Only idles for the bound given, so the connects settle before sign-in.
        Ui.idleUntil(10) { false }
        var users = 0
        // Counts each non-null user the LiveData emits, that is, each time a user comes in.
        UserManager.getInstance().getUserDataLiveData().observeForever { if (it != null) users++ }
        Ui.signIn()
        assertTrue(Ui.idleUntil { JPushInterface.getAlias() == "tester" && JPushInterface.getTags() == setOf("A100") })
        // one alias and one tag call each time the user comes in, however often the client connected
        val sent = shadowOf(app).broadcastIntents
        // The alias calls for "tester" must equal the user emissions exactly: no extra call per
        // connect.
        assertEquals(users, sent.count { it.getStringExtra(JPushOps.EXTRA_OP) == JPushOps.ALIAS && it.getStringExtra(JPushOps.EXTRA_ALIAS) == "tester" })
        assertEquals(users, sent.count { it.getStringExtra(JPushOps.EXTRA_OP) == JPushOps.TAG && it.getStringArrayListExtra(JPushOps.EXTRA_TAGS) == listOf("A100") })
        Ui.signOut()
        // Signing out clears the alias and empties the tags.
        assertTrue(Ui.idleUntil { JPushInterface.getAlias() == null && JPushInterface.getTags().isEmpty() })
    }

    @Test
    fun aTappedNotificationOpensTheMessageCentreOrTheTeamChat() {
        // actionType 3 with tab 2 asks for the message centre on its second tab.
        push(JPushOps.NOTIFICATION_OPENED, """{"actionType":3,"tab":2}""")
        Ui.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val centre = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, centre.component!!.className)
        // The default of 0 shows that the tab extra really was set to 2.
        assertEquals(2, centre.getIntExtra(MessageActivity.DEFAULT_TAB, 0))

        // Builds the tap extra as JSON; n_extras carries actionType 70 and team id t100, which
        // asks for the team chat.
        val tap = Intent().putExtra("JMessageExtra", """{"msg_id":"m2","rom_type":1,"n_extras":{"actionType":70,"tid":"t100"}}""")
        val transit = Robolectric.buildActivity(PushTransitActivity::class.java, tap).setup().get()
        // The transit screen forwards and finishes right away.
        assertTrue(transit.isFinishing)
        val chat = shadowOf(transit).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The tapped message's id is reported back as opened.
        assertTrue("m2" in JPushInterface.getOpenedMessageIds())
    }

    @Test
    fun aLoginCheckPushAsksForANewLoginOnAChatPageWhenTheSessionEnded() {
        Ui.signIn()
        // A chat page is on screen, where the relogin prompt is expected.
        val chats = Robolectric.buildActivity(MyGroupChatActivity::class.java).setup().get()
        // the account signs out on another device: the server ends all its sessions
        val token = backend.openSession(10001)
        // The logout call ends all of the account's sessions, including the app's own.
        OkHttpClient().newCall(Request.Builder().url(backend.url() + "user/loginout").header("token", token)
            .post(FormBody.Builder().add("token", token).build()).build()).execute().close()
        // A pass-through push with actionType 71 makes the app check its login.
        push(JPushOps.MESSAGE, """{"actionType":71}""")
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(app.getString(R.string.login_invalid_relogin) in Ui.texts(dialog.window!!.decorView))
    }
}
