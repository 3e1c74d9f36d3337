package com.dalsalor.zero.main.download

import android.os.Looper
import androidx.work.WorkManager
import app.download.handler.DirectDownloadHandler
import app.download.handler.InstallHandler
import app.download.manager.DownloadCenter
import app.testing.BackendRunning
import app.testing.Ui
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.zero.main.download.report.RepeatReportWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** At most two downloads run at once, a third waits; a download report that missed the server is sent again later. */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest : BackendRunning() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A download button's first tap on a game (status 0); the record it keeps. */
    private fun tapDownload(id: Int, pkg: String): DownloadEntity {
        val entity = DownloadEntity().apply {
            url = backend.url() + "download/$id.apk"
            gameId = id
            platformId = 1
            gameName = "game $id"
            packageName = pkg
            md5 = "0".repeat(32)
        }
        assertTrue(DirectDownloadHandler(app).process(entity))
        return DownloadCenter.getInstance(app).findByGameId(id)
    }

    @Test
    fun aThirdDownloadWaitsWhileTwoRun() {
        backend.downloadGate = CountDownLatch(1) // a slow line: packages are held
        val first = listOf(tapDownload(1001, "com.example.starvoyage"), tapDownload(1002, "com.example.kingdomtactics"))
        assertTrue(Ui.idleUntil { backend.downloadsWaiting.get() == 2 })
        val third = tapDownload(1003, "com.example.starfarm")
        assertEquals(6, third.status) // waiting
        Ui.idleUntil(20) { false }
        assertEquals(2, backend.downloadsWaiting.get())
        backend.downloadGate.countDown()
        assertTrue(Ui.idleUntil(800) { (first + third).all { it.status == 2 } })
    }

    @Test
    fun aReportThatMissedTheServerIsSentAgainLater() {
        val saved = tapDownload(1003, "com.example.starfarm")
        assertTrue(Ui.idleUntil(400) { saved.status == 2 })
        val port = backend.port()
        backend.stop() // the server is out of reach when the install button is tapped
        InstallHandler(app).process(saved)
        val work = WorkManager.getInstance(app)
        assertTrue(Ui.idleUntil { work.getWorkInfosByTag(RepeatReportWork::class.java.name).get().isNotEmpty() })
        backend = Backend.start(port)
        Thread.sleep(10_000) // the worker's delay, on both clocks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(Ui.idleUntil { backend.events().any { "savegamedownrecord" in it && "\"gameId\":\"1003\"" in it && "\"times\":\"2\"" in it } })
    }
}
