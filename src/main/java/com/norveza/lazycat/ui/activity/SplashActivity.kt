/*
 * Opens the app database on a pool thread and logs how long that took. It then keeps the splash up
 * for at least 125 ms in total before starting MainActivity and finishing. Back presses are
 * ignored while this runs.
 */
package com.norveza.lazycat.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.norveza.lazycat.databinding.ActSplashBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.util.AppThreadPool

class SplashActivity : BaseActivity<ActSplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppThreadPool.executeOnFixThreadPool {
            val start = System.currentTimeMillis()
            AppDatabase.getDatabase(this)
            val cost = System.currentTimeMillis() - start
            LogUtils.d("升级数据库耗时:" + cost + "ms")
            // If opening took 40 ms, the delay is 85 ms; if it took 200 ms, the delay is clamped
            // to 0 and the switch happens at once.
            val delay = (125L - cost).coerceAtLeast(0L)
            // Posting on the root view moves the navigation from the pool thread back to the main
            // thread.
            binding.root.postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, delay)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // do nothing
    }
}
