/*
 * Drives the group-chat screens under Robolectric against the backend that BackendTest provides.
 * Each test first calls ChatRoom.signIn, which waits for the IM login, and then reaches a room
 * through ChatRoom.enter or through the group list, tapping views as a user would. Messages from
 * other members go in through NimStore.receive. What the app sent is read back with
 * NimStore.lastMessage for team t1001, so the checks look at both the shown texts and the store.
 * Ui.idleUntil runs the main looper until its condition holds, and every load, send or screen
 * start is awaited with it before the next step.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.testing.BackendTest
import app.testing.Ui
import com.dalsalor.huli.R
import com.dalsalor.zero.main.im.adapter.EmojiAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.standin.IMMessageImpl
import com.netease.nimlib.sdk.standin.NimStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** My group chats, reading a room, writing in it (text and emoji), sending a photo, the room's images. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone-sized screen, so the newest rows show
class ChatActivityTest : BackendTest() {
    /** Another member's message reaching this device. */
    private fun incoming(text: String) = NimStore.get().receive(
        IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.text).apply { content = text })

    @Test
    fun joinsARecommendedGroupWhichThenIsMine() {
        ChatRoom.signIn()
        val screen = Robolectric.buildActivity(MyGroupChatActivity::class.java).setup()
        val list = screen.get()
        check(Ui.idleUntil { "Kingdom Tactics hall" in Ui.texts(list) })
        ChatRoom.tap(list, "Kingdom Tactics hall")
        // Tapping the recommended room joins it and starts ChatActivity. The wait has to end
        // first, because ChatRoom.open reads that started intent and fails when there is none.
        check(Ui.idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        // Pausing and stopping the list here mirrors it being covered by the chat, so the restart
        // and resume below replay its return and its reload.
        screen.pause().stop()
        val chat = ChatRoom.open(list, ChatActivity::class.java)
        // t1002 is the room joined here; the other tests use t1001, the default of ChatRoom.enter.
        assertEquals("t1002", chat.teamId)
        // ChatRoom.leave finishes and destroys the chat, which ChatRoom.open recorded in
        // ChatRoom.last.
        ChatRoom.leave()
        screen.restart().resume() // back on the list
        // Waits until my groups list has at least one row before its texts are compared.
        assertTrue(Ui.idleUntil { (list.findViewById<RecyclerView>(R.id.rv_team)!!.adapter?.itemCount ?: 0) >= 1 })
        // listed among my groups under the room's name, and no longer recommended
        assertTrue(Ui.idleUntil { "Kingdom Tactics hall" in Ui.texts(list.findViewById<View>(R.id.rv_team)!!) && "Kingdom Tactics hall" !in Ui.texts(list.findViewById<View>(R.id.rv_recommend)!!) })
    }

    @Test
    fun readsTheRoomAndMessagesComingIn() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        assertTrue(Ui.idleUntil { "Star Voyage players" in Ui.texts(chat) })
        // Comes from member im10002 into team t1001, the room entered above, so it has to show in
        // the open chat without any action from this user.
        incoming("Fleet meets at nine")
        assertTrue(Ui.idleUntil { "Fleet meets at nine" in Ui.texts(chat) })
    }

    @Test
    fun sendsText() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        val input = chat.findViewById<EditText>(R.id.et_input)!!
        // Leaves the input as the typed text followed by the smile's text code inserted at the
        // cursor, as the next line checks.
        typeAndSmile(chat, input, "Hello all")
        assertEquals("Hello all[微笑]", input.text.toString())
        chat.findViewById<View>(R.id.iv_emoji)!!.performClick() // the panel closes again
        chat.findViewById<View>(R.id.tv_send)!!.performClick()
        // The send clears the input, and the own row shows the same raw text that is stored.
        assertTrue(Ui.idleUntil { input.text.isEmpty() && "Hello all[微笑]" in Ui.texts(chat) })
        assertTrue("Tester" in Ui.texts(chat)) // my row under my nickname
        // The store keeps the emoji as its text code and not as an image.
        assertEquals("Hello all[微笑]", NimStore.get().lastMessage("t1001", SessionTypeEnum.Team).content)
        val bubble = ChatRoom.find(chat.window.decorView, "Hello all[微笑]") as android.widget.TextView
        // The bubble draws the single emoji code as exactly one ImageSpan; two smiles would give
        // two spans.
        assertEquals(1, (bubble.text as android.text.Spanned).getSpans(0, bubble.text.length, android.text.style.ImageSpan::class.java).size)
    }

    @Test
    fun deleteKeyTakesAWholeEmoji() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        val input = chat.findViewById<EditText>(R.id.et_input)!!
        val smile = typeAndSmile(chat, input, "Hi")
        // The smile cell's parent is the emoji RecyclerView, and its adapter exposes the page data
        // and the click callback.
        val keys = (smile.parent as RecyclerView).adapter as EmojiAdapter
        // Calling clickCallback directly skips the view. With the cursor after the smile, the
        // delete removes the whole emoji code in one step, leaving only "Hi".
        keys.clickCallback(keys.data[27]) // the page's delete key
        assertEquals("Hi", input.text.toString())
    }

    /**
     * Climbs the parents until it finds a clickable view, so a tap on an image or text inside a
     * row reaches the row's listener. Some ancestor has to be clickable.
     */
    private fun clickable(view: View): View = if (view.isClickable) view else clickable(view.parent as View)

    /** Types [text] with the cursor after it, opens the emoji panel and taps its first emoji, the smile; returns its cell. */
    private fun typeAndSmile(chat: ChatActivity, input: EditText, text: String): View {
        input.setText(text)
        input.setSelection(input.length()) // the cursor after the typed text
        chat.findViewById<View>(R.id.iv_emoji)!!.performClick()
        // The lookup is scoped to rv_emoji because the chat's toolbar icon has the same id
        // iv_emoji. The wait ends once the panel holds a cell.
        Ui.idleUntil { chat.findViewById<View>(R.id.rv_emoji)!!.findViewById<View>(R.id.iv_emoji) != null }
        // findViewById returns the first iv_emoji in the panel, which is the first emoji.
        return clickable(chat.findViewById<View>(R.id.rv_emoji)!!.findViewById<View>(R.id.iv_emoji)!!).also { it.performClick() }
    }

    /** A small photo on the device. */
    private fun photo(chat: ChatActivity) = File(chat.cacheDir, "shot.png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun sendsAPhotoFromTheCamera() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        chat.findViewById<View>(R.id.iv_more)!!.performClick()
        Ui.idleUntil { "拍照" in Ui.texts(chat) }
        ChatRoom.tap(chat, "拍照")
        // The camera entry starts an activity for a result, and its intent is kept so the result
        // can be fed back to it.
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertNotNull(chat.packageManager.resolveActivity(camera.intent, 0)) // the picker's camera screen is declared, so a device starts it
        val shot = photo(chat)
        // Hands the chat RESULT_OK with the picker's result extras. These are built by
        // PictureSelector.putIntentResult and name the 8x8 PNG by path, real path and mime type,
        // as a camera return would.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = shot.path; realPath = shot.path; mimeType = "image/png" })))
        // The chosen photo is sent as an image message to team t1001.
        assertTrue(Ui.idleUntil { NimStore.get().lastMessage("t1001", SessionTypeEnum.Team)?.msgType == MsgTypeEnum.image })
        assertTrue(Ui.idleUntil { chat.findViewById<View>(R.id.iv_image)?.isShown == true })
    }

    @Test
    fun opensTheRoomsImagesAndSavesOne() {
        ChatRoom.signIn()
        val chat = ChatRoom.enter()
        val shot = photo(chat)
        // An image from another member whose attachment path and file URL both point at the cached
        // 8x8 PNG.
        NimStore.get().receive(IMMessageImpl.create("t1001", SessionTypeEnum.Team, "im10002", MsgTypeEnum.image).apply {
            attachment = ImageAttachment().apply { path = shot.path; url = shot.toURI().toString(); width = 8; height = 8 }
        })
        assertTrue(Ui.idleUntil { chat.findViewById<View>(R.id.iv_image)?.isShown == true })
        clickable(chat.findViewById<View>(R.id.iv_image)!!).performClick()
        val viewer = ChatRoom.open(chat, GroupChatImageActivity::class.java)
        viewer.findViewById<android.view.ViewGroup>(R.id.title_layout)!!.getChildAt(2).performClick() // all images
        // The icon at index 2 of the viewer's title opens the grid of all the room's images.
        val grid = ChatRoom.open(viewer, GroupChatImageListActivity::class.java)
        assertTrue(Ui.idleUntil { grid.findViewById<View>(R.id.iv_image)?.isShown == true })
        clickable(grid.findViewById<View>(R.id.iv_image)!!).performClick()
        // Tapping a grid cell opens the single-image viewer again, on that image.
        val picked = ChatRoom.open(grid, GroupChatImageActivity::class.java)
        picked.findViewById<View>(R.id.ll_save)!!.performClick()
        // WebPage.toast gives the text of the latest toast, and the test waits for the save
        // message.
        assertTrue(Ui.idleUntil { com.dalsalor.zero.main.web.WebPage.toast() == "保存成功" })
    }
}
