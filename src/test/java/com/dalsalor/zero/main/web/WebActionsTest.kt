/*
 * Opens topic/301 in WebActivity through WebPage, then sends onNative calls with JSON types, as
 * the page's script would. Each test checks what the app does in response: dialogs shown,
 * activities started, the clipboard, files written, backend events, and the script run back in the
 * page. Replies are read through lastScript, which holds only the last script evaluated in the
 * WebView, so each check waits for the named callback to appear there. The WeChat test skips the
 * page and hands a response straight to the entry activity.
 */
package com.dalsalor.zero.main.web

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.common.utils.Constant
import com.dalsalor.huli.R
import com.dalsalor.zero.main.buy_account.activity.BuyAccountPayActivity
import com.dalsalor.zero.main.game.activity.ViewBigImageActivity
import com.dalsalor.zero.main.im.activity.ChatActivity
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import com.dalsalor.zero.manager.InitManager
import com.dalsalor.zero.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import e.b.e.k.share.ShareManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The native actions a page asks for through the bridge (`onNative` with a type). */
@RunWith(RobolectricTestRunner::class)
class WebActionsTest : BackendTest() {
    /**
     * Robolectric's application for the running test; as a getter, it is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test builds a fresh page whose bridge has already run dsinit.
     */
    private fun page() = WebPage(backend.url() + "topic/301").loaded()

    /**
     * Throws if there is no dialog or the id is absent, so callers first wait for a showing
     * dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun sharesAPageByLinkAndToQq() {
        // The SDKs are set up and the QQ package is installed in the shadow package manager so the
        // sheet can offer QQ. The wait's result is not asserted; the label check below fails
        // instead if QQ is still missing.
        InitManager.instance.initThirdPartySdks(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        Ui.idleUntil { ShareManager.checkQqShareAvailable() == 0 }
        val page = page()
        val share = """{"type":"share_page","url":"${backend.url()}topic/301","title":"Fleet","content":"Join","game_id":"1001","callback":"onShared"}"""
        page.call("onNative", share)
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The sheet is read from the dialog's decor view, so its labels can be matched against
        // string resources.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Ui.texts(sheet).containsAll(listOf(app.getString(R.string.wechat_friends), app.getString(R.string.qq_friends))))
        WebPage.tap(app.getString(R.string.copy_link), sheet)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy link must put the url from the JSON on the clipboard, compared as plain text.
        assertEquals("${backend.url()}topic/301", clip.primaryClip!!.getItemAt(0).text.toString())
        // A second share call opens a new sheet for the QQ choice.
        page.call("onNative", share)
        Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        WebPage.tap(app.getString(R.string.qq_friends), ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(Ui.idleUntil { page.lastScript()?.contains("onShared") == true })
        // The share must also reach the backend as a share record that carries the call's game id
        // as a string.
        assertTrue(Ui.idleUntil { backend.events().any { "share/addShareRecord" in it && "\"gameId\":\"1001\"" in it } })
    }

    @Test
    fun savesAnImageOfThePage() {
        val dir = File(Constant.FILE_PATH + "/image")
        // The image folder is wiped first, so single() below can only see the file this call
        // writes.
        dir.deleteRecursively()
        val page = page()
        page.call("onNative", """{"type":"save_image","params":{"url":"${backend.url()}img/banner.png"},"callHandler":"onSaved"}""")
        assertTrue(Ui.idleUntil(400) { page.lastScript()?.contains("onSaved") == true })
        // listFiles returns null if the folder was never created, which fails on !!. Otherwise
        // exactly one file must exist, and it must not be empty.
        assertTrue(dir.listFiles()!!.single().length() > 0)
    }

    @Test
    fun buysAListedAccountFromThePage() {
        Ui.signIn()
        val page = page()
        // Both saleTradeNo and saleMoney are given; leaving saleMoney out is refused, as
        // pageCallsWithMissingDataAreRefused shows.
        page.call("onNative", """{"type":"buy_account","data":{"saleTradeNo":"S6001","saleMoney":"128"},"callHandler":"onOrder"}""")
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The mark is clicked before the confirm button, the order a user follows.
        dialogView(R.id.iv_accepted).performClick()
        dialogView(R.id.tv_positive).performClick()
        assertTrue(Ui.idleUntil { page.lastScript()?.contains("onOrder") == true })
        assertEquals(TransactionPayActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun buysARecycledAccountFromThePage() {
        Ui.signIn()
        val page = page()
        // The same flow with the yi_yuan type, whose dialog uses other ids and leads to a
        // different pay screen.
        page.call("onNative", """{"type":"yi_yuan_buy_account","data":{"saleTradeNo":"R7001","saleMoney":"1"},"callHandler":"onOrder"}""")
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        dialogView(R.id.iv_checked).performClick()
        dialogView(R.id.tv_accept).performClick()
        // Waits with peek, so the started intent stays queued for the next line to take.
        assertTrue(Ui.idleUntil { shadowOf(page.activity).peekNextStartedActivity() != null })
        assertEquals(BuyAccountPayActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun entersTheGamesGroupChatFromThePage() {
        Ui.signIn()
        val page = page()
        // This needs the signed-in user; signed out, the same call only toasts, as the last test
        // shows.
        page.call("onNative", """{"type":"enter_team","data":{"gameId":"1001"},"callHandler":"onEntered"}""")
        assertTrue(Ui.idleUntil { page.lastScript()?.contains("onEntered") == true })
        assertEquals(ChatActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun otherNativeActions() {
        val page = page()
        // check_share answers at once in the call's data. With no SDK set up in this test, wx must
        // be -1.
        val channels = page.call("onNative", """{"type":"check_share"}""").getJSONObject("data")
        assertEquals(-1, channels.getInt("wx"))
        // big_image starts the viewer without a wait before the next started activity is read.
        page.call("onNative", """{"type":"big_image","params":{"urls":["${backend.url()}img/a.png"],"index":0}}""")
        assertEquals(ViewBigImageActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
        page.call("onNative", """{"type":"sub_account_rule","callHandler":"onRuleClosed"}""")
        assertTrue(Ui.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Dismissing the rule dialog is what must make the app call onRuleClosed in the page.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(Ui.idleUntil { page.lastScript()?.contains("onRuleClosed") == true })
    }

    @Test
    fun weChatShareResultIsReported() {
        // WeChat answers the share through the entry screen; the SDK hands its response to onResp (its own
        // intent parsing cannot load on a desktop JVM, so the response is handed over directly).
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code; it must finish the entry screen and set the
        // share result to true.
        entry.onResp(SendMessageToWX.Resp().apply { errCode = 0 })
        assertTrue(entry.isFinishing)
        assertTrue(Ui.idleUntil { ShareManager.getShareResult().value == true })
        // The component is named under the app's package rather than by WXEntryActivity's class
        // name, and getActivityInfo throws if nothing is declared under it.
        val alias = entry.packageManager.getActivityInfo(ComponentName(entry.packageName, entry.packageName + ".wxapi.WXEntryActivity"), 0)
        assertEquals(listOf(true, WXEntryActivity::class.java.name), listOf(alias.exported, alias.targetActivity)) // the entry WeChat opens
    }

    @Test
    fun pageCallsWithMissingDataAreRefused() {
        val page = page()
        // A buy_account call without saleMoney gets a refusal string back in data instead of a
        // dialog.
        assertEquals("缺少参数", page.call("onNative", """{"type":"buy_account","data":{"saleTradeNo":"S6001"}}""").getString("data"))
        // A share without a url must still call onShared back.
        page.call("onNative", """{"type":"share_page","title":"No link","callback":"onShared"}""")
        assertTrue(Ui.idleUntil { page.lastScript()?.contains("onShared") == true })
        page.call("onNative", """{"type":"enter_team","data":{"gameId":"1001"},"callHandler":"onEntered"}""")
        // Signed out, enter_team only toasts and starts nothing, which the next line checks.
        assertTrue(Ui.idleUntil { WebPage.toast() == "please log in" })
        assertEquals(null, shadowOf(page.activity).nextStartedActivity)
    }
}
