package com.norveza.lazycat.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import kotlin.math.hypot

/**
 * Drags a floating window with the finger. Once a touch moves past the touch slop it moves the
 * window and is consumed; a touch that stays put falls through to the view, so its click listener
 * still fires.
 */
class ItemViewTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    private var downRawX = 0F
    private var downRawY = 0F
    private var downWindowX = 0
    private var downWindowY = 0
    private var dragging = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downWindowX = layoutParams.x
                downWindowY = layoutParams.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && hypot(dx, dy) > ViewConfiguration.get(view.context).scaledTouchSlop) {
                    dragging = true
                    // From here on the view sees no more events, so its press is cleared now.
                    view.isPressed = false
                    view.cancelLongPress()
                }
                if (dragging) {
                    // The window gravity is START | TOP, so x and y grow right and down like the
                    // finger.
                    layoutParams.x = downWindowX + dx.toInt()
                    layoutParams.y = downWindowY + dy.toInt()
                    windowManager.updateViewLayout(view, layoutParams)
                }
            }
        }
        return dragging
    }
}
