/*
 * Anchors any BaseDialog subclass to the screen bottom by overriding gravity.
 */
package com.norveza.lazycat.ui.dialog

import android.view.Gravity
import androidx.databinding.ViewDataBinding

abstract class BaseBottomDialog<T : ViewDataBinding> : BaseDialog<T>() {
    override val gravity: Int get() = Gravity.BOTTOM
}
