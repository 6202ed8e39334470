/*
 * Runs the account settings screen: it shows the cached user from UserInstance and lets the user
 * change avatar and nickname, bind WeChat or QQ, toggle notifications, log out and cancel a
 * pending account deletion. Each profile change goes through updateUserInfo on a fixed-pool
 * thread, which posts a form, stores the returned User in UserInstance and repaints the views on
 * the UI thread. WeChat codes come in through EventCenter.wechatLoginCodeEvent, QQ results through
 * qqListener, and picked avatars through onActivityResult after they are compressed and uploaded.
 * Two EventCenter flows, collected in lifecycleScope, keep the screen in step with changes made
 * elsewhere.
 */
package com.norveza.lazycat.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.QQLoginInfo
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.databinding.ActSettingsBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.DeleteAccountDialog
import com.norveza.lazycat.ui.dialog.InputTextDialog
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.NeedNotifyPermissionDialog
import com.norveza.lazycat.ui.dialog.RequestPermissionReasonDialog
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.IUiListenerAdapter
import com.norveza.lazycat.util.QQUtil
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.UploadFileUtil
import com.norveza.lazycat.util.WechatUtil
import com.norveza.lazycat.util.http.HttpResultNoDataException
import com.norveza.lazycat.util.http.HttpWorker
import com.tencent.tauth.Tencent
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class SettingsActivity : BaseActivity<ActSettingsBinding>() {
    /**
     * Receives QQ login results, both from QQUtil.login and from Tencent.onActivityResultData in
     * onActivityResult. The openid is sent on a pool thread because updateUserInfo makes a
     * blocking request.
     */
    private val qqListener = object : IUiListenerAdapter() {
        override fun onComplete(p0: Any) {
            // If the JSON has no openid, Gson leaves the field null and updateUserInfo adds no
            // qqCode param.
            val qqLoginInfo = Gson().fromJson(p0.toString(), QQLoginInfo::class.java)
            LogUtils.d(qqLoginInfo)
            AppThreadPool.executeOnFixThreadPool {
                updateUserInfo(qqCode = qqLoginInfo.openid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }
        // Fills the views from the cached user straight away; the userInfoRefreshEvent collector
        // below repaints them on later changes.
        refreshUserInfo()

        binding.copyUserId.setOnClickListener {
            // With no cached user, an empty string is copied and the toast still shows.
            val userId = UserInstance.getUserInfo()?.userId ?: ""
            ClipboardUtils.copyText(userId)
            ToastMaker.showLong("已复制番茄码")
        }
        binding.logout.setOnClickListener {
            UserInstance.logout()
            finish()
        }
        binding.avatarLayout.setOnClickListener {
            toChangeAvatar()
        }
        binding.nicknameLayout.setOnClickListener {
            toChangeNickname()
        }
        binding.wechatLayout.setOnClickListener {
            bindWechat()
        }
        binding.qqLayout.setOnClickListener {
            bindQQ()
        }
        binding.deleteAccount.setOnClickListener {
            DeleteAccountDialog().show(supportFragmentManager, "deleteAccount")
        }
        binding.cancelDeleteAccount.setOnClickListener {
            cancelDeleteAccount()
        }
        // Collects for as long as lifecycleScope lives. Null values are skipped, so only an actual
        // code starts a bind request.
        lifecycleScope.launch {
            EventCenter.wechatLoginCodeEvent.collect {
                if (it == null) return@collect
                updateWechat(it)
            }
        }

        // The switch is on only when both the stored preference and the system notification
        // setting allow it, so a system-level block shows as off. The listener is attached
        // afterwards, so this first assignment neither saves the preference nor opens a dialog.
        binding.notifyPermissionSwitch.isChecked = Persistence.notifyEnabled && NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Turning the switch on may show NeedNotifyPermissionDialog. The preference is saved in
        // both directions, even if the system setting stays off.
        binding.notifyPermissionSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                NeedNotifyPermissionDialog.showIfNeed(this, supportFragmentManager)
            }
            Persistence.notifyEnabled = b
        }

        lifecycleScope.launch {
            EventCenter.userInfoRefreshEvent.collect {
                refreshUserInfo()
            }
        }
    }

    /**
     * Returns without touching any view when no user is cached. The deletion block only switches
     * to the countdown state. A null deleteAccountRemain leaves those views as they are, so
     * cancelDeleteAccount resets them itself.
     */
    fun refreshUserInfo() {
        val userInfo = UserInstance.getUserInfo() ?: return
        Glide.with(this).load(userInfo.avatar).into(binding.avatar)
        binding.nickname.text = userInfo.nickname
        binding.userId.text = userInfo.userId
        binding.wechatBindStatus.text = if (userInfo.wechatBound) "已绑定" else "未绑定"
        binding.qqBindStatus.text = if (userInfo.qqBound) "已绑定" else "未绑定"
        if (userInfo.deleteAccountRemain != null) {
            binding.deleteAccount.visibility = View.GONE
            binding.cancelDeleteAccount.visibility = View.VISIBLE
            binding.deleteAccountRemain.visibility = View.VISIBLE
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("账号将于")
            // Only the day count is colored red, e.g. a remain of 7 puts "7" in #F64646 between
            // the two fixed parts. SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading into
            // the suffix appended next.
            spannableStringBuilder.append(userInfo.deleteAccountRemain.toString(), ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append("天后注销")
            binding.deleteAccountRemain.text = spannableStringBuilder
        }
    }

    /**
     * Shows a loading dialog, then posts to user/cancelDeleteAccount on the fixed pool. The dialog
     * is dismissed on every path: by the exception handler on failure, by the else branch on
     * refusal, and before the success toast.
     */
    private fun cancelDeleteAccount() {
        val loadingDialog = LoadingDialog()
        loadingDialog.show(supportFragmentManager)
        AppThreadPool.fixThreadPool.execute {
            val httpWorker = HttpWorker("user/cancelDeleteAccount") {
                postForm()
            }

            httpWorker.setExceptionHandler {
                loadingDialog.safeDismiss()
                return@setExceptionHandler false
            }

            // The TypeToken keeps BaseResponse's Boolean type argument, which Gson needs because
            // generic types are erased at runtime.
            val type = object : TypeToken<BaseResponse<Boolean>>() {}.type

            // The exception handler has already closed the dialog; a throw here would end the app.
            if (httpWorker.startAndWait().isFailure) return@execute
            val res = httpWorker.startAndWait().getOrNull() as ResponseBody? ?: throw HttpResultNoDataException()

            val baseResponse = when (BaseResponse::class.java as Class<*>) {
                File::class.java -> {
                    val file = FileManager.getTmpCacheFile()
                    file.outputStream().use {
                        it.write(res.byteStream().readBytes())
                    }
                    file as BaseResponse<Boolean>
                }

                String::class.java -> {
                    res.string() as BaseResponse<Boolean>
                }

                else -> {
                    Gson().fromJson<BaseResponse<Boolean>>(res.string(), type)
                }
            }
            // A refusal was shown by preCheck through onException; it counts as false.
            val result = runCatching { httpWorker.preCheck(baseResponse) }.getOrDefault(false)
            if (result) {
                // lifecycleScope launches on the main dispatcher, so the emit does not run on this
                // pool thread.
                lifecycleScope.launch { EventCenter.userInfoExpiredEvent.emit(Unit) }
                loadingDialog.safeDismiss()
                // View changes are posted to the UI thread because this block runs on a pool
                // thread.
                ThreadUtils.runOnUiThread {
                    ToastMaker.showLong("已撤销账号注销")
                    binding.deleteAccount.visibility = View.VISIBLE
                    binding.cancelDeleteAccount.visibility = View.GONE
                    binding.deleteAccountRemain.visibility = View.GONE
                }
            } else {
                loadingDialog.safeDismiss()
            }
        }
    }

    /**
     * Called from the main-thread collector in onCreate and moved to the pool because
     * updateUserInfo blocks.
     */
    fun updateWechat(wechatCode: String) {
        AppThreadPool.executeOnFixThreadPool {
            updateUserInfo(wechatCode = wechatCode)
        }
    }

    private fun bindWechat() {
        val userInfo = UserInstance.getUserInfo()
        // A missing user counts as not bound, so the auth request still starts.
        if (userInfo?.wechatBound == true) {
            ToastMaker.showShort("已绑定")
            return
        }
        // No result is handled here; binding goes on only when wechatLoginCodeEvent delivers a
        // code to the collector in onCreate.
        WechatUtil.requestWechatLoginAuth()
    }

    private fun bindQQ() {
        val userInfo = UserInstance.getUserInfo()
        // As with WeChat, a missing user counts as not bound. The login result arrives in
        // qqListener.
        if (userInfo?.qqBound == true) {
            ToastMaker.showShort("已绑定")
            return
        }
        QQUtil.login(this, qqListener)
    }

    private fun toChangeAvatar() {
        // Since API 33 images are read with READ_MEDIA_IMAGES rather than READ_EXTERNAL_STORAGE,
        // so the permission is chosen by SDK level.
        val readImagePermission = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val permissionRequest = PermissionX.init(this).permissions(readImagePermission)
        // If the permission is denied, a toast shows and the picker never opens.
        RequestPermissionReasonDialog.showIfNeed(permissionRequest, "changeAvatarReadImage", supportFragmentManager, "我们向您申请读取外部存储权限，以读取相册来获取图片设置新头像") { allGranted ->
            if (!allGranted) {
                ToastMaker.showLong("请给与读取相册权限后再试")
                return@showIfNeed
            }
            // Request code 1 must match the check in onActivityResult. maxSelectable(1) is why
            // only select[0] is read there.
            Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(1).forResult(1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to Tencent first, so QQ login responses reach qqListener; the
        // avatar branch below then checks its own request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        // request code 1 is the avatar picker started in toChangeAvatar
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val select = Matisse.obtainResult(data)
            if (select.isEmpty()) {
                return
            }
            val avatarFile = UriUtils.uri2File(select[0])
            // The picked image is decoded within 512 by 512 and saved again as JPEG in the temp
            // cache dir under its original name, which keeps the upload small.
            val avatarBitmap = ImageUtils.getBitmap(avatarFile, 512, 512)
            val avatarFileCompressed = File(FileManager.getTmpCacheDir(), avatarFile.name)
            ImageUtils.save(avatarBitmap, avatarFileCompressed, Bitmap.CompressFormat.JPEG)
            updateAvatar(avatarFileCompressed)
        }
    }

    private fun updateAvatar(avatarFile: File) {
        AppThreadPool.executeOnFixThreadPool {
            // A null upload result ends the work with no message; otherwise the returned URL
            // becomes the new avatar.
            val avatarUrl = UploadFileUtil.upload(avatarFile, "avatar/") ?: return@executeOnFixThreadPool
            updateUserInfo(avatarUrl = avatarUrl)
        }
    }

    /**
     * Blocks, so every caller runs it on the fixed pool. Only non-null arguments become form
     * params, e.g. nickname = "abc" sends just nickname. Any failure inside runCatching (network
     * error, missing body, bad JSON or a preCheck refusal) makes the method return with no toast
     * and no view update.
     */
    private fun updateUserInfo(avatarUrl: String? = null, nickname: String? = null, wechatCode: String? = null, qqCode: String? = null) {
        val userInfo = runCatching {
            val httpWorker = HttpWorker("user/updateUserInfo") {
                postForm()
                avatarUrl?.let { addParam("avatar", it) }
                nickname?.let { addParam("nickname", it) }
                wechatCode?.let { addParam("wechatCode", it) }
                qqCode?.let { addParam("qqCode", it) }
            }
            val type = object : TypeToken<BaseResponse<User>>() {}.type

            // Rethrows the request's failure so runCatching catches it and the method returns
            // early.
            httpWorker.startAndWait().exceptionOrNull()?.apply { throw this }
            val res = httpWorker.startAndWait().getOrNull() as ResponseBody? ?: throw HttpResultNoDataException()
            val baseResponse = when (BaseResponse::class.java as Class<*>) {
                File::class.java -> {
                    val file = FileManager.getTmpCacheFile()
                    file.outputStream().use {
                        it.write(res.byteStream().readBytes())
                    }
                    file as BaseResponse<User>
                }

                String::class.java -> {
                    res.string() as BaseResponse<User>
                }

                else -> {
                    Gson().fromJson<BaseResponse<User>>(res.string(), type)
                }
            }
            // preCheck either gives the User payload or throws. Storing that User in UserInstance
            // keeps later getUserInfo calls, such as those in bindWechat and toChangeNickname, up
            // to date.
            val user = httpWorker.preCheck(baseResponse)
            UserInstance.updateUserInfo(user)
            user
        }.getOrNull() ?: return
        // Repaints from the returned user. The user id and the deletion views are not touched
        // here.
        ThreadUtils.runOnUiThread {
            ToastMaker.showLong("更新用户信息成功")
            Glide.with(this).load(userInfo.avatar).into(binding.avatar)
            binding.nickname.text = userInfo.nickname
            binding.wechatBindStatus.text = if (userInfo.wechatBound) "已绑定" else "未绑定"
            binding.qqBindStatus.text = if (userInfo.qqBound) "已绑定" else "未绑定"
        }
    }

    private fun toChangeNickname() {
        // The dialog opens with the nickname now shown. An unchanged nickname is dropped before
        // any request; any other value is sent from the pool.
        InputTextDialog.getInstance("修改昵称", binding.nickname.text.toString(), 30) { nickname ->
            if (UserInstance.getUserInfo()?.nickname == nickname) return@getInstance
            AppThreadPool.executeOnFixThreadPool {
                updateUserInfo(nickname = nickname)
            }
        }.show(supportFragmentManager, "changeNicknameDialog")
    }
}
