/*
 * Wraps one callback in a FutureTask that runs at most once, on a cached pool thread or on the UI
 * thread, and reports any failure on the UI thread. startWork only launches the task, while
 * startAndWait launches it, then blocks on the future and returns a Result. A ToastException
 * becomes a long toast; other errors go to the optional handler. Companion helpers chain workers
 * in order or start them together, off the caller's thread.
 */
package com.norveza.lazycat.util.worker

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.ToastMaker
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

abstract class Worker<T>(private val runOnBackground: Boolean) {
    var exceptionHandler: ((Throwable?) -> Boolean)? = null

    /**
     * JvmName keeps this setter's JVM signature from clashing with the property's generated
     * setter.
     */
    @JvmName("changeExceptionHandler")
    fun setExceptionHandler(handler: (Throwable?) -> Boolean) { exceptionHandler = handler }

    @Throws(IOException::class)
    protected abstract fun working(): T
    protected val future = FutureTask { working() }

    protected open fun onException(e: Throwable?): Boolean {
        if (e is ToastException) {
            e.message?.let {
                ToastMaker.showLong(it)
            }
            return true
        }
        // A missing handler yields false, so the failure counts as unhandled.
        return exceptionHandler?.invoke(e) == true
    }

    fun startWork() {
        if (runOnBackground) {
            AppThreadPool.apply {
                cachedThreadPool.execute(::runFuture)
            }
        } else {
            if (ThreadUtils.isMainThread()) {
                runFuture()
            } else {
                ThreadUtils.runOnUiThread(::runFuture)
            }
        }
    }

    private fun runFuture() {
        // A task already done has reported its result once; a repeated startAndWait only reads it.
        if (future.isDone) return
        future.run()
        if (future.isCancelled) return
        val e = runCatching {
            // get rethrows a failure of working() wrapped in ExecutionException, which is why the
            // handler receives its cause.
            future.get()
        }.exceptionOrNull()
        e?.also {
            ThreadUtils.runOnUiThread {
                if (!onException(it.cause) && AppUtils.isAppDebug()) {
                    it.printStackTrace()
                }
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun waitDone(): T {
        return future.get()
    }

    fun startAndWait(): Result<T> {
        startWork()
        // Checked after startWork, so a worker cancelled earlier gets a failure here without
        // calling get.
        if (future.isCancelled) {
            return Result.failure(CancellationException("已取消"))
        }
        return runCatching {
            waitDone()
        }
    }

    fun cancel() {
        println("取消任务:${this} 取消前是否完成:${future.isDone}")
        if (!future.isDone) {
            future.cancel(true)
            onCancel()
        }
    }

    protected open fun onCancel() {

    }

    fun getResult() = runCatching {
        // A zero timeout keeps this from blocking: an unfinished task yields a failed Result
        // instead of waiting.
        future.get(0, TimeUnit.SECONDS)
    }

    companion object {
        fun startWorkerSeries(vararg workers: Worker<*>) {
            AppThreadPool.executeOnCachedThreadPool {
                for (worker in workers) {
                    // The loop stops at the first worker whose Result is a failure, so later
                    // workers never start.
                    if (worker.startAndWait().isFailure) {
                        break
                    }
                }
            }
        }

        fun startWorkerParallel(vararg workers: Worker<out Any>) {
            AppThreadPool.executeOnCachedThreadPool {
                for (worker in workers) {
                    worker.startWork()
                }
            }
        }
    }
}
