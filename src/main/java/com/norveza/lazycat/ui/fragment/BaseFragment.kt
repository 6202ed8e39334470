/*
 * Base fragment whose view and binding come from a FragmentViewBindingDelegate. onCreateView
 * forwards to onBaseCreateView, which hands off to the delegate, and binding reads from it.
 * checkLogin lets subclasses gate actions behind VIP status.
 */
package com.norveza.lazycat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.FragmentViewBinding
import com.norveza.lazycat.ui.activity.FragmentViewBindingDelegate
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity

/**
 * 基础Fragment，binding由FragmentViewBindingDelegate创建
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), FragmentViewBinding<T> {

    private val delegate = FragmentViewBindingDelegate<T>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onBaseCreateView(inflater, container)
    }

    /**
     * 统一处理Fragment权限
     */
    protected fun checkLogin(from: String): Boolean {
        // Returns true only for VIP users. Otherwise it opens the VIP screen with from for
        // logged-in users or login for others, and returns false so the caller stops.
        if (!UserInstance.isVip()) {
            if (UserInstance.isLogin()) {
                VipActivity.startActivity(requireContext(), from)
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
            return false
        }
        return true
    }

    /**
     * Read from the delegate on every access rather than cached here.
     */
    override val binding: T
        get() = delegate.binding

    override fun Fragment.onBaseCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inside with(delegate) the call is looked up on the delegate first, so the delegate
        // inflates the view and keeps its binding.
        return with(delegate) {
            onBaseCreateView(layoutInflater, container)
        }
    }

}
