/*
 * Provides shared background executors and helpers for running work on the main thread. Background
 * tasks go either to an unbounded cached pool or to a single serial worker, and both are built
 * from one factory that logs each new thread. Main-thread work goes through a Handler that is
 * created on first use; runOnMainThread runs the task at once when already on the main thread and
 * queues it otherwise.
 */
package com.library.common.handler

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object ThreadPool {
    @JvmStatic
    val cachedThreadPool: ExecutorService

    @JvmStatic
    val singleThreadPool: ExecutorService

    /**
     * Created on first access, so the main Looper is looked up only once something is posted.
     */
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    init {
        // Both pools share one factory, so thread numbering runs on across them
        val threadFactory = ThreadFactoryImpl()
        cachedThreadPool = Executors.newCachedThreadPool(threadFactory)
        singleThreadPool = Executors.newSingleThreadExecutor(threadFactory)
    }

    @JvmStatic
    fun postToMainDelayed(delay: Long, runnable: Runnable) {
        mainHandler.value.postDelayed(runnable, delay)
    }

    @JvmStatic
    fun execute(runnable: Runnable) {
        cachedThreadPool.execute(runnable)
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // Running inline keeps the call synchronous on the main thread, whereas a posted task
        // always waits for a later loop turn.
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler.value.post(runnable)
        }
    }

    class ThreadFactoryImpl : ThreadFactory {
        val threadNumber = AtomicInteger(0)
        override fun newThread(runnable: Runnable?): Thread {
            val newThread = Thread(runnable)
            // The counter shows up only in this log line, and the thread keeps its default name.
            Log.i("ThreadPool", "ThreadFactoryImpl: " + newThread.name + '-' + threadNumber.getAndIncrement())
            return newThread
        }
    }

}
