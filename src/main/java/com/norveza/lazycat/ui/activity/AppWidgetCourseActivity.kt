/*
 * Screen that only shows the widget tutorial layout; the back button closes it.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import com.norveza.lazycat.databinding.ActAppWidgetCourseBinding

/**
 * # 小组件添加教程
 */
class AppWidgetCourseActivity : BaseActivity<ActAppWidgetCourseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }
    }
}
