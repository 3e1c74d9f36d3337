/*
 * Exercises GameCommentActivity, the review editor. open() starts it for a new review and waits
 * until it is ready, and write() sets stars and text. pick() taps the add slot and answers the
 * picker's request with a LocalMedia, which drives the image or video path. Published reviews are
 * then looked for on the detail screen's evaluation tab via GameInfoTest.open, or read back from
 * the backend through the app's httpServer. Every test signs in first, and the draft test depends
 * on the first editor being destroyed before the second is opened.
 */
package com.dalsalor.zero.main.game.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.testing.BackendTest
import app.testing.Taps
import app.testing.Ui
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.custom.dkplayer.DkPlayerView
import com.dalsalor.huli.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** Writing a rated review with a picture or a video from the picker, editing one's own review, the draft kept in the local database, and the checks before publishing. */
@RunWith(RobolectricTestRunner::class)
class GameCommentTest : BackendTest() {
    /**
     * With comment_id -1 no saved review is loaded. The edit test passes a real id instead.
     */
    private fun open(): ActivityController<GameCommentActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameCommentActivity::class.java)
            .putExtra("title", "Star Voyage").putExtra("game_id", 1001).putExtra("game_name", "Star Voyage").putExtra("comment_id", -1)
        val c = Robolectric.buildActivity(GameCommentActivity::class.java, intent).setup()
        // The visible publish button is taken as the sign that the editor has finished loading.
        check(Ui.idleUntil { c.get().findViewById<View>(R.id.tv_commit)!!.visibility == View.VISIBLE })
        return c
    }

    private fun write(a: Activity, stars: Float, text: String) {
        // A rating of 0f means no stars, which the validation test relies on.
        a.findViewById<RatingBar>(R.id.rating_bar)!!.rating = stars
        a.findViewById<EditText>(R.id.et_content)!!.setText(text)
    }

    private fun pickPicture(a: GameCommentActivity) {
        val file = File(a.cacheDir, "shot.png")
        // An 8x8 PNG is really written, so the file exists and can be read when its upload starts;
        // the failed-upload test uses a path that is never written.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(a, LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" })
    }

    /** Taps the add slot and hands [media] back as the picker's result. */
    private fun pick(a: GameCommentActivity, media: LocalMedia) {
        // Child 0 of rv_images must be the add slot, so pick only works before the list holds
        // other items at its head.
        a.findViewById<RecyclerView>(R.id.rv_images)!!.getChildAt(0).findViewById<View>(R.id.iv_upload)!!.performClick()
        // Hands the intent the tap started back to onActivityResult with RESULT_OK, packed by
        // PictureSelector.putIntentResult. If the tap started no activity, the intent lookup fails
        // with a null pointer.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    @Test
    fun ratedReviewWithAPictureIsPublishedAndListed() {
        Ui.signIn()
        val a = open().get()
        write(a, 4f, "Fleets feel great and guild wars are fun")
        pickPicture(a)
        // Two things are waited for before publishing: two items in the list, and no "uploading"
        // label. Publishing earlier would make the editor wait on the upload, as the failed-upload
        // test shows.
        assertTrue(Ui.idleUntil { a.findViewById<RecyclerView>(R.id.rv_images)!!.adapter!!.itemCount == 2 && Ui.texts(a).none { it == "uploading" } })
        a.findViewById<View>(R.id.tv_commit)!!.performClick()
        // The editor finishing is taken as the publish having gone through.
        assertTrue(Ui.idleUntil { a.isFinishing })
        val detail = GameInfoTest.open(1001)
        // Pager index 1 is the evaluation tab that commentFragment shows.
        detail.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        assertTrue(Ui.idleUntil { Taps.find(detail.commentFragment!!.requireView(), "Fleets feel great and guild wars are fun") != null })
    }

    @Test
    fun anUnsentReviewIsKeptAsADraftAndRestored() {
        Ui.signIn()
        // Pausing, stopping and destroying the first editor with text and 3 stars leaves a draft.
        // The second open() finds it even though comment_id is -1 again.
        open().apply { write(get(), 3f, "A draft that is long enough to keep") }.pause().stop().destroy()
        val again = open().get()
        assertTrue(Ui.idleUntil { again.findViewById<EditText>(R.id.et_content)!!.text.toString() == "A draft that is long enough to keep" })
        assertEquals(3f, again.findViewById<RatingBar>(R.id.rating_bar)!!.rating)
    }

    @Test
    fun aReviewNeedsStarsAndFifteenCharacters() {
        Ui.signIn()
        val a = open().get()
        // Stars are checked before length: 0 stars with long enough text still gives
        // please_rate_extra.
        write(a, 0f, "Long enough text for a review")
        a.findViewById<View>(R.id.tv_commit)!!.performClick()
        assertEquals(a.getString(R.string.please_rate_extra), Taps.toast())
        // "Too short" has 9 characters, under the 15 that comment_least_15_words names.
        write(a, 5f, "Too short")
        a.findViewById<View>(R.id.tv_commit)!!.performClick()
        assertEquals(a.getString(R.string.comment_least_15_words), Taps.toast())
        // Neither refusal closes the editor.
        assertTrue(!a.isFinishing)
    }

    @Test
    fun aVideoReviewIsUploadedWithItsCoverAndListed() {
        Ui.signIn()
        val c = open()
        val a = c.get()
        write(a, 5f, "A short clip of the guild war finale")
        // The clip holds 4096 zero bytes and is not a real video. Its duration (20000 ms) and a
        // 32x18 frame at time 1 come only from the ShadowMediaMetadataRetriever entries registered
        // for this exact path.
        val clip = File(a.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) }
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        pick(a, LocalMedia().apply { path = clip.path; realPath = clip.path; mimeType = "video/mp4" })
        // A picked video shows the fl_video area rather than another image item.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fl_video)!!.visibility)
        a.findViewById<View>(R.id.tv_commit)!!.performClick()
        assertTrue(Ui.idleUntil { a.isFinishing })
        c.pause().stop().destroy()
        assertTrue(clip.exists()) // a small clip is sent as it is, and stays the user's
        val detail = GameInfoTest.open(1001)
        detail.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        // The let yields null while the row is missing, hence == true. The row's media_container
        // being visible shows that the video came back with the listed review.
        assertTrue(Ui.idleUntil { Taps.find(detail.commentFragment!!.requireView(), "A short clip of the guild war finale")
            ?.let { (it.parent.parent as View).findViewById<View>(R.id.media_container)!!.visibility == View.VISIBLE } == true })
    }

    @Test
    fun aVideoWhoseFrameCannotBeReadIsStillShown() {
        Ui.signIn()
        val a = open().get()
        val clip = File(a.cacheDir, "noframe.mp4").apply { writeBytes(ByteArray(4096)) }
        // Only a duration is registered here and no frame, so reading a cover fails, yet the video
        // area must still show.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        pick(a, LocalMedia().apply { path = clip.path; realPath = clip.path; mimeType = "video/mp4" })
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.fl_video)!!.visibility)
    }

    @Test
    fun aVideoWithAChineseNameIsRenamedInItsOwnFolder() {
        Ui.signIn()
        val a = open().get()
        // The folder name contains a dot; the assertion requires the renamed copy to stay in this
        // same folder.
        val folder = File(a.cacheDir, "clips.v2").apply { mkdirs() }
        val clip = File(folder, "决战.mp4").apply { writeBytes(ByteArray(4096)) }
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        pick(a, LocalMedia().apply { path = clip.path; realPath = clip.path; mimeType = "video/mp4" })
        // The player's url is the path the editor handed it after renaming.
        val shown = File(a.findViewById<DkPlayerView>(R.id.video_player)!!.url)
        // The name must be digits followed by .mp4, so the non-ASCII name is replaced; shown.path
        // is printed if the check fails.
        assertTrue(shown.path, shown.exists() && shown.parentFile == folder && shown.name.matches(Regex("\\d+\\.mp4")))
    }

    @Test
    fun aFailedUploadEndsTheWaitToPublish() {
        Ui.signIn()
        val a = open().get()
        write(a, 4f, "Fleets feel great and guild wars are fun")
        val gone = File(a.cacheDir, "gone.png") // removed before it could be sent
        pick(a, LocalMedia().apply { path = gone.path; realPath = gone.path; mimeType = "image/png" })
        a.findViewById<View>(R.id.tv_commit)!!.performClick() // waits for the upload
        // Tapping publish while the upload is pending shows a waiting dialog at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Ui.idleUntil { !ShadowDialog.getLatestDialog().isShowing })
        // The failed upload closes the wait and shows system_error instead of publishing.
        assertEquals(a.getString(R.string.system_error), Taps.toast())
    }

    @Test
    fun anOwnReviewIsEditedFromItsNotice() {
        Ui.signIn()
        val api = BTApp.getInstances().httpServer
        // Seeds a 2-star review straight through the backend, without the editor. blockingFirst
        // waits for the reply.
        api.addComment(BasePresenter.setPostParams(hashMapOf<String, Any>("commentType" to 1, "relationId" to 1001, "type" to 1, "starNum" to 2,
            "content" to "First take: the fleets feel slow"))).blockingFirst()
        // Finds the new review's id by its content on page 1 (10 per page); first throws
        // NoSuchElementException if it is not there.
        val id = api.getCommentPage(BasePresenter.setGetParams(hashMapOf<String, Any>("relationId" to 1001, "pageNo" to 1, "pageSize" to 10)))
            .blockingFirst().data!!.dataPage.result.first { it.content == "First take: the fleets feel slow" }.id
        // as a system notice of action 5 opens it (SystemMessageFragment)
        val intent = Intent(RuntimeEnvironment.getApplication(), GameCommentActivity::class.java)
            .putExtra("title", "Star Voyage").putExtra("game_id", 1001).putExtra("game_name", "Star Voyage").putExtra("comment_id", id)
        val a = Robolectric.buildActivity(GameCommentActivity::class.java, intent).setup().get()
        // Given that id, the editor loads the saved text before anything is written over it.
        assertTrue(Ui.idleUntil { a.findViewById<EditText>(R.id.et_content)!!.text.toString() == "First take: the fleets feel slow" })
        write(a, 4f, "Second take: the fleets feel fine after the patch")
        pickPicture(a)
        assertTrue(Ui.idleUntil { a.findViewById<RecyclerView>(R.id.rv_images)!!.adapter!!.itemCount == 2 && Ui.texts(a).none { it == "uploading" } })
        a.findViewById<View>(R.id.tv_commit)!!.performClick()
        assertTrue(Ui.idleUntil { a.isFinishing })
        // Reads the review back from the backend rather than the screen, so both the new text and
        // the 4 stars must have been saved.
        val saved = api.getCommentDetail(BasePresenter.setGetParams(hashMapOf<String, Any>("commentId" to id))).blockingFirst().data!!
        assertEquals("Second take: the fleets feel fine after the patch" to 4f, saved.content to saved.starNum)
        // An img starting with http shows that the local picture was uploaded and replaced by a
        // remote address.
        assertTrue(saved.img, saved.img.startsWith("http"))
    }
}
