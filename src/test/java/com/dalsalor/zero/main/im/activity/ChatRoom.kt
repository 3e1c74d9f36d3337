package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.Ui
import com.dalsalor.zero.main.im.enums.IMStatus
import com.dalsalor.zero.main.im.helper.IMManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the chat tests share: the signed-in user's IM session, joining a game's group chat, tapping a shown text. */
object ChatRoom {
    private var imSetUp = false

    /** Consents (which starts the IM SDK), signs a seeded user in and waits for the IM login that follows. */
    fun signIn(account: String = "tester", password: String = "test1234") {
        // Once, as the privacy consent does once a process (InitManager.initAnalytics): IMManager outlives a test, and each
        // setup adds a user observer, so later sign-ins started logins that aborted each other and retried 10 s on as a stale user.
        if (!imSetUp) IMManager.instance.setup().also { imSetUp = true }
        Ui.signIn(account, password)
        check(Ui.idleUntil { IMManager.instance.status == IMStatus.LOGIN_COMPLETE }) { "IM login did not complete" }
    }

    /** Opens "my group chats" and enters the room [name]: joins it from the recommended list, or opens it from the user's groups (listed by team id [tid]). */
    fun enter(name: String = "Star Voyage players", tid: String = "t1001"): ChatActivity {
        val list = Robolectric.buildActivity(MyGroupChatActivity::class.java).setup().get()
        check(Ui.idleUntil { name in Ui.texts(list) || tid in Ui.texts(list) }) { "no room $name in ${Ui.texts(list)}" }
        tap(list, if (name in Ui.texts(list)) name else tid)
        check(Ui.idleUntil { shadowOf(list).peekNextStartedActivity() != null }) { "the room did not open" }
        return open(list, ChatActivity::class.java)
    }

    /** The screen opened last, to leave it. */
    var last: org.robolectric.android.controller.ActivityController<out Activity>? = null

    /** Builds the screen [from] started last (it must be of type [type]). */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { last = it }.get()
    }

    /** Leaves the screen opened last (back: paused, stopped and gone). */
    fun leave() {
        last!!.get().finish()
        last!!.pause().stop().destroy()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** Taps the shown text [text] under [root] on its nearest clickable view, as a finger would. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: error("no \"$text\" in ${Ui.texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    fun find(root: View, text: String): View? =
        if (root is TextView && root.text.toString() == text && root.isShown) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
