package app.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps by shown text and reads the screen a tap opened (game detail, topic and search tests). */
object Taps {
    /** The first shown text view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (k in 0 until root.childCount) find(root.getChildAt(k), text)?.let { return it }
        return null
    }

    /** Clicks the nearest view holding a click listener around the text [text]. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: error("no \"$text\" on screen: ${Ui.texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("\"$text\" is not clickable")
        v.performClick()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The text of the app's toast (ToastUtils keeps one toast view and sets its text on every call, shown or throttled). */
    fun toast(): String? = (app.util.ToastUtils::class.java.getDeclaredField("toastText").apply { isAccessible = true }
        .get(app.util.ToastUtils) as? TextView)?.text?.toString()

    /** The next screen started from [activity] or from the application, once one is. */
    fun next(activity: Activity): Intent? {
        var out: Intent? = null
        Ui.idleUntil { out = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; out != null }
        return out
    }
}
