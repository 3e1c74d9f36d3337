package host

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.view.Window
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.Backend
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start: runs the backend replacement and the app under Robolectric from its manifest (the
 * Application, then the launcher activity, then each activity it starts), driven by typed commands,
 * one a line, from the file named by -Dhost.commands (a named pipe works for typing live):
 *   tap <target> | long <target> | scroll [<target>] [n] | drag <target> <dx> (dp, < 0 to the left) | type <target> <text>
 *   | back | idle [ms] | print (with the toasts shown since the last) | shot <file.png> | allow | deny (answers the permission request the app made last) | quit
 * A target is a shown view, topmost window first: an id name, a text, content description or class
 * name, else a text containing it; "<target>#n" takes the n-th match, "<target>/i" the child i (from 0) of the match.
 * Only the host's part lives here: it delivers touches and keys as a device does, starts what the app
 * asks for (launch modes, results) and reports what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", shadows = [AppHost.TaskActivity::class]) // a phone's screen, not Robolectric's small default
class AppHost {
    /** An activity on the back stack, with the intent that started it and who asked for its result. */
    private class Entry(val c: ActivityController<out Activity>, val intent: Intent, val caller: Activity?, val code: Int)

    private val stack = ArrayList<Entry>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val current get() = stack.lastOrNull()?.c?.get()
    private var asked: Intent? = null
    private var screen = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private val toasts = ArrayList<String>()
    private var seenToasts = 0

    @Test
    fun run() {
        val backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
        println("[host] backend at ${backend.url()}")
        try {
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
            idle(500)
            val commands = System.getProperty("host.commands")
            val lines = if (commands == null) emptySequence() else File(commands).bufferedReader().lineSequence()
            for (line in lines.map { it.trim() }) {
                val parts = line.split(" ", limit = 3)
                if (parts[0].isEmpty() || parts[0].startsWith("#")) continue
                println("> $line")
                val rest = line.substringAfter(' ', "")
                when (parts[0]) {
                    "tap", "long" -> if (hidden(rest)) println("[host] not shown, nothing touched: $rest")
                        else reach(rest)?.let { touch(it, parts[0] == "long") } ?: println("[host] no view")
                    "scroll" -> scroll(rest)
                    "drag" -> rest.substringAfterLast(' ').toFloatOrNull()?.let { dx -> reach(rest.substringBeforeLast(' '))?.let { drag(it, dx) }
                        ?: println("[host] no view") } ?: println("[host] no dx")
                    "type" -> (find(parts[1]) as? EditText)?.setText(parts.getOrElse(2) { "" }) ?: println("[host] no field")
                    "back" -> back()
                    "idle" -> idle(parts.getOrNull(1)?.toLongOrNull() ?: 1000)
                    "print" -> print()
                    "shot" -> shot(File(parts[1]))
                    "allow", "deny" -> answer(parts[0] == "allow")
                    "quit" -> break
                    else -> println("[host] unknown command")
                }
                idle(300)
            }
        } finally {
            backend.stop()
        }
    }

    /** Starts [intent] as the manifest's launch mode says: singleTask (or CLEAR_TOP) brings a stacked one forward, singleTop reuses the top. */
    private fun open(intent: Intent, caller: Activity?, code: Int) {
        val name = intent.component!!.className
        val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val at = stack.indexOfLast { it.c.get().javaClass.name == name }
        val clear = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        val top = mode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (at >= 0 && at == stack.size - 1 && (clear || top)) {
            println("[host] new intent: $name")
            stack[at].c.pause().newIntent(intent).resume()
        } else if (at >= 0 && clear) {
            println("[host] brought forward: $name")
            finishTop(back = false)
            while (stack.size > at + 1) stack.removeAt(stack.size - 1).also { deliver(it) }.c.destroy()
            stack[at].c.newIntent(intent).restart().resume()
        } else {
            println("[host] started: $name")
            val below = stack.lastOrNull()?.c?.pause()
            val type = Class.forName(name).asSubclass(Activity::class.java)
            val c = Robolectric.buildActivity(type, intent).also { shadowOf(it.get()).setIsTaskRoot(stack.isEmpty()) } // the start's activities are one task
            stack.add(Entry(c.setup(), intent, caller, code))
            below?.stop()
        }
    }

    /** Takes the finishing top activity off: pauses it, brings back the one below (when [back]) with its result, destroys it. */
    private fun finishTop(back: Boolean = true) {
        val gone = stack.removeAt(stack.size - 1)
        println("[host] finished: ${gone.c.get().javaClass.name}")
        gone.c.pause()
        val below = stack.lastOrNull()?.c
        if (back) below?.restart()
        deliver(gone)
        if (back) below?.resume()
        gone.c.stop().destroy()
    }

    /** Hands the result of [gone] to the activity that started it for a result. */
    private fun deliver(gone: Entry) {
        if (gone.code < 0 || gone.caller == null || gone.caller.isDestroyed) return
        val shadow = shadowOf(gone.c.get())
        println("[host] result ${shadow.resultCode} to ${gone.caller.javaClass.simpleName} (request ${gone.code})")
        shadowOf(gone.caller).receiveResult(gone.intent, shadow.resultCode, shadow.resultIntent)
    }

    /** Runs the main looper while background work (network, timers) goes on, and follows starts (in the order made) and finishes. */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            frame()
            toasts()
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
            val forResult = current?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.toList() }.orEmpty()
            for (intent in started) {
                val code = forResult.firstOrNull { it.intent === intent }?.requestCode ?: -1
                when {
                    intent.action == ASK -> asked = intent.also { println("[host] permission asked: ${it.getStringArrayExtra(NAMES)?.toList()}") }
                    intent.component?.packageName == app.packageName -> open(intent, current, code)
                    else -> println("[host] not an app screen, not opened: $intent")
                }
            }
            stack.dropLast(1).filter { it.c.get().isFinishing }.forEach { stack.remove(it); deliver(it); it.c.destroy() }
            while (stack.isNotEmpty() && stack.last().c.get().isFinishing) finishTop()
            stack.firstOrNull()?.let { shadowOf(it.c.get()).setIsTaskRoot(true) }
        } while (System.currentTimeMillis() < end)
    }

    /** Draws every open window as the screen does each frame (a pager's or scroller's motion goes on in computeScroll while drawn). */
    private fun frame() {
        for ((root, _) in windows()) {
            if (root.width <= 0 || root.height <= 0) continue
            if (screen.width < root.width || screen.height < root.height) screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            runCatching { root.draw(Canvas(screen)) }.onFailure { println("[host] drawing ${holder(root).javaClass.name} failed: $it") }
        }
    }

    /** The system's answer to a permission request: grants (or not) and hands the result to the asking activity. */
    private fun answer(grant: Boolean) {
        val activity = current ?: return
        val request = asked
        val names = request?.getStringArrayExtra(NAMES) ?: shadowOf(activity).lastRequestedPermission?.requestedPermissions
            ?: return println("[host] nothing asked")
        if (grant) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        if (request == null) {
            activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, names, results)
        } else {
            asked = null
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(NAMES, names).putExtra(RESULTS, results))
        }
    }

    /** Every open window of the current activity (its own, then dialogs, popups and views added to the window manager in the order added), topmost first. */
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        fun <T> list(name: String) = (global.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(global) as List<*>)
            .toList().map { @Suppress("UNCHECKED_CAST") (it as T) }
        val all = list<View>("mViews").zip(list<WindowManager.LayoutParams>("mParams"))
        val decor = current?.window?.decorView
        val open = all.filter { (root, _) ->
            root.visibility == View.VISIBLE && root.isAttachedToWindow && owner(root).let { it == null || it === current }
        }
        return open.sortedBy { (root, p) -> if (root === decor) 0 else if (p.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) 2 else 1 }.reversed()
    }

    /** What a window is for: the activity or dialog of a decor view, else its root view (a popup's, an added view). */
    private fun holder(root: View): Any {
        val window = runCatching { root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) as Window }.getOrNull()
        return window?.callback.let { (it as? WindowCallbackWrapper)?.wrapped ?: it } ?: root
    }

    private fun owner(root: View): Activity? {
        var c = when (val h = holder(root)) { is Activity -> h; is Dialog -> h.context; else -> root.context }
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    private fun visible(v: View) = v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(Rect())

    /** The shown view a target names (see the class comment), topmost window first; [among] widens the views looked at. */
    private fun find(target: String, among: (View) -> Boolean = ::visible): View? {
        val (key, nth, path) = Regex("^(.*?)(?:#(\\d+))?((?:/\\d+)*)$").find(target)!!.destructured
        val n = nth.toIntOrNull() ?: 1
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val shown = windows().asSequence().flatMap { views(it.first) }.filter(among)
        val rules = listOf<(View) -> Boolean>({ id != 0 && it.id == id },
            { (it as? TextView)?.text?.toString() == key || it.contentDescription?.toString() == key || it.javaClass.simpleName == key },
            { (it as? TextView)?.text?.contains(key) == true })
        val hit = rules.firstNotNullOfOrNull { rule -> shown.filter(rule).toList().takeIf { it.isNotEmpty() } }?.getOrNull(n - 1)
        return path.split('/').drop(1).fold(hit) { v, i -> (v as? ViewGroup)?.getChildAt(i.toInt()) }
    }

    /** Whether the target names only views that are not shown where they stand (hidden, or of no size, in a shown parent), so no scrolling brings it. */
    private fun hidden(target: String) = find(target) { it.isShown && it.width > 0 && it.height > 0 } == null &&
        find(target) { (it.parent as? View)?.isShown != false && (it.visibility != View.VISIBLE || it.width <= 0 || it.height <= 0) } != null

    /** The target, scrolling its list (or the topmost window's main one, on, then back) until it shows, not cut off, and nothing covers its centre (a bar over a row). */
    private fun reach(target: String): View? {
        repeat(12) {
            val v = find(target)
            val list = (v?.let { scrollable(it) } ?: scrollables(windows().firstOrNull()?.first ?: return v)
                .filter { it.canScrollVertically(1) || it.canScrollVertically(-1) }.maxByOrNull { it.width * it.height }) ?: return v
            val (r, at) = rect(list) to (v?.let { rect(it).exactCenterY() } ?: if (list.canScrollVertically(1)) Float.MAX_VALUE else -Float.MAX_VALUE)
            if (v != null && !covered(v) && rect(v).height() >= minOf(v.height, r.height() / 2)) return v
            val dy = (at - r.exactCenterY()).coerceIn(-0.6f * r.height(), 0.6f * r.height())
            if (Math.abs(dy) < 8) return v
            swipe(list, dy)
        }
        return find(target)
    }

    private fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    private fun covered(v: View) = rect(v).let { !lands(v, it.centerX(), it.centerY()) }

    /** Whether a finger at x, y reaches [v]: no clickable view outside it lies over that point (as touches are dispatched: children by z, then the last drawn first). */
    private fun lands(v: View, x: Int, y: Int): Boolean {
        fun hit(u: View): View? = if (!visible(u) || !rect(u).contains(x, y)) null else
            (u as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).withIndex()
                .sortedWith(compareBy({ -it.value.z }, { -it.index })).firstNotNullOfOrNull { hit(it.value) } } ?: u
        return generateSequence(hit(v.rootView)) { it.parent as? View }.takeWhile { !it.isAncestorOf(v) }.none { it.isClickable || it.isLongClickable }
    }

    private fun View.isAncestorOf(v: View): Boolean = generateSequence(v) { it.parent as? View }.any { it === this }

    /** Lists take drags even when their rows fit (an app bar above them still collapses); a cut-off text that scrolls is none (a short drag on it is a tap on its row). */
    private fun list(v: View) = v is RecyclerView || v is AbsListView || v is ScrollView || v is NestedScrollView || v !is TextView && (v.canScrollVertically(1) || v.canScrollVertically(-1))

    private fun scrollables(root: View) = views(root).filter { visible(it) && list(it) }

    private fun scrollable(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull(::list)

    /** scroll [target] [n]: drags the list holding the target (or the topmost window's largest one) n times 3/5 of its height on (n < 0: back). */
    private fun scroll(args: String) {
        val n = args.substringAfterLast(' ').toIntOrNull()
        val target = if (n == null) args else args.substringBeforeLast(' ', "")
        val list = if (target.isNotEmpty()) scrollable(find(target) ?: return println("[host] no view"))
            else scrollables(windows().firstOrNull()?.first ?: return).maxByOrNull { it.width * it.height }
        list ?: return println("[host] nothing to scroll")
        repeat(Math.abs(n ?: 1)) { swipe(list, 0.6f * rect(list).height() * Integer.signum(n ?: 1)) }
    }

    /** A finger held at the centre of the shown part of [v] and lifted: a tap, or past the long-press timeout a long press. */
    private fun touch(v: View, long: Boolean) {
        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        val modal = windows().takeWhile { it.first !== v.rootView }.firstOrNull { it.second.flags and flags == 0 }?.first
        if (modal != null) return println("[host] ${holder(modal).javaClass.simpleName} above takes the touch, outside it").also { gesture(modal, listOf(-99f), listOf(-99f), 50) }
        val r = rect(v)
        println("[host] touch ${v.javaClass.simpleName} at ${r.centerX()},${r.centerY()}")
        gesture(v.rootView, listOf(r.exactCenterX()), listOf(r.exactCenterY()), if (long) ViewConfiguration.getLongPressTimeout() + 200L else 50)
    }

    /** drag <target> <dx>: a finger along the middle of [v] by [dx] dp (< 0: to the left), centred on it and kept inside it, held before lifting as a swipe is. */
    private fun drag(v: View, dx: Float) {
        val r = rect(v)
        val by = dx * v.resources.displayMetrics.density + Math.signum(dx) * ViewConfiguration.get(v.context).scaledTouchSlop
        val from = (r.exactCenterX() - by / 2).coerceIn(r.left + 1f, r.right - 1f)
        println("[host] drag ${v.javaClass.simpleName} from ${from.toInt()},${r.centerY()} by ${by.toInt()}")
        gesture(v.rootView, (0..10).map { from + by * it / 10 }, listOf(r.exactCenterY()), 300)
        idle(200)
    }

    /** Drags a finger on [list] by [dy] upwards (content moves on; dy < 0: back), from a point no bar covers, stopping before lifting (no fling). */
    private fun swipe(list: View, dy: Float) {
        val r = rect(list)
        val ys = if (dy > 0) (r.bottom - 4 downTo r.top) else (r.top + 4..r.bottom)
        val from = ys.step(4).firstOrNull { lands(list, r.centerX(), it) }?.toFloat() ?: r.exactCenterY()
        val by = dy + Math.signum(dy) * ViewConfiguration.get(list.context).scaledTouchSlop
        gesture(list.rootView, listOf(r.exactCenterX()), (0..10).map { from - by * it / 10 }, 300)
        idle(200)
    }

    /** Sends DOWN at the first point (xs and ys, the shorter held at its last), MOVEs through the rest 16 ms apart, holds [holdMs], then UP, to the window's root as its input would. */
    private fun gesture(root: View, xs: List<Float>, ys: List<Float>, holdMs: Long) {
        touchMode(root)
        val start = SystemClock.uptimeMillis()
        val n = maxOf(xs.size, ys.size)
        fun send(action: Int, i: Int) = root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action,
            xs[minOf(i, xs.size - 1)], ys[minOf(i, ys.size - 1)], 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1 until n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, i) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        if (n > 1) send(MotionEvent.ACTION_MOVE, n - 1)
        send(MotionEvent.ACTION_UP, n - 1)
    }

    /** A touch puts the screen in touch mode before the window sees it, as a device's input does: the touched window now, every window opened after it. */
    private fun touchMode(root: View) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ViewRootImpl::class.java.getDeclaredMethod("ensureTouchMode", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root.viewRootImpl ?: return, true)
    }

    /** Back as a device sends it: KEYCODE_BACK down and up to the topmost window that takes keys (a dialog, a focusable popup, else the activity). */
    private fun back() {
        val root = windows().firstOrNull { it.second.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }?.first
            ?: current?.window?.decorView ?: return
        val t = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        root.dispatchKeyEvent(KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** Prints the toasts shown since the last print, then each open window, topmost first, with its shown texts and, as [id name] or [description], the clickable views without text. */
    private fun print() {
        println("[host] activity: ${current?.javaClass?.name}")
        toasts()
        toasts.forEach { println("[host] toast: $it") }
        toasts.clear()
        for ((root, params) in windows()) {
            println("[host] window: ${holder(root).javaClass.name}")
            for (v in views(root).filter(::visible)) {
                val label = when {
                    v is TextView -> v.text.takeIf { it.isNotEmpty() }?.toString()?.replace("\n", "\\n")
                    v.isClickable && views(v).none { it is TextView && it.text.isNotEmpty() } ->
                        (v.contentDescription ?: runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull())?.let { "[$it]" }
                    else -> null
                }
                label?.let { println("[host]   $it") }
            }
        }
    }

    /** Takes the texts of the toasts shown since last looked (a toast's own view's, else its text). */
    private fun toasts() {
        val shown = shadowOf(app).shownToasts
        shown.drop(seenToasts).mapTo(toasts) { t -> t.view?.let { v -> views(v).mapNotNull { (it as? TextView)?.text?.toString() }.joinToString(" ") }
            ?: ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(t)).toString() }
        seenToasts = shown.size
    }

    /** Draws the open windows, bottom first, into one picture. */
    private fun shot(file: File) {
        val roots = windows().reversed().map { it.first }.ifEmpty { return }
        val bitmap = Bitmap.createBitmap(maxOf(roots[0].width, 1), maxOf(roots[0].height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[host] saved ${file.path}")
    }

    /** Back as a device's task manager takes it: an activity over the task's root finishes through its own finish() (Robolectric's finishes every one from outside it). */
    @Implements(Activity::class)
    class TaskActivity : ShadowActivity() {
        @Implementation
        override fun onBackPressed() = if (realActivity.isTaskRoot) super.onBackPressed() else realActivity.finishAfterTransition()
    }

    private companion object {
        const val ASK = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
