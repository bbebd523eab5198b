/*
 * Checks two shared helpers the way callers use them. TransformerFactory.forActivity must deliver
 * items on the activity's main thread and complete the stream when the activity pauses.
 * LifecycleService must move its lifecycle through CREATED, STARTED and DESTROYED as Robolectric
 * drives create, startCommand and destroy.
 */
package com.cb.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.rx.transform.TransformerFactory
import com.library.common.service.LifecycleService
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Rx transformers and the lifecycle service as their callers use them. */
@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {
    @Test
    fun activityTransformerDeliversOnMainAndEndsWhenTheActivityPauses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val thread = AtomicReference<Thread>()
        Observable.just(1).compose(TransformerFactory.forActivity(controller.get()))
            .subscribe { thread.set(Thread.currentThread()) }
        // Delivery may be posted rather than immediate, so the test waits for it before comparing
        // threads.
        AppTestBase.await { thread.get() != null }
        assertEquals(controller.get().mainLooper.thread, thread.get())

        val ended = AtomicBoolean()
        // Observable.never neither emits nor completes, so the completion seen after pause can
        // only come from the transformer.
        Observable.never<Int>().compose(TransformerFactory.forActivity(controller.get()))
            .subscribe({}, {}, { ended.set(true) })
        assertFalse(ended.get())
        controller.pause()
        assertTrue(ended.get())
    }

    /**
     * An empty subclass, so that only LifecycleService's own callbacks move the state.
     */
    class PlainService : LifecycleService()

    @Test
    fun lifecycleServiceFollowsItsCallbacks() {
        val controller = Robolectric.buildService(PlainService::class.java).create()
        val service = controller.get()
        assertEquals(Lifecycle.State.CREATED, service.lifecycle.currentState)
        controller.startCommand(0, 1)
        assertEquals(Lifecycle.State.STARTED, service.lifecycle.currentState)
        controller.destroy()
        assertEquals(Lifecycle.State.DESTROYED, service.lifecycle.currentState)
    }
}
