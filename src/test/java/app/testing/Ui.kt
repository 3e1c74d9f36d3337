package app.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.main.login.activity.AccountLoginActivity
import com.dalsalor.zero.manager.UserManager
import io.reactivex.disposables.Disposable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests share: idling the main looper until a result shows, the texts on a screen, and signing in through the login screen. */
object Ui {
    /** Idles the main looper (moving its clock on, so layout frames run too) until [done] holds; false when it never does. */
    fun idleUntil(tries: Int = 600, done: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** The texts of the shown views under [root] (an activity's window by default). */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (root is TextView && root !is EditText) out.add(root.text.toString())
        if (root is ViewGroup) for (k in 0 until root.childCount) out.addAll(texts(root.getChildAt(k)))
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Signs out again, so the user kept by the app's singletons does not carry into the next test. */
    fun signOut() {
        LoginHelper.logout(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs the seeded user in with user name and password on the account login screen, and waits out the user refresh that signing in starts. */
    fun signIn(account: String = "tester", password: String = "test1234") {
        val login = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.account)!!.setText(account)
        login.findViewById<EditText>(R.id.password)!!.setText(password)
        login.findViewById<View>(R.id.login)!!.performClick()
        check(idleUntil { login.isFinishing }) { "sign-in as $account did not finish" }
        shadowOf(Looper.getMainLooper()).idle()
        val refresh = UserManager::class.java.getDeclaredField("userInfoSubscription").apply { isAccessible = true }
        check(idleUntil { (refresh.get(UserManager.getInstance()) as Disposable?)?.isDisposed != false }) { "the user refresh after signing in did not end" }
    }
}
