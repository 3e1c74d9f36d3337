package host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File
import java.io.FileOutputStream

/**
 * The start: runs the backend replacement and the app under Robolectric from its manifest (the
 * Application, then the launcher activity, then each activity it starts), driven by typed commands,
 * one a line, from the file named by -Dhost.commands (a named pipe works for typing live):
 *   tap <text or id name> | type <id name> <text> | back | idle [ms] | print | shot <file.png>
 *   | allow | deny (answers the permission request the app made last) | quit
 * Only the host's part lives here: it starts what the app asks for and reports what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val current get() = stack.lastOrNull()?.get()
    private var asked: Intent? = null

    @Test
    fun run() {
        val backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
        println("[host] backend at ${backend.url()}")
        try {
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            idle(500)
            val commands = System.getProperty("host.commands")
            val lines = if (commands == null) emptySequence() else File(commands).bufferedReader().lineSequence()
            for (line in lines) {
                val parts = line.trim().split(" ", limit = 3)
                if (parts[0].isEmpty() || parts[0].startsWith("#")) continue
                println("> ${line.trim()}")
                when (parts[0]) {
                    "tap" -> find(line.trim().substringAfter(' '))?.performClick() ?: println("[host] no view")
                    "type" -> (find(parts[1]) as? EditText)?.setText(parts.getOrElse(2) { "" }) ?: println("[host] no field")
                    "back" -> current?.onBackPressed()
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

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the main looper while background work (network, timers) goes on, and follows starts and finishes. */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            shadowOf(app).nextStartedActivity?.let {
                if (it.action == ASK) asked = it.also { println("[host] permission asked: ${it.getStringArrayExtra(NAMES)?.toList()}") }
                else if (it.component != null) open(it)
            }
            while (stack.isNotEmpty() && stack.last().get().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
        } while (System.currentTimeMillis() < end)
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

    private fun roots(): List<View> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return listOfNotNull(dialog, current?.window?.decorView)
    }

    private fun find(key: String): View? {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        for (root in roots()) {
            if (id != 0) root.findViewById<View>(id)?.let { return it }
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == key }?.let { return it }
        }
        return null
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun print() {
        println("[host] activity: ${current?.javaClass?.name}")
        for (root in roots()) views(root).filter { it is TextView && it.isShown && it.text.isNotEmpty() }
            .forEach { println("[host]   ${(it as TextView).text}") }
    }

    private fun shot(file: File) {
        val root = roots().firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[host] saved ${file.path}")
    }

    private companion object {
        const val ASK = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
