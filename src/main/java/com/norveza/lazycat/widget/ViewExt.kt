package com.norveza.lazycat.widget

import android.view.View
import com.norveza.lazycat.R
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.worker.ToastException

/**
 * The listener runs on a pool thread, not the main thread. Its exceptions are caught, and they are
 * dropped when no handler is given (a ToastException's message is shown instead).
 */
@JvmOverloads
fun View.setOnClickListenerInBackground(listener: (View) -> Unit, exceptionHandler: ((Throwable) -> Boolean)? = null) {
    setOnClickListener {
        AppThreadPool.executeOnFixThreadPool {
            try {
                listener(it)
            } catch (ex: Throwable) {
                // As in Worker.onException: a ToastException's message is shown and counts as handled.
                if (ex is ToastException) ThreadUtils.runOnUiThread { ToastMaker.showLong(ex.message ?: "") }
                else exceptionHandler?.invoke(ex)
            }
        }
    }
}

fun View.setOnClickListenerThrottle(listener: (View) -> Unit) {
    setOnClickListener {
        // The last accepted click time is stored in the view's own tag. A view without one reads
        // as 0, so its first click always passes.
        val lastClickTime = it.getTag(R.id.lastClickTime) as? Long ?: 0L
        // Clicks within 1000 ms of the last accepted one are ignored.
        if (lastClickTime < System.currentTimeMillis() - 1000) {
            it.setTag(R.id.lastClickTime, System.currentTimeMillis())
            listener(it)
        }
    }
}

fun View.gone() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }
