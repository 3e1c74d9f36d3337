/*
 * Checks that a running download pauses and resumes as the network comes and goes while the main
 * screen is up. The test reads the callbacks registered with the shadowed ConnectivityManager and
 * calls them by hand: first to report Wi-Fi, then to lose that network, then to report it again. A
 * download record saved through DownloadCenter sits between these calls, and the test polls its
 * status field.
 */
package com.dalsalor.zero.main.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.download.manager.DownloadCenter
import app.download.manager.DownloadTask
import app.testing.BackendRunning
import app.testing.Ui
import app.util.LoginHelper
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.main.home.fragment.MainScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** With the main screen up, a lost network stops the running download and a network back resumes it to the end. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest : BackendRunning() {
    @After
    fun close() = MainScreen.close()

    @Test
    fun aLostNetworkStopsTheDownloadAndItsReturnResumesIt() {
        val app = RuntimeEnvironment.getApplication()
        MainScreen.start()
        val network = ShadowNetwork.newInstance(1)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // The callbacks are read after MainScreen.start(), so any registered while the screen
        // started are included.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Every callback is told the network has Wi-Fi before the download is saved, so the app
        // sees a connection when the download begins.
        callbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        val game = DownloadEntity().apply {
            url = backend.url() + "download/1001.apk"
            gameId = 1001
            platformId = 1
            gameName = "Star Voyage"
            packageName = "com.example.starvoyage"
            md5 = "0".repeat(32)
            path = Constant.DOWNLOAD_PATH + File.separator + DownloadTask.getFileNameByUrl(url) + ".apk"
            key = LoginHelper.createKey(gameId)
            createTime = System.currentTimeMillis()
            status = 1 // downloading
        }
        DownloadCenter.getInstance(app).saveDownload(game)
        // The later checks poll the status of this returned entity, so they rely on DownloadCenter
        // updating this same object.
        val saved = DownloadCenter.getInstance(app).findByGameId(1001)
        callbacks.forEach { it.onLost(network) }
        // After onLost, the status must reach 14 within idleUntil's default wait.
        assertTrue(Ui.idleUntil { saved.status == 14 })
        callbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
        // The longer wait of 400 rounds lets the download run to status 2 once Wi-Fi is back. The
        // file at saved.path must then be non-empty.
        assertTrue(Ui.idleUntil(400) { saved.status == 2 })
        assertTrue(File(saved.path).length() > 0)
    }
}
