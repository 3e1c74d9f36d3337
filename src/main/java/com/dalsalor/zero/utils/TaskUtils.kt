/*
 * Posts Runnables to a Handler on the main looper, either now or after a delay, and removes them
 * again. The extra names, such as post2, runDelayed and runOnMainThreadDelayed, only forward to
 * post, postDelayed and removeCallbacks, so every runnable runs on the main thread whatever the
 * name suggests.
 */
package com.dalsalor.zero.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskUtils {
    private val poolExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    private val singleExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun postDelayed(runnable: Runnable, delayMills: Long) {
        handler.postDelayed(runnable, delayMills)
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    /**
     * Cancels only pending posts of this same Runnable object. An equal but separate instance is
     * not removed.
     */
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /**
     * The object itself, for callers that reach it as a static field.
     */
    @JvmField
    val instance: TaskUtils = this

    fun post2(runnable: Runnable) = post(runnable)

    fun post2Main(runnable: Runnable) = post(runnable)

    fun postDelayed2(runnable: Runnable, delayMills: Long) = postDelayed(runnable, delayMills)

    /**
     * Despite the name, this does not use an executor. Like the other aliases, it posts to the
     * main-thread handler.
     */
    fun runDelayed(runnable: Runnable, delayMills: Long) = postDelayed(runnable, delayMills)

    fun runOnMainThreadDelayed(runnable: Runnable, delayMills: Long) = postDelayed(runnable, delayMills)

    fun removeCallbacks2(runnable: Runnable) = removeCallbacks(runnable)

}
