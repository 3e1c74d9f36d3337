package app.testing

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.backend.Backend

/** The backend replacement, started once per test class and pointed at by the app. */
abstract class BackendRunning {
    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("huli.server", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}

/** What most test classes share: the backend replacement, and signing out after each test. */
abstract class BackendTest : BackendRunning() {
    @After
    fun signOut() = Ui.signOut()
}
