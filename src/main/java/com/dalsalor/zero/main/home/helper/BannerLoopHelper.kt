package com.dalsalor.zero.main.home.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Calls the observer every 3 s on the main thread until stopped or the scope ends.
 */
class BannerLoopHelper(val lifecycleScope: CoroutineScope) {

    private var running = AtomicBoolean(false)

    private var lastSwitchTime = 0L

    private var observer: (() -> Unit)? = null

    /**
     * A switch recorded within 500 ms of a tick makes that tick skip the observer.
     */
    fun recordSwitchTime() {
        lastSwitchTime = System.currentTimeMillis()
    }

    fun setObserver(observer: () -> Unit) {
        this.observer = observer
    }

    fun start() {
        // Calling start while already running does nothing.
        if (running.get()) {
            return
        }
        running.set(true)
        lifecycleScope.launch(Dispatchers.Default) {
            while (lifecycleScope.isActive && running.get()) {
                delay(LOOP_INTERVAL)
                withContext(Dispatchers.Main) {
                    // Skip this tick if a switch was recorded less than 500 ms ago
                    if (System.currentTimeMillis() - lastSwitchTime < 500){
                        return@withContext
                    }
                    observer?.invoke()
                }
            }
        }
    }

    fun stop() {
        // The loop sees this only after its current delay ends, and that tick may still call the
        // observer.
        running.set(false)
    }

    companion object {
        private const val LOOP_INTERVAL = 3000L
    }
}
