/*
 * Explains a runtime permission before requesting it, until a request for the same key has been
 * fully granted once. showIfNeed reads a flag for the key from the "permission" SharedPreferences
 * file. If the flag is unset, it shows this dialog, and the permit button starts the PermissionX
 * request and stores the flag on success. If the flag is set, it requests directly.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.permissionx.guolindev.request.PermissionBuilder
import com.norveza.lazycat.databinding.DlgRequestPermissionReasonBinding

class RequestPermissionReasonDialog : BaseDialog<DlgRequestPermissionReasonBinding>() {
    companion object {
        fun showIfNeed(
            permissionBuilder: PermissionBuilder,
            permissionKey: String,
            fm: FragmentManager,
            content: String,
            callback: (Boolean) -> Unit
        ) {
            // getBoolean defaults to false, so a key never stored shows the explanation.
            if (!SPUtils.getInstance("permission").getBoolean(permissionKey)) {
                val dialog = getInstance(content) {
                    requestPermission(permissionBuilder) {
                        if (it) {
                            // The flag is stored only on a full grant, so a denial shows the
                            // explanation again the next time.
                            SPUtils.getInstance("permission").put(permissionKey, true)
                        }
                        callback(it)
                    }
                }
                dialog.show(fm, "requestPermissionReason")
            } else {
                requestPermission(permissionBuilder) {
                    callback(it)
                }
            }
        }

        private fun requestPermission(permissionBuilder: PermissionBuilder, callback: (Boolean) -> Unit) {
            // The result is true only when nothing was denied; any single denied permission gives
            // false.
            permissionBuilder.request { _, _, deniedList ->
                if (deniedList.isEmpty()) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        }

        fun getInstance(content: String, callback: (() -> Unit)): RequestPermissionReasonDialog {
            val args = Bundle()
            args.putString("content", content)
            val instance = RequestPermissionReasonDialog()
            instance.arguments = args
            instance.callback = callback
            return instance
        }
    }

    private var callback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.text = arguments?.getString("content")
        binding.cancel.setOnClickListener {
            // Cancel never calls the callback, so the caller of showIfNeed gets no result in that
            // case.
            this.dismissAllowingStateLoss()
        }
        binding.permit.setOnClickListener {
            callback?.invoke()
            this.dismissAllowingStateLoss()
        }
    }
}
