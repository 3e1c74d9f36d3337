/*
 * Drives the voucher list, voucher detail and my vouchers screens against the test backend. open
 * starts each screen from a bare host activity and builds it from the intent that host started, so
 * every screen gets exactly the extras its jump method puts in. Views are found by their shown
 * text, through textView here or the shared Ui and Taps helpers. Most checks poll with
 * Ui.idleUntil rather than reading the views once.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.huli.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** A game's vouchers and receiving one, a voucher's detail and receiving it there, and my vouchers by status. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest : BackendTest() {
    /**
     * Searches depth-first for the first TextView whose whole text equals text. It returns null
     * when nothing under root matches, so callers add !! only where the text must exist.
     */
    private fun textView(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The class to build is read back from the started intent's component, so the call throws if
     * start launched nothing.
     */
    private fun open(start: (Activity) -> Unit): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Reads the latest toast's R.id.text view; the result is null when no toast was shown or its
     * view lacks that id.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    @Test
    fun gameVoucherIsReceivedForTheChosenRole() {
        Ui.signIn()
        val list = open { VoucherListActivity.jump(it, 1001, "Star Voyage") }
        val rows = list.findViewById<RecyclerView>(R.id.rv_voucher)!!
        assertTrue(Ui.idleUntil { "Star Voyage 10 off 50" in Ui.texts(rows) })
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Star Voyage 10 off 50" in Ui.texts(it) }
        // The expiry must read the prefix plus today's date plus seven days; a run on the 1st of a
        // month expects the 8th. The row's texts become the failure message.
        assertTrue(Ui.texts(row).toString(), "有效期至" + LocalDate.now().plusDays(7) in Ui.texts(row))
        textView(row, "领取")!!.performClick()
        // Uses check, not assert, because getChildAt(0) below needs exactly one child under that
        // id to read the right row.
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.c)?.childCount == 1 })
        val role = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.c)!!.getChildAt(0)
        assertTrue(Ui.idleUntil { "tester_sv" in Ui.texts(role) })
        role.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.e)!!.performClick()
        assertTrue(Ui.idleUntil { toast() == "领取成功" })
        // After a successful receive, the same list must come to show the received label, which is
        // matched by exact text.
        check(Ui.idleUntil { textView(rows, "已领取") != null })
        Taps.tap(rows, "Star Voyage 10 off 50")
        // The detail is built from the intent that Taps.next takes from the list after the row
        // tap.
        val detail = Robolectric.buildActivity(VoucherDetailActivity::class.java, Taps.next(list)).setup().get()
        assertTrue(Ui.idleUntil { "Star Voyage" in Ui.texts(detail) })
    }

    @Test
    fun savingsCardRowGoesWhenTheCardComesBackEmpty() {
        // There is no sign-in here, so the list and its savings card row must load for a
        // signed-out user.
        val list = open { VoucherListActivity.jump(it, 1001, "Star Voyage") } as VoucherListActivity
        val rows = list.findViewById<RecyclerView>(R.id.rv_voucher)!!
        assertTrue(Ui.idleUntil { Ui.texts(rows).containsAll(listOf("Open the savings card for daily vouchers", "Star Voyage 10 off 50")) })
        // Clearing the card through the adapter must drop its row while keeping the voucher rows.
        list.voucherListAdapter.setInvestCard(null)
        assertTrue(Ui.idleUntil { "Open the savings card for daily vouchers" !in Ui.texts(rows) })
        // the rows left are the vouchers, in order, each once
        val names = list.vouchers.map { it.name }
        // Keeps only shown texts that are voucher names. Comparing them with the leading names
        // checks both order and repeats: with names [A,B,C], shown [A,B] passes, while [B,A] or
        // [A,A] fails.
        val titles = Ui.texts(rows).filter { it in names }
        assertEquals(names.take(titles.size), titles)
        // Without this, two empty lists would pass the equality above.
        assertTrue(titles.isNotEmpty())
    }

    @Test
    fun voucherReceivedFromItsDetailIsUnusedInMyVouchers() {
        Ui.signIn()
        val detail = open { VoucherDetailActivity.jump(it, 802, 1001, "Star Voyage") }
        assertTrue(Ui.texts(detail).toString(), Ui.idleUntil { "Star Voyage" in Ui.texts(detail) })
        assertTrue(Ui.texts(detail).toString(), Ui.texts(detail).containsAll(listOf("Star Voyage 5 off 20", "满20元可用", "有效期至" + LocalDate.now().plusDays(3))))
        detail.findViewById<View>(R.id.btn_receive)!!.performClick()
        assertTrue(Ui.idleUntil { toast() == "领取成功" })

        val mine = open { MyVoucherActivity.jump(it) }
        assertTrue(Ui.texts(mine).toString(), Ui.idleUntil { "Star Voyage 5 off 20" in Ui.texts(mine) })
        // The used tab must show its empty text, since the voucher just received is still unused.
        Taps.tap(mine, "已使用")
        assertTrue(Ui.texts(mine).toString(), Ui.idleUntil { "暂无已使用代金券" in Ui.texts(mine) })
        // A detail that cannot be loaded must end on the retry text rather than on content.
        val missing = open { VoucherDetailActivity.jump(it, 9999, 9999, true) }
        assertTrue(Ui.texts(missing).toString(), Ui.idleUntil { "加载失败，点击重试" in Ui.texts(missing) })
    }
}
