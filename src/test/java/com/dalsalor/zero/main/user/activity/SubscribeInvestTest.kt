/*
 * Tests the savings card page against a stub backend started fresh for each test. buy() goes from
 * the page through the card dialog and the pay-method dialog to the started pay intent. Pausing
 * and resuming the page plays the return from payment, and the backend's order status decides
 * whether a result screen opens. Other cases compare the three card dialogs in the pager and check
 * the renewal reminder for a card already paid. @After signs out and stops the backend, so no
 * login or order carries into the next test.
 */
package com.dalsalor.zero.main.user.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.After
import androidx.viewpager.widget.ViewPager
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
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

/** Buying the savings card creates an unpaid order and opens the pay page; the result screen follows the order's status. */
@RunWith(RobolectricTestRunner::class)
class SubscribeInvestTest {
    /**
     * Set for each test in startBackend, so orders and paid cards last for one test only.
     */
    private lateinit var backend: Backend

    /** A fresh server for each test, so a card paid in one test is not already valid in the other. */
    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("huli.server", backend.url())
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, only under root;
     * returns null when nothing matches.
     */
    private fun textView(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        // Children are searched in index order, and the first match found ends the search.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the card page, picks the first card and pays by Alipay; returns the page and the pay page it opened. */
    private fun buy(): Pair<ActivityController<SubscribeInvestActivity>, Intent> {
        Ui.signIn()
        val page = Robolectric.buildActivity(SubscribeInvestActivity::class.java).setup()
        // check throws IllegalStateException rather than an assertion error when a setup step
        // times out.
        check(Ui.idleUntil { "去开通" in Ui.texts(page.get()) })
        textView(page.get().window.decorView, "去开通")!!.performClick()
        // The buy button is tapped only once it shows the 30 price, meaning the card has loaded.
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_buy)?.text?.contains("30") == true })
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_buy)!!.performClick()
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null })
        // Alipay is chosen before confirming; the intent that follows is the pay page.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.iv_alipay_check)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        check(Ui.idleUntil { shadowOf(page.get()).peekNextStartedActivity() != null })
        // The controller is returned so callers can pause and resume the page.
        return page to shadowOf(page.get()).nextStartedActivity
    }

    @After
    fun stop() {
        // Signing out before the backend stops keeps a stored login from reaching the next test's
        // new backend.
        Ui.signOut()
        backend.stop()
    }

    @Test
    fun buyingCreatesAnUnpaidOrderAndOpensThePayPage() {
        val (page, pay) = buy()
        assertEquals(Intent.ACTION_VIEW, pay.action)
        // The last order id is the one this buy just made.
        val order = backend.orderIds().last()
        assertEquals("unpaid", backend.orderStatus(order))
        // The return without paying: the order is still unpaid here.
        page.pause().resume()
        // Idles 20 rounds first, so a late start would already be queued when checked.
        Ui.idleUntil(20) { false }
        // An unpaid order must not lead to a result screen.
        assertNull(shadowOf(page.get()).nextStartedActivity)
    }

    @Test
    fun resultScreenShowsThePaidCard() {
        val (page, _) = buy()
        // Paid on the backend before the resume, so the page finds a paid order.
        assertTrue(Backend.markOrderPaid(backend.orderIds().last()))
        page.pause().resume()
        assertTrue(Ui.idleUntil { shadowOf(page.get()).peekNextStartedActivity() != null })
        // The queued intent is built by hand into the result screen, since Robolectric does not
        // start it.
        val result = Robolectric.buildActivity(BuyStatusActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { "Your card is active" in Ui.texts(result) })
        // With a paid card the button reads 去查看.
        assertEquals("去查看", result.findViewById<TextView>(R.id.tv_get)!!.text.toString())
    }

    /**
     * Text of the view with id in the latest dialog, or null when there is no dialog or no such
     * view.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    /** Each card page lists its own options; their "unusable games" lists are titled per type and each order is for the card chosen. */
    @Test
    fun eachCardTypeShowsItsOwnOptionsAndOrdersItsOwnPrice() {
        Ui.signIn()
        val page = Robolectric.buildActivity(SubscribeInvestActivity::class.java).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.vp_card)!!
        // Three pager pages are expected, one for each card type compared below.
        check(Ui.idleUntil { pager.childCount == 3 })
        // For each page k, one entry maps the dialog class name to four things: the buy label, the
        // option texts, the unusable-games title and the amount shown on the pay page.
        val seen = (0 until 3).associate { k ->
            textView(pager.getChildAt(k), "去开通")!!.performClick()
            val card = ShadowDialog.getLatestDialog()!!
            val rows = card.findViewById<View>(R.id.recycler_view)!!
            // Waits until the price is in the button and the options list has rows.
            check(Ui.idleUntil { dialogText(R.id.tv_buy)!!.startsWith("立即支付") && Ui.texts(rows).isNotEmpty() })
            val shown = listOf(dialogText(R.id.tv_buy)!!) + Ui.texts(rows)
            // tv_list opens a second dialog, taken as open once the latest dialog is no longer
            // card.
            card.findViewById<View>(R.id.tv_list)!!.performClick()
            check(Ui.idleUntil { ShadowDialog.getLatestDialog() != card })
            val unusable = dialogText(R.id.tv_title)!!
            // The unusable list is closed before buying from the card dialog.
            ShadowDialog.getLatestDialog()!!.dismiss()
            card.findViewById<View>(R.id.tv_buy)!!.performClick()
            check(Ui.idleUntil { dialogText(R.id.tv_confirm) != null })
            ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
            check(Ui.idleUntil { shadowOf(page).peekNextStartedActivity() != null })
            // The pay page URL is fetched over HTTP from the stub backend, and the first "Amount"
            // followed by a number in its body is kept.
            val paid = Regex("Amount [0-9.]+").find(java.net.URL(shadowOf(page).nextStartedActivity.dataString).readText())!!.value
            // Closed so the next page's dialog starts clean.
            card.dismiss()
            // Keyed by class name: two pages with the same dialog type would share a key, leave
            // fewer entries and fail the equality.
            card.javaClass.simpleName to shown + unusable + paid
        }
        // Each card type has its own label, options, title and amount; a price carried over from
        // an earlier page would show here.
        assertEquals(mapOf(
            "SubscribeNormalCardDialog" to listOf("立即支付30.00元", "Monthly card", "30.00", "45.00元", "代金券不可用的游戏", "Amount 30.00"),
            "SubscribeZeroCardDialog" to listOf("立即支付6.00元开通Coin card", "Coin card", "6.00", "10.0元", "每日领60平台币", "平台币不可用的游戏", "Amount 6.00"),
            "SubscribeSuperCardDialog" to listOf("立即支付98.00元", "Super card", "98.00", "150.00元", "代金券不可用的游戏", "Amount 98.00")), seen)
        // all is also true for an empty list, so this checks the status of the orders, not that
        // they exist.
        assertTrue(backend.orderIds().all { backend.orderStatus(it) == "unpaid" })
    }

    /** A user whose card is still valid is told its expiry first; confirming opens the card options again. */
    @Test
    fun holderConfirmsTheRenewalBeforeChoosingACard() {
        Ui.signIn()
        // Buys card 1 with type 1 and wap 1 directly through the HTTP service, then pays it, so
        // the page opens for a holder.
        BTApp.getInstances().httpServer.investCardBuy(BasePresenter.setPostParams(hashMapOf<String, Any>("cardId" to 1, "type" to 1, "wap" to 1))).blockingFirst()
        assertTrue(Backend.markOrderPaid(backend.orderIds().last()))
        val page = Robolectric.buildActivity(SubscribeInvestActivity::class.java).setup().get()
        // The status reads as an expiry only once the paid card is loaded, and the button must be
        // there too.
        check(Ui.idleUntil { page.findViewById<TextView>(R.id.tv_card_status)!!.text.startsWith("有效期至") && "去开通" in Ui.texts(page) })
        // The date after the prefix is reused to build the expected reminder text.
        val end = page.findViewById<TextView>(R.id.tv_card_status)!!.text.removePrefix("有效期至").toString()
        textView(page.findViewById<View>(R.id.vp_card)!!, "去开通")!!.performClick()
        // A holder gets the reminder dialog first instead of the card options.
        assertEquals("您的省钱卡将于${end}到期，请及时续费", dialogText(R.id.tv_reminder))
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirming the reminder must open the card dialog with the 30.00 price.
        assertTrue(Ui.idleUntil { dialogText(R.id.tv_buy) == "立即支付30.00元" })
    }
}
