package com.dalsalor.zero.main.user.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** 3-V4, 3-V5: buying the savings card creates an unpaid order and opens the pay page; the result screen follows the order's status. */
@RunWith(RobolectricTestRunner::class)
class SubscribeInvestTest {
    private lateinit var backend: Backend

    /** A fresh server for each test, so a card paid in one test is not already valid in the other. */
    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
    }

    private fun textView(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the card page, picks the first card and pays by Alipay; returns the page and the pay page it opened. */
    private fun buy(): Pair<ActivityController<SubscribeInvestActivity>, Intent> {
        Ui.signIn()
        val page = Robolectric.buildActivity(SubscribeInvestActivity::class.java).setup()
        check(Ui.idleUntil { "去开通" in Ui.texts(page.get()) })
        textView(page.get().window.decorView, "去开通")!!.performClick()
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_buy)?.text?.contains("30") == true })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_buy)!!.performClick()
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.iv_alipay_check)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        check(Ui.idleUntil { shadowOf(page.get()).peekNextStartedActivity() != null })
        return page to shadowOf(page.get()).nextStartedActivity
    }

    @After
    fun stop() {
        Ui.signOut()
        backend.stop()
    }

    @Test
    fun buyingCreatesAnUnpaidOrderAndOpensThePayPage() {
        val (page, pay) = buy()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        val order = backend.orderIds().last()
        assertEquals("unpaid", backend.orderStatus(order))
        page.pause().resume()
        Ui.idleUntil(20) { false }
        assertNull(shadowOf(page.get()).nextStartedActivity)
    }

    @Test
    fun resultScreenShowsThePaidCard() {
        val (page, _) = buy()
        assertTrue(Backend.markOrderPaid(backend.orderIds().last()))
        page.pause().resume()
        assertTrue(Ui.idleUntil { shadowOf(page.get()).peekNextStartedActivity() != null })
        val result = Robolectric.buildActivity(BuyStatusActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { "Your card is active" in Ui.texts(result) })
        assertEquals("去查看", result.findViewById<TextView>(R.id.tv_get)!!.text.toString())
    }
}
