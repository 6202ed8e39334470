/*
 * Writes a value to standard output only when the app is a debug build.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.AppUtils

object PrintUtil {
    fun print(any: Any) {
        if (AppUtils.isAppDebug()) {
            println(any)
        }
    }
}
