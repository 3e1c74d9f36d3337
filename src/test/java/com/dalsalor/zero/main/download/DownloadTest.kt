/*
 * Drives downloads against the running backend. Entries are either started through the direct
 * download handler, with the saved record's status polled, or written straight to the store as
 * paused. The download list is reached as a user would, from the main screen's My tab and its
 * third header icon. The tests cover long-press removal, the empty text, resuming, the installer
 * intent with its notification, clearing on the package-added broadcast, launching, and the error
 * report for a missing file.
 */
package com.dalsalor.zero.main.download

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentPersonalBinding
import app.download.handler.DirectDownloadHandler
import app.download.handler.LaunchHandler
import app.download.manager.DownloadCenter
import app.download.manager.DownloadTask
import app.download.manager.notify.DownloadCompletionNotifier
import app.home.player.FragmentCache
import app.testing.BackendRunning
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.zero.app.BTApp
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.huli.R
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.home.fragment.PersonalFragment
import com.dalsalor.common.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import java.io.File

/** The download screen from the My tab, resume and remove, install hand-off, launch, the install broadcast, the error report, notifications. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest : BackendRunning() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The backend serves the game under download/ and the file name, which defaults to the id plus
     * .apk.
     */
    private fun game(id: Int, name: String, pkg: String, file: String = "$id.apk") = DownloadEntity().apply {
        url = backend.url() + "download/" + file
        gameId = id
        platformId = 1
        gameName = name
        packageName = pkg
        md5 = "0".repeat(32) // not yet known: the engine takes it from the game detail
    }

    /** A download button's first tap (status 0), run until the record reaches [status]. */
    private fun download(entity: DownloadEntity, status: Int = 2): DownloadEntity {
        assertTrue(DirectDownloadHandler(app).process(entity))
        // The wait relies on the returned record's status changing as the download runs.
        val saved = DownloadCenter.getInstance().findByGameId(entity.gameId)
        // Each round moves the looper clock 25 ms and sleeps 25 ms, so 400 rounds give the
        // download at least 10 seconds of real time.
        assertTrue(Ui.idleUntil(400) { saved.status == status })
        return saved
    }

    /** A download stopped half way, as the list keeps it (status 7, paused). */
    private fun paused(entity: DownloadEntity) = entity.apply {
        // The path is the download folder plus the name DownloadTask derives from the URL, with
        // .apk added.
        path = Constant.DOWNLOAD_PATH + File.separator + DownloadTask.getFileNameByUrl(url) + ".apk"
        key = LoginHelper.createKey(gameId)
        createTime = System.currentTimeMillis()
        status = 7
        DownloadCenter.getInstance(app).saveDownload(this)
    }

    private fun openDownloads(): DownloadActivity {
        // Cleared so the main screen does not get fragments cached by an earlier test.
        FragmentCache.getInstance().clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        // The My tab's fragment must have a view, because its binding is read from that view next.
        Ui.idleUntil { main.supportFragmentManager.fragments.any { it is PersonalFragment && it.view != null } }
        val personal = main.supportFragmentManager.fragments.first { it is PersonalFragment }
        DataBindingUtil.getBinding<FragmentPersonalBinding>(personal.requireView())!!.thirdHeaderIcon.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(DownloadActivity::class.java, next).setup().get()
    }

    @Test
    fun myTabOpensTheDownloadsWhereALongPressRemovesOne() {
        DownloadCenter.getInstance(app).getAllEntities().forEach { DownloadCenter.getInstance(app).deleteByKey(it.key) } // left by the other tests
        paused(game(1002, "Kingdom Tactics", "com.example.kingdomtactics"))
        val downloads = openDownloads()
        assertTrue(Ui.idleUntil { "Kingdom Tactics" in Ui.texts(downloads) })
        val list = downloads.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Kingdom Tactics" in Ui.texts(it) }
        row.performLongClick()
        // The long press opens the screen's popup, and its remove item deletes the entry.
        downloads.popupWindow.contentView.findViewById<View>(R.id.tv_uninstall)!!.performClick()
        assertTrue(Ui.idleUntil { "Kingdom Tactics" !in Ui.texts(downloads) })
        assertTrue("暂无数据" in Ui.texts(downloads)) // the list is empty now
        assertNull(DownloadCenter.getInstance(app).findByGameId(1002))
    }

    @Test
    fun aDownloadAddedToTheEmptyListHidesTheEmptyText() {
        DownloadCenter.getInstance(app).getAllEntities().forEach { DownloadCenter.getInstance(app).deleteByKey(it.key) }
        val downloads = openDownloads()
        // The empty text is waited on first, so the later check proves that the event removed it.
        assertTrue(Ui.idleUntil { "暂无数据" in Ui.texts(downloads) })
        paused(game(1001, "Star Voyage", "com.example.starvoyage"))
        EventBus.getDefault().post("", "refresh_download") // as the download engine does
        assertTrue(Ui.idleUntil { "Star Voyage" in Ui.texts(downloads) })
        assertFalse("暂无数据" in Ui.texts(downloads))
    }

    @Test
    fun aPausedDownloadResumesFromItsButtonAndFinishes() {
        paused(game(1001, "Star Voyage", "com.example.starvoyage"))
        val downloads = openDownloads()
        assertTrue(Ui.idleUntil { "Star Voyage" in Ui.texts(downloads) })
        downloads.findViewById<View>(R.id.btn_download)!!.performClick() // the newest row
        val saved = DownloadCenter.getInstance(app).findByGameId(1001)
        assertTrue(Ui.idleUntil(400) { saved.status == 2 })
        // A non-empty file shows that bytes were written, not just that the status was set.
        assertTrue(File(saved.path).length() > 0)
    }

    @Test
    fun aFinishedDownloadIsHandedToTheInstallerAndNotified() {
        // the app is in the foreground (the process lifecycle only follows the first test's application)
        BTApp.getInstances().resumeStatus.value = true
        val saved = download(game(1003, "Star Farm", "com.example.starfarm"))
        // Drains the activities the application started until one has ACTION_VIEW, skipping any
        // others; the sequence ends, giving null, once the queue is empty.
        val install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals(com.luck.picture.lib.tools.PictureFileUtils.parUri(app, File(saved.path)), install.data) // through the file provider
        val notes = shadowOf(DownloadCompletionNotifier.getInstance(app).manager).allNotifications
        assertTrue(notes.any { it.extras.getString("android.title") == "Star Farm" && it.extras.getString("android.text") == app.getString(R.string.download_notify_finished) })
    }

    @Test
    fun anInstalledGameIsLaunchedAndTheInstallBroadcastClearsItsRecord() {
        val saved = download(game(1003, "Star Farm", "com.example.starfarm"))
        val apk = File(saved.path)
        // Registering the package and a launcher activity makes the game look installed and
        // launchable to the package manager.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.example.starfarm" })
        shadowOf(app.packageManager).addActivityIfNotPresent(android.content.ComponentName("com.example.starfarm", "com.example.starfarm.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(android.content.ComponentName("com.example.starfarm", "com.example.starfarm.Main"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The broadcast names the game's package in its data URI.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starfarm")))
        // The wait's result is unchecked; the asserts below state what the broadcast must have
        // done.
        Ui.idleUntil { DownloadCenter.getInstance(app).findByGameId(1003) == null }
        assertNull(DownloadCenter.getInstance(app).findByGameId(1003))
        assertFalse(apk.exists())
        assertEquals(3, saved.status)
        // Empties the queue of started activities, so the next read sees only the launch.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(LaunchHandler(app).process(saved))
        assertEquals("com.example.starfarm", shadowOf(app).nextStartedActivity!!.component!!.packageName)
    }

    @Test
    fun aMissingPackageFailsAndIsReported() {
        // The URL points at missing.apk, and the wait is for status 5 rather than 2.
        val saved = download(game(1002, "Kingdom Tactics", "com.example.kingdomtactics", "missing.apk"), status = 5)
        // The error report is found among the backend's logged events by its path and the game id.
        assertTrue(Ui.idleUntil { backend.events().any { "gamedownload/error/msg" in it && "1002" in it } })
        assertEquals(5, saved.status)
    }
}
