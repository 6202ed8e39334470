/*
 * Triggers short haptic feedback, doing nothing when the vibrator service is missing or the device
 * has no vibrator. Each method uses the newest vibration API the running SDK level supports.
 */
package com.norveza.lazycat.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {
    fun vibrateTick(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) return
        // API 29 and up use the predefined tick; API 26 to 28 use a 12 ms one-shot at amplitude
        // 50; older devices get a plain 12 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(12, 50))
        } else {
            vibrator.vibrate(12)
        }
    }

    fun vibrate(context: Context, duration: Long) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The duration is in milliseconds and is played at the device's default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration)
        }
    }
}
