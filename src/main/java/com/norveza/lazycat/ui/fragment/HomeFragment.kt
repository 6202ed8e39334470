package com.norveza.lazycat.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.androidkun.xtablayout.XTabLayout
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.PageFragmentAdapter
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.databinding.FragHomeBinding
import com.norveza.lazycat.databinding.PwBacklogListMenuBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.service.TodayTodoSmallAppWidgetProvider
import com.norveza.lazycat.service.TodayTodoWideAppWidgetProvider
import com.norveza.lazycat.util.AppWidgetUtil
import com.norveza.lazycat.vm.MainViewModel
import com.norveza.lazycat.widget.OnTabSelectedListenerAdapter
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragHomeBinding>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * can read currentBacklogPageType.
     */
    private val mainVm by activityViewModels<MainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragList = arrayListOf<Pair<String, Fragment>>()
        fragList.add(Pair("日程", CalendarBacklogFragment()))
        fragList.add(Pair("清单", BacklogListFragment()))
        // List order fixes the tab positions, so the first pair is position 0; the same index is
        // stored in currentBacklogPageType.
        binding.viewPager.adapter = PageFragmentAdapter(childFragmentManager, fragList)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                super.onTabSelected(tab)
                // Passing false jumps straight to the page without a scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
                mainVm.currentBacklogPageType = tab.position
            }
        })

        binding.menu.setOnClickListener {
            showMenu(binding.menuAnchor)
        }
        binding.back2Today.setOnClickListener {
            // emit is a suspending call, so it runs inside a coroutine started on the fragment's
            // own lifecycle scope, not the view's.
            lifecycleScope.launch {
                EventCenter.calendarBacklogBack2Today.emit(Unit)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.calendarBacklogDateChangedEvent.collect {
                // A true value hides the back-to-today button and false shows it.
                binding.back2Today.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogUpdateEvent.collect {
                refreshTodayTodoAppWidget()
            }
        }

        refreshTodayTodoAppWidget()
    }

    private fun showMenu(v: View) {
        // A new binding and popup are built on every open, so the check marks below are set from
        // the saved values each time.
        val pwBinding = DataBindingUtil.inflate<PwBacklogListMenuBinding>(layoutInflater, R.layout.pw_backlog_list_menu, null, false)
        val pw = PopupWindow(pwBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pw.isOutsideTouchable = true
        // With the popup focusable and outside touches allowed, a tap outside the popup closes it.
        pw.isFocusable = true
        pw.showAsDropDown(v)

        if (Persistence.showBacklogDescription) {
            pwBinding.showDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_done, 0)
        }
        // The "hide complete" item is checked while completed backlogs are not shown
        if (!Persistence.showCompleteBacklog) {
            pwBinding.hideComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_done, 0)
        }

        pwBinding.showDescription.setOnClickListener {
            // Each tap flips the saved flag, updates its check mark, sends the new value to
            // listeners, then closes the menu.
            val show = !Persistence.showBacklogDescription
            Persistence.showBacklogDescription = show
            pwBinding.showDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) R.drawable.check_done else 0, 0)
            lifecycleScope.launch {
                EventCenter.backlogShowDescriptionEvent.emit(show)
            }
            pw.dismiss()
        }
        pwBinding.hideComplete.setOnClickListener {
            // The mark here is the inverse of the saved flag. For example, if showCompleteBacklog
            // was false, it becomes true and the check mark is cleared.
            val show = !Persistence.showCompleteBacklog
            Persistence.showCompleteBacklog = show
            pwBinding.hideComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) 0 else R.drawable.check_done, 0)
            lifecycleScope.launch {
                EventCenter.backlogShowCompleteEvent.emit(show)
            }
            pw.dismiss()
        }
    }

    private fun refreshTodayTodoAppWidget() {
        // Runs at view creation and after every backlog update, so both widget sizes stay in step
        // with the list.
        AppWidgetUtil.refreshAppWidget(context, TodayTodoSmallAppWidgetProvider::class.java)
        AppWidgetUtil.refreshAppWidget(context, TodayTodoWideAppWidgetProvider::class.java)
    }
}
