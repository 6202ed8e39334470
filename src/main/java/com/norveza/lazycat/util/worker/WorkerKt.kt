/*
 * Binds workers to a lifecycle owner, starting them as one series and cancelling them on destroy,
 * or at once if the owner is already destroyed.
 */
@file:JvmName("WorkerKt")

package com.norveza.lazycat.util.worker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.startWork(vararg workers: Worker<*>) {
    // An owner that is already destroyed sends no further ON_DESTROY, so the workers are cancelled
    // here and never started.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        workers.forEach { it.cancel() }
        return
    }
    lifecycle.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    workers.forEach {
                        it.cancel()
                    }
                }
            }
        },
    )
    Worker.startWorkerSeries(*workers)
}
