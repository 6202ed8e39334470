/*
 * Declares the read-only binding that holders of an inflated ViewDataBinding of type T expose.
 */
package com.norveza.lazycat.ui.activity

import androidx.databinding.ViewDataBinding

interface InitViewBinding<T: ViewDataBinding> {
    val binding: T
}
