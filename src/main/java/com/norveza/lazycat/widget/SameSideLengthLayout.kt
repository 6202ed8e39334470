package com.norveza.lazycat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout whose height follows its width, so a grid cell of width w is w × w.
 */
class SameSideLengthLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for both sides; the height spec from the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
