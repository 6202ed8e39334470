/*
 * Sets up app-wide utilities when the process starts, and turns on crash reporting only if the
 * privacy policy was already agreed. Configures the HTTP layer's base URL and a header hook that
 * adds the login token. A coroutine listens for user-info-expired events and answers each one by
 * fetching the profile and storing it through UserInstance.
 */
package com.norveza.lazycat

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.http.HttpConfig
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.util.worker.Worker
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppApplication: Application(), LifecycleObserver {

    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope or its other
     * children.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        if (Persistence.agreePrivatePolicy)
            // Agreement is checked only here, so agreeing later takes effect on the next launch.
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppUtils.isAppDebug())
        // Reload the user info every time it is reported as expired
        applicationScope.launch {
            EventCenter.userInfoExpiredEvent.collect {
                requestUserInfo()
            }
        }
        // Runs and tests point the app at the backend replacement with -Dlazycat.baseUrl=…
        HttpConfig.baseUrl = System.getProperty("lazycat.baseUrl") ?:
            if (AppUtils.isAppDebug()) "http://192.168.3.17:8081/"
            else "https://backend.example/api/"
        // The token is read each time the lambda runs, not once here, so a later login is picked
        // up; a null token is sent as an empty value.
        HttpConfig.globalHeader = { map ->
            map["login-token"] = UserInstance.getToken() ?: ""
        }
    }

    private fun requestUserInfo() {
        val getUserInfo = HttpWorker("user/getInfo")
        val updateUserInfo = BackgroundWorker {
            val user = getUserInfo.getDomainTypeData<User>()
            UserInstance.updateUserInfo(user)
        }
        // The series runs the fetch before the update step, which reads the fetch's parsed data.
        Worker.startWorkerSeries(getUserInfo, updateUserInfo)
    }

}
