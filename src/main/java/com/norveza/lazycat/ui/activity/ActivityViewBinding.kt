/*
 * Contract for inflating a binding and setting it as an activity's content view.
 */
package com.norveza.lazycat.ui.activity

import android.app.Activity
import androidx.databinding.ViewDataBinding

interface ActivityViewBinding<T : ViewDataBinding> : InitViewBinding<T> {

    fun Activity.bindContentView()
}
