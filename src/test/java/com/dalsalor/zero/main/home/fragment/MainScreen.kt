package com.dalsalor.zero.main.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.player.FragmentCache
import app.testing.Ui
import com.dalsalor.zero.main.home.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the main-screen tests share: opening the main screen, finding and tapping what a user sees, the screens it opened. */
object MainScreen {
    private var last: ActivityController<MainActivity>? = null

    /** Opens the main screen as the splash does (with [intent], e.g. a link's) and waits for the home tab's top tabs. */
    fun start(intent: Intent? = null): MainActivity {
        FragmentCache.getInstance().clear() // a fresh process: the tab cache is static
        last = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = last!!.get()
        check(Ui.idleUntil { "Recommended" in Ui.texts(main) }) { "home tabs did not show" }
        return main
    }

    /** Closes the main screen opened last (after each test), so it no longer hears the app's shared state; what it posted
     *  for the next second (the home pager's 500 ms call) runs first, while it lives, not in the next test. */
    fun close() {
        last?.let { runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }; runCatching { it.pause().stop().destroy() } }
        last = null
    }

    /** The shown text view under [root] that reads [text]. */
    fun find(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (k in 0 until root.childCount) find(root.getChildAt(k), text)?.let { return it }
        return null
    }

    /** Taps the view that handles a tap on [text] (the text itself or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: error("\"$text\" is not on screen: ${Ui.texts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        Ui.idleUntil(8) { false }
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The next screen started from [activity] (or from the application context). */
    fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun startedName(activity: Activity): String? = started(activity)?.component?.className
}
