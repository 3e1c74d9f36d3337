package app.startup.viewmodel

import android.os.Looper
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.init.AppDeviceInitBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** 1-S4: the device registers with the backend (through the app's Retrofit client) and gets a guest id back. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(0)
            System.setProperty("huli.server", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun register(): BaseDataModel<AppDeviceInitBean?> {
        val live = DeviceViewModel().requestDeviceInit()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from appdevice/init")
    }

    @Test
    fun deviceInitGivesAGuestId() {
        val answer = register()
        assertEquals(0, answer.code)
        assertTrue(answer.data!!.guestid.isNotEmpty())
    }
}
