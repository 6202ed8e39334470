/*
 * Confirms deleting a backlog group and lets the user choose with a toggle icon whether its
 * backlogs are kept. Confirm passes that choice to the callback given to getInstance and then
 * dismisses; cancel only dismisses.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgDelBacklogGroupBinding

class DeleteBacklogGroupDialog : BaseDialog<DlgDelBacklogGroupBinding>() {

	private var callback: ((Boolean) -> Unit)? = null
	/**
	 * Starts true, so confirming without touching the toggle passes true; each tap flips it and
	 * swaps the icon to match.
	 */
	private var isRetainBacklog = true
	companion object {
		fun getInstance(callback: (Boolean) -> Unit): DeleteBacklogGroupDialog {
			return DeleteBacklogGroupDialog().also {
				it.callback = callback
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.cancel.setOnClickListener { this.dismissAllowingStateLoss() }
		binding.confirm.setOnClickListener {
			callback?.invoke(isRetainBacklog)
			this.dismissAllowingStateLoss()
		}
		binding.retainBacklog.setOnClickListener {
			isRetainBacklog = !isRetainBacklog
			binding.retainBacklog.setImageResource(if (isRetainBacklog) R.drawable.circle_checked else R.drawable.circle_no_check)
		}
	}
}
