/*
 * Bottom sheet for picking a backlog group. It lists an optional all entry, the default group and
 * the stored groups, and returns the chosen id through onConfirm. The adapter's more action opens
 * EditBacklogGroupDialog to rename or delete a group, which writes the change to the database and
 * updates the list in place. New groups come from AddBacklogGroupDialog, with a daily limit for
 * non-VIP users. If the group FileManager holds is renamed or deleted, replaceShownGroup stores
 * its replacement.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.adapter.NewBacklogGroupAdapter
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.DlgChangeBacklogGroupBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.ui.fragment.emitBacklogGroupChange
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.LinearItemDecoration
import kotlinx.coroutines.launch

class BacklogGroupDialog : BaseBottomDialog<DlgChangeBacklogGroupBinding>() {

    private var onConfirm: ((backlogGroupId: Long) -> Unit)? = null

    /**
     * Both DAOs are lazy because requireContext works only once the fragment is attached.
     */
    private val backlogDao: BacklogDao by lazy { AppDatabase.getDatabase(requireContext()).backlogDao() }

    private val backlogGroupDao: BacklogGroupDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }

    private val adapter = NewBacklogGroupAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemMoreClickListener = { backlogGroup, pos ->
            EditBacklogGroupDialog.getInstance(backlogGroup.name, {
                // The entity changes in place, so the adapter's row already holds the new name
                // when notifyItemChanged redraws it.
                backlogGroup.name = it
                adapter.notifyItemChanged(pos)
                backlogGroupDao.upsert(backlogGroup)
                // Passing the same object as changed and shown saves the renamed copy if it is the
                // group being shown.
                replaceShownGroup(backlogGroup, backlogGroup)
            }, {
                // A true flag moves the group's backlogs into the default group. False deletes
                // them together with the group.
                if (it) {
                    backlogDao.updateGroupFromOtherGroup(
                        backlogGroup.id,
                        BacklogGroup.defaultGroup.id
                    )
                } else {
                    BacklogRepository.deleteByBacklogGroup(backlogGroup.id)
                }
                backlogGroupDao.delete(backlogGroup)
                // The selection is read before removal. If the deleted group was selected, the
                // default group is selected instead; otherwise the old selection is restored by
                // id.
                val selected = adapter.getSelectedBacklogGroup()
                adapter.remove(backlogGroup)
                adapter.setSelectedById(if (selected.id == backlogGroup.id) BacklogGroup.defaultGroup.id else selected.id)
                replaceShownGroup(backlogGroup, BacklogGroup.defaultGroup)
            }).show(childFragmentManager, "editBacklogGroupDialog")
        }
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // When the all option is shown, this can be the all group's id rather than a stored
            // group's.
            val backlogGroupId = adapter.getSelectedBacklogGroup().id
            onConfirm?.invoke(backlogGroupId)
            dismissAllowingStateLoss()
        }
        binding.list.addItemDecoration(
            LinearItemDecoration(
                SizeUtils.dp2px(9f), SizeUtils.dp2px(9f) * 2, SizeUtils.dp2px(9f)
            )
        )
        binding.list.adapter = adapter
        binding.addGroup.setOnClickListener {
            // Non-VIP users may create 5 groups per day, counted by creation date. With 5 already
            // made today, the sixth attempt opens the VIP dialog instead.
            if (!UserInstance.isVip() && backlogGroupDao.getCountByCreateDate(TimeUtil.getTodayConcatInt()) >= 5) {
                NeedVipDialog.getInstance("免费次数已达上限", "开通会员后，可享无限次分类创建").show(
                    childFragmentManager,
                    "createBacklogLimitDialog"
                )
                return@setOnClickListener
            }
            AddBacklogGroupDialog.getInstance {
                // The new group is stamped with today's date, so it counts toward that limit.
                val group = BacklogGroup(it, TimeUtil.getTodayConcatInt())
                backlogGroupDao.upsert(group)
                refreshList()
            }.show(childFragmentManager, "addBacklogGroup")
        }
        refreshList()
        // Selection is applied after the list is filled. A missing id argument falls back to 0.
        adapter.setSelectedById(arguments?.getLong("backlogGroupId") ?: 0L)
    }

    private fun refreshList() {
        // The order is fixed: the optional all entry, then the default group, then the stored
        // groups.
        val list = arrayListOf<BacklogGroup>()
        if (showAllOption()) {
            list.add(BacklogGroup.allGroup)
        }
        list.add(BacklogGroup.defaultGroup)
        list.addAll(backlogGroupDao.getAll())
        adapter.setList(list)
    }

    /**
     * The pages show FileManager's copy of their group, so a renamed or deleted shown group is
     * replaced there and the pages are told, as choosing a group does.
     */
    private fun replaceShownGroup(changed: BacklogGroup, shown: BacklogGroup) {
        if (FileManager.lastBacklogGroup.id != changed.id) return
        FileManager.saveLastBacklog(shown)
        lifecycleScope.launch { emitBacklogGroupChange() }
    }

    private fun showAllOption(): Boolean {
        return arguments?.getBoolean("showAllOption") ?: false
    }

    companion object {
        fun getInstance(backlogGroupId: Long, callback: (backlogGroupId: Long) -> Unit): BacklogGroupDialog {
            return getInstance(true, backlogGroupId, callback)
        }

        /**
         * The flag and the starting id go into arguments, while the callback is held only in a
         * field.
         */
        fun getInstance(showAllOption: Boolean, backlogGroupId: Long, callback: (backlogGroupId: Long) -> Unit): BacklogGroupDialog {
            val bundle = Bundle()
            bundle.putBoolean("showAllOption", showAllOption)
            bundle.putLong("backlogGroupId", backlogGroupId)
            val dialog = BacklogGroupDialog()
            dialog.arguments = bundle
            dialog.onConfirm = callback
            return dialog
        }
    }
}
