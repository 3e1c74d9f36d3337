/*
 * Runs DirectDownloadHandler on a download entity whose md5 is stale, then polls the saved
 * DownloadEntity for status 2 while idling the main looper. The test then expects the md5 to have
 * been replaced with one that matches the downloaded file.
 */
package app.download.handler

import android.os.Looper
import app.download.manager.DownloadCenter
import app.testing.BackendRunning
import app.util.FileUtils
import com.dalsalor.common.db.entity.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A download button's direct download fetches the package; a stale md5 is refreshed from the game detail and the file fetched again. */
@RunWith(RobolectricTestRunner::class)
class DirectDownloadTest : BackendRunning() {
    @Test
    fun staleMd5IsRefreshedAndThePackageFetchedAgain() {
        val stale = "0".repeat(32)
        val entity = DownloadEntity().apply {
            url = backend.url() + "download/1001.apk"
            gameId = 1001
            platformId = 1
            gameName = "Star Voyage"
            packageName = "com.example.starvoyage"
            md5 = stale
        }
        // process must accept the entity; the download itself finishes asynchronously.
        assertTrue(DirectDownloadHandler(RuntimeEnvironment.getApplication()).process(entity))
        val saved = DownloadCenter.getInstance().findByGameId(1001)
        // Up to 400 rounds of 25 ms, about 10 seconds, before the status check fails.
        for (i in 0 until 400) {
            // Idling lets work posted to the main thread run between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (saved.status == 2) break
            Thread.sleep(25)
        }
        assertEquals(2, saved.status)
        assertTrue(saved.md5 != stale)
        // The refreshed md5 must equal the md5 of the file at the saved path.
        assertEquals(saved.md5, FileUtils.getMd5ByPath(saved.path))
    }
}
