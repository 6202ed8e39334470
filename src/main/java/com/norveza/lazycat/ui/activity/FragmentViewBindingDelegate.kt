/*
 * Inflates a fragment's data binding by reflection and keeps it for the binding property. The
 * first type argument of the fragment's generic superclass names the binding class. Its static
 * inflate(LayoutInflater, ViewGroup, boolean) is called, and reading binding before
 * onBaseCreateView throws.
 */
package com.norveza.lazycat.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

class FragmentViewBindingDelegate<T: ViewDataBinding>: FragmentViewBinding<T> {
    private lateinit var _binding: T
    override val binding: T
        get() = _binding

    @Suppress("UNCHECKED_CAST")
    override fun Fragment.onBaseCreateView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        // javaClass is the fragment receiver's class, so the fragment must directly extend a
        // parameterized type whose first argument is the binding class.
        this@FragmentViewBindingDelegate._binding = parseBinding(layoutInflater, javaClass, container)
        return this@FragmentViewBindingDelegate._binding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseBinding(layoutInflater: LayoutInflater, cla: Class<*>, container: ViewGroup?): T {
        val type = (cla.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getMethod("inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType)
        // The receiver is null because inflate is static, and false keeps the root off the
        // container.
        return method.invoke(null, layoutInflater, container, false) as T
    }
}
