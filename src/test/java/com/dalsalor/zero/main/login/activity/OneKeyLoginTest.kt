package com.dalsalor.zero.main.login.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-key login finds the carrier sign-in unavailable, opens the SMS login instead and closes its host. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    @Test
    fun unavailableOneKeyFallsBackToSmsLogin() {
        val host = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }
}
