/*
 * Shows short or long toasts using the application context from Utils.getApp, so callers pass no
 * Context.
 */
package com.norveza.lazycat.util

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastMaker {
    fun showShort(text: CharSequence) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }

    fun showLong(text: CharSequence) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show()
    }
}
