/*
 * Calls DeviceViewModel.requestDeviceInit against the backend replacement and checks for code 0
 * and a non-empty guest id. register polls the returned LiveData, idling the main looper so that
 * posted values land.
 */
package app.startup.viewmodel

import android.os.Looper
import app.testing.BackendRunning
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.init.AppDeviceInitBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device registers with the backend (through the app's Retrofit client) and gets a guest id back. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest : BackendRunning() {
    private fun register(): BaseDataModel<AppDeviceInitBean?> {
        val live = DeviceViewModel().requestDeviceInit()
        // 200 rounds of 25 ms, about 5 seconds; the return inside let leaves register as soon as a
        // value is posted.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { return it }
            Thread.sleep(25)
        }
        // Reached only if no value was posted within the polling window.
        throw AssertionError("no answer from appdevice/init")
    }

    @Test
    fun deviceInitGivesAGuestId() {
        val answer = register()
        assertEquals(0, answer.code)
        assertTrue(answer.data!!.guestid.isNotEmpty())
    }
}
