/*
 * Adds a Fragment-scoped hook that inflates the binding and returns its root view.
 */
package com.norveza.lazycat.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

interface FragmentViewBinding<T: ViewDataBinding>: InitViewBinding<T> {
    fun Fragment.onBaseCreateView(layoutInflater: LayoutInflater, container: ViewGroup?): View
}
