/*
 * Uses the trading tab of the trade centre without signing in. Typing a keyword must drop the
 * listing that does not match, and choosing a sort from the popup must reorder the two seeded
 * listings. The keyword is cleared before sorting so both listings are there to compare.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.widget.EditText
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.transaction.TradeTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trading tab lists the listings on shelf; a keyword filters them and a sort reorders them. */
@RunWith(RobolectricTestRunner::class)
class TransactionListTest : TradeTest() {
    @Test
    fun listingsFilterByKeywordAndSortByPrice() {
        val centre = centre()
        // A lambda, so each check reads the decor view at the time it runs.
        val root = { centre.window.decorView }
        assertTrue(shows(centre, "VIP2 fleet account") && shows(centre, "Iron Gate castle lord"))
        centre.findViewById<EditText>(R.id.et_transaction_search)!!.setText("fleet")
        // Filtering lands after the text change, so both the missing and the kept listing are
        // polled for together.
        assertTrue(Ui.idleUntil { find(root(), "Iron Gate castle lord") == null && find(root(), "VIP2 fleet account") != null })
        centre.findViewById<EditText>(R.id.et_transaction_search)!!.setText("")
        tap(centre, "最新发布")
        // The sort options are in a popup window, reached through Robolectric's latest popup
        // rather than the activity's views.
        tap({ shadowOf(app).latestPopupWindow.contentView }, "价格从高到低")
        assertTrue(Ui.idleUntil {
            val t = Ui.texts(root())
            // The label must show and the fleet listing must come first; the range check also
            // fails if either title is missing, since an index of -1 makes it false.
            t.contains("价格从高到低") && t.indexOf("VIP2 fleet account") in 0 until t.indexOf("Iron Gate castle lord")
        })
        tap(centre, "价格从高到低")
        tap({ shadowOf(app).latestPopupWindow.contentView }, "最新发布")
        assertTrue(Ui.idleUntil { "最新发布" in Ui.texts(root()) }) // newest needs no login
    }
}
