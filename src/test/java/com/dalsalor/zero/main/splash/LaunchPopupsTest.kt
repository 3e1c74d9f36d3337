/*
 * Checks what the main screen does at launch against a running backend. Popups are found among
 * Robolectric's shown dialogs and tapped, and the screen each tap starts is read back through
 * MainScreen.started. The second test writes an install-channel record before the first start,
 * then starts the screen a second time and compares the two launches. The third turns
 * notifications off in the shadowed NotificationManager before the start. MainScreen.close runs
 * after each test.
 */
package com.dalsalor.zero.main.splash

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.view.View
import app.testing.BackendRunning
import app.testing.Ui
import app.util.SpUtils
import app.util.LoginHelper
import com.dalsalor.common.utils.Constant
import com.dalsalor.huli.R
import com.dalsalor.zero.dialog.HomePopupDialog
import com.dalsalor.zero.dialog.NewbieWelfarePopupDialog
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.home.fragment.MainScreen
import com.dalsalor.zero.main.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Launch popups (the buff popup, the popup V3's newbie popup, the channel's game), the notification check. */
@RunWith(RobolectricTestRunner::class)
class LaunchPopupsTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    /** The shown popup of type [T], once it is up. */
    private inline fun <reified T : Dialog> popup(): Dialog {
        var shown: Dialog? = null
        // Polls with Ui.idleUntil for the newest shown dialog that is of type T and still showing;
        // lastOrNull picks the latest one when several were shown. The assertion fails the test if
        // the wait ends without a match, so the !! below is only reached with a dialog in hand.
        assertTrue(Ui.idleUntil { shown = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing }; shown != null })
        return shown!!
    }

    @Test
    fun theBuffAndNewbiePopupsShowAtLaunchAndOpenTheirPages() {
        val main = MainScreen.start()
        // Tapping the home popup's image must start GameInfoActivity, with the GAME_ID extra set
        // to 1002; 0 is only the default when the extra is missing.
        popup<HomePopupDialog>().findViewById<View>(R.id.iv_popup)!!.performClick()
        val game = MainScreen.started(main)!!
        assertEquals(GameInfoActivity::class.java.name, game.component!!.className)
        assertEquals(1002, game.getIntExtra(GameInfoActivity.GAME_ID, 0))
        // Tapping the newbie popup's receive button must start WebActivity, with the page address
        // in its "url" extra.
        popup<NewbieWelfarePopupDialog>().findViewById<View>(R.id.btn_receive)!!.performClick()
        val page = MainScreen.started(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://share.portal.example/activity/648-area", page.getStringExtra("url"))
    }

    @Test
    fun aChannelGameOpensOnceThenLaterLaunchesShowTheNewbiePopup() {
        // the install channel's JSON, kept where the app reads it (the first test's context in this JVM)
        SpUtils.putString(LoginHelper.getAppContext(), Constant.Chan_INFO, """{"spreadChannel":"ad7","gameId":1003,"jumpType":1}""")
        // The channel record names gameId 1003 and jumpType 1, so the first launch must start that
        // game's page with no tap.
        val first = MainScreen.start()
        val game = MainScreen.started(first)!!
        assertEquals(1003, game.getIntExtra(GameInfoActivity.GAME_ID, 0))
        // A condition that is never true makes idleUntil run the looper for its full 40 rounds
        // before the screen closes.
        Ui.idleUntil(40) { false } // the home tab settles before the screen goes
        MainScreen.close()
        // On the second start the newbie popup must show. Whatever the screen starts, if anything,
        // must not be game 1003. When nothing is started, started() gives null, and null is not
        // 1003, so that case passes too.
        val again = MainScreen.start()
        popup<NewbieWelfarePopupDialog>()
        assertNotEquals(1003, MainScreen.started(again)?.getIntExtra(GameInfoActivity.GAME_ID, 0))
    }

    @Test
    fun withNotificationsOffTheMainScreenAsksToPostThem() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow reports notifications as disabled before MainScreen starts, so the screen
        // sees them as off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val main = MainScreen.start()
        // lastRequestedPermission is the latest runtime permission request the shadowed activity
        // recorded; it must include POST_NOTIFICATIONS.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains("android.permission.POST_NOTIFICATIONS"))
    }
}
