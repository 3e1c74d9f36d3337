package app.testing

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.backend.Backend

/** What most test classes share: the backend replacement, started once per class and pointed at by the app, and signing out after each test. */
abstract class BackendTest {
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

    @After
    fun signOut() = Ui.signOut()
}
