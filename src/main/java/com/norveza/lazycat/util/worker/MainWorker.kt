/*
 * Worker whose callback runs on the main thread, inline if already there.
 */
package com.norveza.lazycat.util.worker

class MainWorker<T>(private val callback: () -> T) : Worker<T>(false) {
    override fun working(): T {
        return callback()
    }
}
