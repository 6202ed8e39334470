/*
 * Asks the user to confirm deleting a backlog item. getInstance stores the message in the fragment
 * arguments and the callback in a field. Confirm runs the callback and then dismisses, while
 * cancel only dismisses.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgDeleteConfirmBinding

class DeleteBacklogConfirmDialog : BaseDialog<DlgDeleteConfirmBinding>() {

	private val message by lazy { arguments?.getString("message") }
	/**
	 * Held only in memory, not in the arguments; when it is null, confirm just dismisses.
	 */
	private var callback: (() -> Unit)? = null

	companion object {
		fun getInstance(message: String, callback: () -> Unit): DeleteBacklogConfirmDialog {
			return DeleteBacklogConfirmDialog().also {
				it.callback = callback
				it.arguments = Bundle().also { bundle ->
					bundle.putString("message", message)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.message.text = this.message
		binding.cancel.setOnClickListener { this.dismissAllowingStateLoss() }
		binding.confirm.setOnClickListener {
			callback?.invoke()
			this.dismissAllowingStateLoss()
		}
	}
}
