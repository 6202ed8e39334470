/*
 * Makes an activity's status bar transparent with content laid out behind it, and picks dark icons
 * for light backgrounds or light icons for dark ones.
 */
package com.norveza.lazycat.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    fun setTransparentStatusBar(activity: Activity, darkIcons: Boolean = true) {
        activity.window.apply {
            // Clearing the translucent flag and drawing bar backgrounds are needed for
            // statusBarColor to take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            // Starts from the current visibility bits so unrelated flags are kept.
            var flags = decorView.systemUiVisibility
            if (darkIcons) {
                // 深色图标，适合浅色背景
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Clears the light-status-bar bit, so icons turn light.
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = flags
        }
    }
}
