/*
 * Opens the main screen directly, without MainScreen.start, switches to the My tab and reaches its
 * view through its data binding. Each entry is then clicked and the class of the screen it starts
 * is checked, first signed out and then signed in, where the same header control leads elsewhere.
 * Last it builds the complaints screen on its own and checks that it shows 账号申诉.
 */
package com.dalsalor.zero.main.home.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.MineFragmentBinding
import app.home.player.FragmentCache
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.accountmanager.activity.ActivityAccountComplaints
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.setting.activity.SettingsActivity
import com.dalsalor.zero.main.user.activity.MyGameActivity
import com.dalsalor.zero.main.user.activity.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The My tab's ways into the account part: header to login or profile, settings, my games, account complaints. */
@RunWith(RobolectricTestRunner::class)
class MyTabAccountEntriesTest : BackendTest() {
    @Test
    fun entriesOpenTheAccountScreens() {
        FragmentCache.getInstance().clear() // a fresh process: the tab cache is static
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        var my: MineFragmentBinding? = null
        assertTrue(Ui.idleUntil {
            // The tab's view may not exist yet, so each pass looks up PersonalFragment's binding
            // again until one is found.
            my = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().firstNotNullOfOrNull { f -> f.view?.let { DataBindingUtil.findBinding<MineFragmentBinding>(it) } }
            my != null
        })
        // Clicks, then reads and consumes the next started intent from the activity's shadow; if
        // nothing started, the !! fails the test.
        fun open(view: View) = view.performClick().let { shadowOf(main).nextStartedActivity.component!!.className }
        assertEquals(PhoneAuthActivity::class.java.name, open(my!!.closeButton))
        assertEquals(SettingsActivity::class.java.name, open(my!!.firstHeaderIcon))
        assertEquals(ActivityAccountComplaints::class.java.name, open(my!!.sixthMenuItem))
        Ui.signIn()
        // Signed in, the same header control leads to the profile instead of login.
        assertEquals(UserInfoActivity::class.java.name, open(my!!.closeButton))
        assertEquals(MyGameActivity::class.java.name, open(my!!.secondMenuItem))

        val complaints = Robolectric.buildActivity(ActivityAccountComplaints::class.java).setup().get()
        assertTrue(Ui.texts(complaints).contains("账号申诉"))
    }
}
