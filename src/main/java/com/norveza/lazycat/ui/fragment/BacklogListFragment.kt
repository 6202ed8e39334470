/*
 * Shows the backlog list for the selected group: a count label, a group picker, drag reordering
 * and per-item actions. The adapter is built on backlogDao, and its callbacks write changes
 * through the DAO or BacklogRepository and then emit on EventCenter flows. This fragment also
 * collects those flows, so a change made here comes back as an event and triggers the refresh of
 * list and count. The current group lives in curGroup; picking a group only saves it to
 * FileManager and emits, and the group-change collector reloads curGroup from there. Drag
 * reordering is attached only when the current group is not the "all" group.
 */
package com.norveza.lazycat.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.BacklogAdapter
import com.norveza.lazycat.adapter.SwapItemTouchHelperCallback
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.FragNoDateBacklogListBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.model.dao.BacklogNotifyDao
import com.norveza.lazycat.ui.dialog.BacklogDetailDialog
import com.norveza.lazycat.ui.dialog.BacklogGroupDialog
import com.norveza.lazycat.ui.dialog.DateSettingsDialog
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.LinearItemDecoration
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class BacklogListFragment : BaseFragment<FragNoDateBacklogListBinding>() {

    /**
     * Replaced only by the group-change collector; the list label, counts and drag attachment all
     * read it.
     */
    private var curGroup = FileManager.lastBacklogGroup

    /**
     * Lazy because requireContext throws until the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val backlogDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }

    private val backlogGroupDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }

    private val backlogNotifyDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogNotifyDao()
    }

    private val adapter by lazy { BacklogAdapter(backlogDao) }

    /**
     * One helper instance is reused: the group-change collector detaches and reattaches it instead
     * of creating a new one.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(SwapItemTouchHelperCallback(adapter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backlogGroupLayout.setOnClickListener {
            showBacklogGroupDialog()
        }

        val gapSpace = SizeUtils.dp2px(12f)
        binding.list.addItemDecoration(
            LinearItemDecoration(
                0,
                SizeUtils.dp2px(10f),
                gapSpace
            )
        )

        // Both emits run in one coroutine, so the main tab switches to index 1 before the
        // start-work id is sent.
        adapter.setStartWorkListener {
            lifecycleScope.launch {
                EventCenter.changeMainTabIndexEvent.emit(1)
                EventCenter.startWorkBacklog.emit(it.id)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val backlog = adapter.getItem(position) as Backlog
            BacklogDetailDialog.getInstance(backlog.id)
                .show(childFragmentManager, "backlogDetail")
        }

        // Negative positions or a drop back onto the start position mean nothing moved, so nothing
        // is written.
        adapter.setItemIndexSwapEndListener { fromPos, toPos ->
            if (fromPos < 0 || toPos < 0 || fromPos == toPos) {
                return@setItemIndexSwapEndListener
            }
            // The first item's group and the running count without a start date set the top of the
            // index range; a swap implies the list holds at least two items.
            val firstBacklog = adapter.getItem(0) as Backlog
            val latestIndex =
                backlogDao.getCountByGroupIdNoStartDate(firstBacklog.groupId, BacklogStatus.RUNNING)
            val dataList = mutableListOf<Backlog>()
            // Stored indexes count down from the running total as list position grows
            for (index in min(fromPos, toPos)..max(
                fromPos,
                toPos
            )) {
                val backlog = adapter.getItem(index) as Backlog
                backlog.index = latestIndex - index
                dataList.add(backlog)
            }
            backlogDao.upsertAll(dataList)
        }

        adapter.setBacklogStatusChangedListener { backlog, _ ->
            lifecycleScope.launch {
                EventCenter.backlogUpdateEvent.emit(backlog.id)
            }
        }
        adapter.setMoveTodayListener {
            // Today's date is stored in TimeUtil's concatenated integer form before saving and
            // announcing the update.
            it.startDate = TimeUtil.parseDate2ConcatInt(Calendar.getInstance().time)
            BacklogRepository.updateBacklog(it)
            lifecycleScope.launch {
                EventCenter.backlogUpdateEvent.emit(it.id)
            }
        }
        adapter.setSetDateListener {
            // A null from toDateSetting opens the dialog with a default DateSetting; on confirm
            // the setting is applied, saved and announced.
            DateSettingsDialog.getInstance(it.toDateSetting(backlogNotifyDao) ?: DateSetting()) { setting ->
                it.setDateSetting(setting)
                BacklogRepository.updateBacklog(it)
                lifecycleScope.launch {
                    EventCenter.backlogUpdateEvent.emit(it.id)
                }
            }.show(childFragmentManager, "dateSettings")
        }
        binding.list.adapter = adapter
        val emptyView = layoutInflater.inflate(R.layout.view_empty_backlog, null)
        // The image's layout params are cast to FrameLayout's, so its parent in view_empty_backlog
        // must be a FrameLayout; the 140dp top margin pushes it down.
        emptyView.findViewById<View>(R.id.image)!!.apply {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = SizeUtils.dp2px(140F)
            }
        }
        adapter.setEmptyView(emptyView)
        // In the "all" group no drag is attached, so the swap listener cannot fire there.
        if (!curGroup.isAllGroup()) {
            itemTouchHelper.attachToRecyclerView(binding.list)
        }
        refreshBacklogList()
        registerEvent()
        refreshBacklogCount()
    }

    private fun refreshBacklogCount() {
        val notCompleteCount = backlogDao.getCountByGroupIdAndNoDate(curGroup.id)
        val completeCount = backlogDao.getCountByGroupIdAndNoDateAndStatus(
            curGroup.id,
            BacklogStatus.COMPLETE
        )
        // Written as first count over second count, the COMPLETE count first.
        binding.backlogCount.text = String.format(Locale.getDefault(), "%d/%d", completeCount, notCompleteCount)
    }

    private fun showBacklogGroupDialog() {
        // The callback gets the chosen group id; choosing the current group does nothing.
        BacklogGroupDialog.getInstance(curGroup.id) {
            if (curGroup.id == it) {
                return@getInstance
            }
            val newGroup = when (it) {
                BacklogGroup.allGroup.id -> {
                    BacklogGroup.allGroup
                }

                BacklogGroup.defaultGroup.id -> {
                    BacklogGroup.defaultGroup
                }

                else -> {
                    // An id no longer found in the database aborts without saving or emitting.
                    backlogGroupDao.getById(it) ?: return@getInstance
                }
            }
            FileManager.saveLastBacklog(newGroup)
            lifecycleScope.launch {
                EventCenter.backlogGroupChangeEvent.emit(Unit)
            }
        }.show(childFragmentManager, "backlogGroupDialog")
    }

    private fun registerEvent() {
        // Collectors are bound to the view lifecycle, so they stop with the view and are
        // registered again each time onViewCreated runs.
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogUpdateEvent.collect {
                refreshBacklogList()
                refreshBacklogCount()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogShowDescriptionEvent.collect {
                adapter.changeShowDescription(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogShowCompleteEvent.collect {
                adapter.changeShowCompleteBacklog(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogGroupChangeEvent.collect {
                curGroup = FileManager.lastBacklogGroup
                refreshBacklogList()
                refreshBacklogCount()

                // Detaching first keeps the helper from staying on the list after a switch to the
                // "all" group.
                itemTouchHelper.attachToRecyclerView(null)
                if (!curGroup.isAllGroup()) {
                    itemTouchHelper.attachToRecyclerView(binding.list)
                }
            }
        }
    }

    /**
     * The group name label is updated before the adapter reloads.
     */
    private fun refreshBacklogList() {
        binding.backlogGroup.text = curGroup.name
        adapter.refresh()
    }
}
