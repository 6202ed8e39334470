/*
 * Holds two shared executors for background work: a fixed pool of six threads that queues extra
 * tasks, and a cached pool that adds threads as needed and reuses idle ones.
 */
package com.norveza.lazycat.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppThreadPool {

    val fixThreadPool: ExecutorService = Executors.newFixedThreadPool(6)

    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

    fun executeOnFixThreadPool(runnable: () -> Unit) {
        fixThreadPool.execute {
            runnable()
        }
    }

    fun executeOnCachedThreadPool(runnable: () -> Unit) {
        cachedThreadPool.execute {
            runnable()
        }
    }
}
