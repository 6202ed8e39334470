/*
 * Shows a bottom dialog with two tabs, each hosting a SelectBacklogFragment: type 1 under "日程" and
 * type 2 under "清单". Picking a Backlog in either tab passes it to the listener and closes the
 * dialog. The listener is kept in a field set by getInstance.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.norveza.lazycat.adapter.PageFragmentAdapter
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.databinding.DlgSelectBacklog2Binding
import com.norveza.lazycat.ui.fragment.SelectBacklogFragment
import com.norveza.lazycat.widget.OnTabSelectedListenerAdapter

class SelectBacklogDialog2 : BaseBottomDialog<DlgSelectBacklog2Binding>() {
    companion object {
        fun getInstance(listener: (Backlog) -> (Unit)): SelectBacklogDialog2 {
            val dialog = SelectBacklogDialog2()
            dialog.selectedListener = listener
            return dialog
        }
    }

    private var selectedListener: ((Backlog) -> (Unit))? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of the pairs sets the tab order and the pager positions that tab.position
        // refers to.
        val fragments = arrayListOf<Pair<String, Fragment>>(
            "日程" to SelectBacklogFragment.getInstance(1) {
                // The listener gets the item before the dismiss.
                selectedListener?.invoke(it)
                dismissAllowingStateLoss()
            },
            "清单" to SelectBacklogFragment.getInstance(2) {
                selectedListener?.invoke(it)
                dismissAllowingStateLoss()
            },
        )
        binding.viewPager.adapter = PageFragmentAdapter(childFragmentManager, fragments)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                super.onTabSelected(tab)
                // Passing false switches pages without the smooth-scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
            }
        })
    }
}
