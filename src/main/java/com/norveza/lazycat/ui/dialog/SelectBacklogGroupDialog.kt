/*
 * Shows a bottom dialog listing the built-in default group followed by every stored backlog group,
 * with the row matching the passed-in group id marked as selected. Picking a row marks it, hands
 * that group to the caller's callback and closes the dialog shortly after.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.adapter.SelectBacklogGroupAdapter
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.DlgSelectBacklogGroup2Binding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.widget.LinearItemDecoration

class SelectBacklogGroupDialog : BaseBottomDialog<DlgSelectBacklogGroup2Binding>() {

    companion object {
        fun getInstance(
            groupId: Long,
            callback: (BacklogGroup) -> Unit,
        ): SelectBacklogGroupDialog {
            return SelectBacklogGroupDialog().apply {
                arguments = Bundle().also {
                    it.putLong(ARG_LONG_GROUP_ID, groupId)
                }
            }.also {
                it.callback = callback
            }
        }

        private const val ARG_LONG_GROUP_ID = "groupId"
    }

    /**
     * Set only through getInstance and cleared after the first pick, so a quick second tap before
     * the delayed dismiss invokes nothing.
     */
    private var callback: ((BacklogGroup) -> Unit)? = null

    private val backlogGroupDao: BacklogGroupDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }
    private val adapter = SelectBacklogGroupAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val size = SizeUtils.dp2px(9f)
        binding.list.addItemDecoration(
            LinearItemDecoration(size, size * 2, size),
        )
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            adapter.setSelectedById(item.id)

            callback?.invoke(item)
            callback = null
            // Dismissal waits 200 ms, which leaves the newly marked row on screen briefly before
            // the dialog closes.
            binding.root.postDelayed({
                dismissAllowingStateLoss()
            }, 200)
        }

        refreshList()
        // Runs after refreshList so the rows already exist to be matched by id; a missing group id
        // argument falls back to -2.
        adapter.setSelectedById(arguments?.getLong(ARG_LONG_GROUP_ID, -2) ?: -2)
    }

    private fun refreshList() {
        val list = mutableListOf<BacklogGroup>()
        // The default group is always the first row, ahead of whatever the DAO returns, even when
        // the database holds no groups.
        list.add(BacklogGroup.defaultGroup)
        list.addAll(backlogGroupDao.getAll())
        adapter.setList(list)
    }

}
