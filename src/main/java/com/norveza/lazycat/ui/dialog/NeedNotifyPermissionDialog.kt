package com.norveza.lazycat.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import com.norveza.lazycat.databinding.DlgNeedNotifyPermissionBinding

class NeedNotifyPermissionDialog : BaseDialog<DlgNeedNotifyPermissionBinding>() {

    companion object {
        /**
         * Returns true when the system already allows this app's notifications. Otherwise shows
         * the dialog, which leads to the system's notification settings, and returns false.
         */
        fun showIfNeed(ctx: Context, fm: FragmentManager): Boolean {
            if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                return true
            }
            NeedNotifyPermissionDialog().show(fm, "needNotifyPermission")
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.open.setOnClickListener {
            val context = requireContext()
            // The app's notification page exists from Android 8; before it, the app details page.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            }
            startActivity(intent)
            dismissAllowingStateLoss()
        }
    }
}
