/*
 * Shows a confirmation dialog for an account deletion request. It has a warning text with a
 * highlighted closing sentence, a close button, and a submit button whose label counts down before
 * it becomes usable. Submitting shows a loading dialog and runs a blocking form POST on a worker
 * thread. On success it emits the user-info-expired event from the dialog's lifecycle scope,
 * dismisses the dialog and shows a toast on the UI thread. The countdown animator is created
 * lazily, started in onViewCreated and cancelled in onDestroy.
 */
package com.norveza.lazycat.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.databinding.DlgDeleteAccountBinding
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.http.HttpWorker
import java.util.Locale
import kotlinx.coroutines.launch

class DeleteAccountDialog : BaseDialog<DlgDeleteAccountBinding>() {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.warnDescription.append("您正在执行账号注销申请操作，7天内可随时撤销注销申请，")
		val span = SpannableString("7天后账号注销，所有数据将被清空。")
		// The span covers this whole second sentence (0 to span.length), so the first appended
		// sentence keeps the default colour.
		span.setSpan(ForegroundColorSpan(Color.parseColor("#F64646")), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.warnDescription.append(span)

		binding.close.setOnClickListener {
			this.dismissAllowingStateLoss()
		}

		binding.deleteAccount.setOnClickListener {
			deleteAccount()
		}

		countdownAnim.start()
	}

	private val countdownAnim by lazy { genCountdownAnim() }

	// Counts down from 5 seconds, then enables the submit button
	private fun genCountdownAnim(): ValueAnimator {
		return ValueAnimator.ofInt(5, 0).apply {
			duration = 5000
			interpolator = LinearInterpolator()
			addUpdateListener {
				val value = it.animatedValue as Int
				// The int value is truncated from the interpolated one, so 5 appears only at the
				// very start; at 2.5 s it is 5 + 0.5 × (0 − 5) = 2.5, shown as 2.
				binding.deleteAccount.text = "提交注销申请（%d秒）".format(Locale.getDefault(), value)
			}
			addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					super.onAnimationEnd(animation)
					binding.deleteAccount.text = "提交注销申请"
					binding.deleteAccount.alpha = 1.0f
					binding.deleteAccount.isEnabled = true
				}
			})
		}
	}

	private fun deleteAccount() {
		val loadingDialog = LoadingDialog()
		loadingDialog.show(childFragmentManager)

		val dialog = this
		// The HTTP call blocks until it finishes, so it runs on the shared pool rather than on the
		// main thread.
		AppThreadPool.fixThreadPool.execute {
			val startAndWait = HttpWorker<Boolean>("user/deleteAccount") {
				postForm()
			}.also {
				it.setExceptionHandler {
					loadingDialog.safeDismiss()
					false
				}
			}.startSync<Boolean>() == true

			// A null or false result counts as failure, including the false that the exception
			// handler returns.
			if (!startAndWait) {
				loadingDialog.safeDismiss()
				return@execute
			}

			// Emitting on the user-info-expired event follows a successful request. The dialog
			// closes only once the event is handed on, as closing it ends this scope.
			dialog.lifecycleScope.launch {
				EventCenter.userInfoExpiredEvent.emit(Unit)
				dialog.dismissAllowingStateLoss()
			}

			ThreadUtils.runOnUiThread {
				ToastMaker.showLong("已成功提交注销账号请求")
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		countdownAnim.cancel()
	}
}
