/*
 * Inflates the binding by reflection. It takes the first type argument of the activity's generic
 * superclass, calls that class's static inflate(LayoutInflater), keeps the result and sets its
 * root as the content view.
 */
package com.norveza.lazycat.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

class ActivityViewBindingDelegate<T : ViewDataBinding> : ActivityViewBinding<T> {
    private lateinit var _binding: T
    override val binding: T
        get() = _binding

    override fun Activity.bindContentView() {
        _binding = parseBinding(layoutInflater, this::class.java)
        setContentView(_binding.root)
    }

    /**
     * Needs the direct superclass to be parameterized with the binding first, as in
     * BaseActivity<ActAboutUsBinding>.
     */
    private fun parseBinding(layoutInflater: LayoutInflater, cla: Class<*>): T {
        val superCla = cla.genericSuperclass
        val type = (superCla as ParameterizedType).actualTypeArguments[0]
        type as Class<*>
        val inflate = type.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, layoutInflater) as T
    }
}
