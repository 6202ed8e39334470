/*
 * Invites the user to register for a free VIP membership; its only button opens LoginActivity and
 * then closes the dialog.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgRegisterForFreeVipBinding
import com.norveza.lazycat.ui.activity.LoginActivity

class RegisterForFreeVipDialog : BaseDialog<DlgRegisterForFreeVipBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toRegister.setOnClickListener {
            startActivity(Intent(context, LoginActivity::class.java))
            dismissAllowingStateLoss()
        }
    }
}
