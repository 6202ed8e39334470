/*
 * Keeps the login token and user profile in memory, backed by the SPUtils keys "login-token" and
 * "user-info". The getters reload a value from preferences only while the in-memory copy is null.
 * login, logout and updateUserInfo write both stores, then emit an EventCenter event from a
 * main-thread scope.
 */
package com.norveza.lazycat.model

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.util.ToastMaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object UserInstance {
    private var token: String? = null
    private var userInfo: User? = null
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun updateUserInfo(user: User) {
        LogUtils.d("用户信息更新:$user")
        //删除倒计时小于0的话就不能再登陆了
        if (user.deleteAccountRemain != null && user.deleteAccountRemain < 0) {
            ThreadUtils.runOnUiThread {
                ToastMaker.showLong("登录过期，已退出登录")
                logout()
            }
            return
        }
        userInfo = user
        SPUtils.getInstance().put("user-info", Gson().toJson(user))
        scope.launch {
            EventCenter.userInfoRefreshEvent.emit(Unit)
        }
    }

    fun getUserInfo(): User? {
        if (userInfo == null) {
            val info = SPUtils.getInstance().getString("user-info")
            // A parse failure leaves userInfo null, so the next call reads preferences again.
            kotlin.runCatching {
                userInfo = Gson().fromJson(info, User::class.java)
            }
        }
        return userInfo
    }

    fun isPrivateBeta(): Boolean {
        // Reads only the in-memory field, so this returns false until getUserInfo or
        // updateUserInfo has loaded a user.
        return userInfo?.privateBeta ?: false
    }

    fun isLogin() = getToken() != null

    fun getToken(): String? {
        if (token == null) {
            val loginToken = SPUtils.getInstance().getString("login-token")
            // A blank stored token leaves token null, so every later call reads preferences again
            // and isLogin stays false.
            if (loginToken.isNotBlank())
                token = loginToken
        }
        return token
    }

    fun login(newToken: String) {
        LogUtils.d("登录")
        token = newToken
        SPUtils.getInstance().put("login-token", newToken)
        scope.launch {
            EventCenter.userInfoExpiredEvent.emit(Unit)
        }
    }

    fun logout() {
        LogUtils.d("登出")
        token = null
        userInfo = null
        SPUtils.getInstance().remove("login-token")
        SPUtils.getInstance().remove("user-info")
        scope.launch {
            EventCenter.userInfoRefreshEvent.emit(Unit)
        }
    }

    fun isVip(): Boolean {
        val level = getUserInfo()?.vipLevel ?: 0
        val expire = getUserInfo()?.vipExpire ?: 0
        // Both conditions must hold, with vipExpire taken as epoch milliseconds; a missing user
        // yields 0 for both values and so false.
        return level >= 1 && expire > System.currentTimeMillis()
    }
}
