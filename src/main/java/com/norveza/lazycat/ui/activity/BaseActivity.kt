/*
 * Base activity that makes the status bar transparent, then inflates its binding through the
 * delegated ActivityViewBinding before subclass setup runs. It also offers a VIP check.
 */
package com.norveza.lazycat.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.StatusBarUtil

abstract class BaseActivity<T: ViewDataBinding> : AppCompatActivity(), ActivityViewBinding<T> by ActivityViewBindingDelegate() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentStatusBar(this, true)
        bindContentView()
    }

    /**
     * Returns whether the user is VIP, because apply returns the original boolean. If not, it
     * opens the VIP page with `from` when logged in, or the login page otherwise.
     */
    protected fun checkLogin(from: String): Boolean {
        return UserInstance.isVip().apply {
            if(!this) {
                if(UserInstance.isLogin()) {
                    VipActivity.startActivity(this@BaseActivity, from)
                } else {
                    startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
                }
            }
        }
    }
}
