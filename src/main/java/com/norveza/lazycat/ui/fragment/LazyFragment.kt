/*
 * Runs the subclass's loadData at most once per view lifetime: onViewCreated and onResume both try
 * it, and it fires only when the view exists and userVisibleHint is true.
 */
package com.norveza.lazycat.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

/**
 * 支持懒加载的Fragment
 * 在Fragment的onViewCreated和onResume中触发，请不要在Fragment的onCreate和onResume里面直接加载数据
 */
abstract class LazyFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var isViewCreated = false
    private var isFirstVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        tryLoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting both flags lets a recreated view load its data again.
        isViewCreated = false
        isFirstVisible = true
    }

    private fun tryLoadData() {
        if (userVisibleHint && isViewCreated && isFirstVisible) {
            loadData()
            isFirstVisible = false
        }
    }

    protected abstract fun loadData()
}
