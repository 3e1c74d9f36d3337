package com.dalsalor.zero.main.home.fragment

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.dialog.RedPacketDialog
import com.dalsalor.zero.dialog.RookieDialog
import com.dalsalor.zero.main.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Red-packet popup and float ball, whose tap goes to the welfare (third) tab's page; the newcomer's. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest : BackendTest() {
    @After
    fun close() = MainScreen.close()

    /** Waits for the popup of type [T], closes it with its close button and returns the float ball that replaces it. */
    private inline fun <reified T : Dialog> closePopup(main: android.app.Activity): View {
        var popup: Dialog? = null
        assertTrue(Ui.idleUntil { popup = ShadowDialog.getShownDialogs().firstOrNull { it is T && it.isShowing }; popup != null })
        assertTrue(popup!!.findViewById<View>(R.id.b)!!.height > 0) // a close control a finger can reach
        popup!!.findViewById<View>(R.id.b)!!.performClick()
        var ball: View? = null
        assertTrue(Ui.idleUntil { ball = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.lastOrNull { it.isAttachedToWindow && it.findViewById<View>(R.id.iv_float) != null }; ball != null })
        return ball!!
    }

    private fun tap(ball: View) {
        val t = SystemClock.uptimeMillis()
        val touch = shadowOf(ball).onTouchListener // the ball takes the touch itself, whatever view of it is hit
        touch.onTouch(ball, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        touch.onTouch(ball, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Ui.idleUntil(8) { false }
    }

    @Test
    fun redPacketPopupBecomesABallThatOpensTheWelfarePage() {
        val main = MainScreen.start()
        tap(closePopup<RedPacketDialog>(main))
        val page = MainScreen.started(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://web.example/activity/648-area", page.getStringExtra("url"))
    }

    @Test
    fun newcomerPopupBecomesABallThatOpensTheNewcomerPage() {
        Ui.signIn() // the newcomer activity is offered to a signed-in user only
        val main = MainScreen.start()
        tap(closePopup<RookieDialog>(main))
        val page = MainScreen.started(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/rookie", page.getStringExtra("url"))
    }

    @Test
    fun signingInFromTheMyTabBringsTheNewcomerBallWhichSlidesAside() {
        val main = MainScreen.start()
        MainScreen.tap(main, "我的")
        Ui.signIn() // the newcomer ball comes in while the main screen is open
        MainScreen.tap(main, "首页")
        assertTrue(Ui.idleUntil(200) { Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.any { it.findViewById<View>(R.id.tv_countdown) != null && it.findViewById<View>(R.id.container)!!.animation != null } })
    }

    @Test
    fun rulesASignedOutUserGetsNoNewcomerOffer() {
        val main = MainScreen.start()
        assertTrue(Ui.idleUntil { ShadowDialog.getShownDialogs().any { it is RedPacketDialog && it.isShowing } }) // the popups came in
        Ui.idleUntil(40) { false }
        assertTrue(ShadowDialog.getShownDialogs().none { it is RookieDialog })
    }
}
