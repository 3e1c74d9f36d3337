/*
 * Drives the gift list of game 1001 against the test backend: the type tabs, the get flow through
 * a role choice and a slider, the gift detail, and my gifts. giftList waits for more than one item
 * and for "Starter pack", so adapter position 1 exists for the row lookups. receiveFirstGift
 * relies on that order and returns the code view from the last dialog. Tests that tap get sign in
 * first. The signed-out test instead expects the login screen and no slider.
 */
package com.dalsalor.zero.main.gift.activity

import android.content.Intent
import android.view.View
import android.widget.SeekBar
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A game's gifts grouped by type, receiving one with the slider, its detail, and my gifts; signed out, "get" asks for a login. */
@RunWith(RobolectricTestRunner::class)
class GiftTest : BackendTest() {
    private fun giftList(): GiftListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftListActivity::class.java)
            .putExtra("GAME_ID", 1001).putExtra("GAME_NAME", "Star Voyage")
        val activity = Robolectric.buildActivity(GiftListActivity::class.java, intent).setup().get()
        val gifts = activity.findViewById<RecyclerView>(R.id.rv_gift)!!
        // More than one item is required because rows are read at adapter position 1.
        check(Ui.idleUntil { (gifts.adapter?.itemCount ?: 0) > 1 })
        check(Ui.idleUntil { "Starter pack" in Ui.texts(activity) })
        return activity
    }

    /** Taps "get" on the first gift, picks the offered game role when asked, and passes the slider. */
    private fun receiveFirstGift(activity: GiftListActivity): TextView {
        val row = activity.findViewById<RecyclerView>(R.id.rv_gift)!!.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.get)!!.performClick()
        // The dialog's list c must hold exactly one child before it is tapped. Then view e is
        // clicked.
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.c)?.childCount == 1 })
        ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.c)!!.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.e)!!.performClick()
        // The result of this wait is not checked; the !! on the next line fails if no slider
        // appeared.
        Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<SeekBar>(R.id.slider) != null }
        val slider = ShadowDialog.getLatestDialog()!!.findViewById<SeekBar>(R.id.slider)!!
        slider.progress = slider.max
        // Setting progress in code does not call onStopTrackingTouch. The test calls it through
        // the shadow's listener, as a finished drag would.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        // The code is taken as received once tv_content starts with SV-.
        check(Ui.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.startsWith("SV-") == true })
        return ShadowDialog.getLatestDialog()!!.findViewById(R.id.tv_content)!!
    }

    @Test
    fun giftsAreGroupedByType() {
        Ui.signIn()
        val activity = giftList()
        val types = Ui.texts(activity.findViewById<RecyclerView>(R.id.rv_gift_type)!!)
        // The type tabs must show exactly these three labels, in this order.
        assertEquals(listOf("普通礼包", "VIP礼包", "评论礼包"), types)
        assertTrue("领取" in Ui.texts(activity.findViewById<RecyclerView>(R.id.rv_gift)!!))
        // Game 1003 is opened with no name extra. Its empty list must show 暂无礼包, and the texts
        // that were seen become the failure message.
        val farm = Robolectric.buildActivity(GiftListActivity::class.java, Intent(activity, GiftListActivity::class.java).putExtra("GAME_ID", 1003)).setup().get()
        assertTrue(Ui.texts(farm).toString(), Ui.idleUntil { "暂无礼包" in Ui.texts(farm) })
    }

    @Test
    fun titleActionOpensMyGifts() {
        Ui.signIn("player2", "secret99")
        val activity = giftList()
        Taps.tap(activity, "我的礼包")
        // The title action only starts an intent, so MyGiftListActivity is built separately. The
        // signed-in player2 has no gifts, so that list shows the empty text.
        assertEquals(MyGiftListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val mine = Robolectric.buildActivity(MyGiftListActivity::class.java).setup().get()
        assertTrue(Ui.texts(mine).toString(), Ui.idleUntil { "暂无礼包" in Ui.texts(mine) })
    }

    @Test
    fun receivedGiftShowsItsCodeAndIsInMyGifts() {
        Ui.signIn()
        val code = receiveFirstGift(giftList()).text.toString()
        val mine = Robolectric.buildActivity(MyGiftListActivity::class.java).setup().get()
        assertTrue(Ui.idleUntil { code in Ui.texts(mine) })
        Taps.tap(mine, "Starter pack")
        // Taps.next(mine) supplies the intent that the tap on the received gift started.
        val detail = Robolectric.buildActivity(GiftDetailActivity::class.java, Taps.next(mine)).setup().get()
        assertTrue(Ui.idleUntil { "100 gems, 2 fuel cells" in Ui.texts(detail) })
    }

    @Test
    fun giftDetailShowsContentAndUsage() {
        Ui.signIn()
        // Clicking the row itself, not its get button, starts the detail. The intent is then read
        // from the application's shadow.
        giftList().findViewById<RecyclerView>(R.id.rv_gift)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GiftDetailActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(Ui.idleUntil { "Redeem in game settings" in Ui.texts(detail) && "100 gems, 2 fuel cells" in Ui.texts(detail) })
    }

    @Test
    fun signedOutGetOpensLoginAndNoCode() {
        val activity = giftList()
        activity.findViewById<RecyclerView>(R.id.rv_gift)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.get)!!.performClick()
        // Signed out, get starts the phone login screen and no slider dialog appears, so no code
        // can be received.
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith(".PhoneAuthActivity"))
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<SeekBar>(R.id.slider) == null)
    }
}
