/*
 * Announces a new app version with its number and description, and offers to open an update link.
 * A text view that acts as a checkbox sets whether later version notices are allowed, and each tap
 * writes the result straight to Persistence. The update button opens the stored link, or a market
 * URI built from the package name, in a new task.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.databinding.DlgNewVersionHintBinding

class NewVersionHintDialog : BaseDialog<DlgNewVersionHintBinding>() {

    private var noMoreShowNextTime = false

    companion object {
        fun getInstance(version: String, description: String, updateLink: String): NewVersionHintDialog {
            val dialog = NewVersionHintDialog()

            val bundle = Bundle()
            bundle.putString("version", version)
            bundle.putString("description", description)
            bundle.putString("updateLink", updateLink)
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val version = arguments?.getString("version", "") ?: ""
        val description = arguments?.getString("description", "") ?: ""

        binding.version.text = "新版本V.$version"
        binding.description.text = description

        binding.noNewVersionHintMore.setOnClickListener {
            // Each tap flips the flag. The first tap sets it true, shows the checked icon and
            // stores notifyNewVersion as false, and a second tap reverts all three.
            noMoreShowNextTime = !noMoreShowNextTime

            val drawable = if (noMoreShowNextTime) R.drawable.checkbox_circle_checked_small
            else R.drawable.checkbox_circle_nocheck_small

            binding.noNewVersionHintMore.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

            Persistence.notifyNewVersion = !noMoreShowNextTime
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.updateNow.setOnClickListener {
            toAppStoreAppPage()
            dismissAllowingStateLoss()
        }
    }

    private fun toAppStoreAppPage() {
        // Without an attached context there is no package name, so nothing is started.
        val packageName = context?.packageName ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arguments?.getString("updateLink") ?: "market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
