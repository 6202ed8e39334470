/*
 * Worker whose callback always runs on a cached pool thread.
 */
package com.norveza.lazycat.util.worker

class BackgroundWorker<T>(private val callback: () -> T) : Worker<T>(true) {
    override fun working(): T {
        return callback()
    }
}
