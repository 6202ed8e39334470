/*
 * Shows the profile screen: a header with avatar, name and membership state, and entries that open
 * login, settings, membership, widget, about, contact and feedback screens or dialogs. The header
 * tap and the membership and feedback entries send a logged-out user to login first, and data sync
 * needs membership. On its single lazy load it binds the current user info, asks for fresh info
 * through userInfoExpiredEvent, and rebinds each time userInfoRefreshEvent arrives.
 */
package com.norveza.lazycat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.FragMeBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.AboutUsActivity
import com.norveza.lazycat.ui.activity.AdviceActivity
import com.norveza.lazycat.ui.activity.AppWidgetActivity
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.SettingsActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.dialog.ContactUsDialog2
import com.norveza.lazycat.ui.dialog.DataSyncDialog
import com.norveza.lazycat.ui.dialog.NeedVipDialog

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

class MeFragment : LazyFragment<FragMeBinding>() {

    /**
     * Stays false until the first refresh event arrives; until then each bind with user info
     * requests fresh info, and after it those binds stop requesting.
     */
    private var refreshUserInfo = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userLayout.setOnClickListener {
            if (!UserInstance.isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
            } else {
                startActivity(Intent(context, SettingsActivity::class.java))
            }
        }

        binding.vip.setOnClickListener {
            if (!UserInstance.isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            VipActivity.startActivity(requireContext(), "个人中心")
        }

        binding.appWidget.setOnClickListener {
            startActivity(Intent(context, AppWidgetActivity::class.java))
        }

        binding.contactUs.setOnClickListener {
            ContactUsDialog2().show(childFragmentManager,"contactUs")
        }

        binding.aboutUs.setOnClickListener {
            startActivity(Intent(context, AboutUsActivity::class.java))
        }

        binding.advice.setOnClickListener {
            if (!UserInstance.isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(context, AdviceActivity::class.java))
        }

        binding.dataSync.setOnClickListener {
            if (!UserInstance.isVip()) {
                NeedVipDialog.getInstance("数据同步次数已达上限", "开通会员后既可进行数据备份")
                    .show(childFragmentManager, "needVip")
                return@setOnClickListener
            }

            DataSyncDialog().show(childFragmentManager, "syncData")
        }

    }

    /**
     * LazyFragment calls this once per view, so exactly one refresh collector is registered for
     * each view.
     */
    override fun loadData() {
        bindUserInfo()


        // Each refresh event marks the data as fresh and rebinds the header. The collector lives
        // in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.userInfoRefreshEvent.collect {
                refreshUserInfo = true
                bindUserInfo()
            }
        }
    }

    private fun bindUserInfo() {
        val userInfo = UserInstance.getUserInfo()
        // With no user info the header falls back to the logged-out look, even if a session
        // exists.
        if (userInfo == null) {
            binding.avatar.setImageResource(R.drawable.default_avatar)
            binding.userName.text = "未登录"
            binding.vipExpire.text = "期待你的加入～"
            binding.openVip.text = "去开通"

            // This request ignores refreshUserInfo, so it repeats on every bind while isLogin
            // holds but the info is still null.
            if (UserInstance.isLogin()) {
                sendRefreshUserInfoEvent()
            }

            return
        }

        Glide.with(this).load(userInfo.avatar).into(binding.avatar)
        binding.userName.text = userInfo.nickname
        // Membership counts only while the level is positive and vipExpire, compared as
        // milliseconds with currentTimeMillis, lies in the future; level 11 gets a fixed label
        // instead of an expiry date.
        if (userInfo.vipLevel > 0 && userInfo.vipExpire > System.currentTimeMillis()) {
            if (userInfo.vipLevel == 11) {
                binding.vipExpire.text = "终身会员"
            } else {
                binding.vipExpire.text = String.format(Locale.getDefault(), "您的会员有效期至%s", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(userInfo.vipExpire))
            }
            binding.openVip.text = "查看"
        } else {
            binding.vipExpire.text = "期待你的加入～"
            binding.openVip.text = "去开通"
        }

        // After the first refresh event, a rebind no longer emits userInfoExpiredEvent, so binding
        // in response to a refresh does not request yet another one.
        if (!refreshUserInfo) {
            sendRefreshUserInfoEvent()
        }
    }

    private fun sendRefreshUserInfoEvent() {
        // Emits on the fragment's lifecycleScope rather than the view's, so the request is tied to
        // the fragment's lifetime instead of the view's.
        lifecycleScope.launch {
            EventCenter.userInfoExpiredEvent.emit(Unit)
        }
    }

}
