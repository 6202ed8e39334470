/*
 * Offers WeChat, QQ and email sign-in and closes the screen once a login succeeds. WeChat and QQ
 * first require the protocol checkbox. When it is unticked, an agreement dialog ticks it and then
 * starts the same authorization. WeChat codes arrive through EventCenter.wechatLoginCodeEvent, and
 * QQ results reach qqLoginListener through onActivityResult. Both send the credential in a form
 * POST on a BackgroundWorker, pass the response to UserInstance.login, then dismiss the shared
 * loading dialog and finish on the UI thread. Email login runs in LoginByEmailActivity, and this
 * screen finishes when that activity returns RESULT_OK.
 */
package com.norveza.lazycat.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.norveza.lazycat.bean.QQLoginInfo
import com.norveza.lazycat.databinding.ActLoginBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.LoginAgreeProtocolDialog
import com.norveza.lazycat.util.IUiListenerAdapter
import com.norveza.lazycat.util.ProtocolRender
import com.norveza.lazycat.util.QQUtil
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.WechatUtil
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.widget.setOnClickListenerThrottle
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<ActLoginBinding>() {

    /**
     * One LoadingDialog is shared by every login path, so any path's success or failure dismisses
     * the same instance.
     */
    private val loading by lazy {
        LoadingDialog()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener { finish() }
        binding.loginByWechat.setOnClickListenerThrottle {

            // When the box is unticked, the dialog callback ticks it, requests WeChat auth and
            // shows loading, and the early return skips the direct path below.
            if (!binding.protocolCheck.isChecked) {
                LoginAgreeProtocolDialog.getInstance {
                    binding.protocolCheck.isChecked = true
                    WechatUtil.requestWechatLoginAuth()
                    loading.show(supportFragmentManager)
                }.show(supportFragmentManager, "agreeProtocolDialog")
                return@setOnClickListenerThrottle
            }
            loading.show(supportFragmentManager)
            WechatUtil.requestWechatLoginAuth()
        }

        binding.loginByQQ.setOnClickListener {
            loginByQQ()
        }

        binding.loginByEmail.setOnClickListener {
            loginByEmail()
        }


        // Collection is tied to lifecycleScope, so codes stop being handled once the activity is
        // destroyed.
        lifecycleScope.launch {
            EventCenter.wechatLoginCodeEvent.collect {
                // A null code means no code was produced, so only the spinner is dismissed and no
                // request is sent.
                if (it == null) {
                    loading.dismissAllowingStateLoss()
                }

                it?.let {
                    loginByWechat(it)
                }
            }
        }

        ProtocolRender.initProtocolView(binding.protocolCheck)


    }




    private fun loginByEmail() {
        loginEmailResult.launch(Intent(
            this,
            LoginByEmailActivity::class.java,
        ))
    }

    /**
     * This is registered as a property initializer so that registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val loginEmailResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }


    private fun loginByQQ() {
        // Unlike the WeChat path, loading is not shown here; it appears only after the QQ SDK
        // calls onComplete.
        if (!binding.protocolCheck.isChecked){
            LoginAgreeProtocolDialog.getInstance(){
                binding.protocolCheck.isChecked = true
                QQUtil.login(this,qqLoginListener)
            }.show(supportFragmentManager,"agreeProtocolDialog")
            return
        }

        QQUtil.login(this,qqLoginListener)
    }

    private val qqLoginListener = object : IUiListenerAdapter() {
        override fun onComplete(p0: Any) {
            loading.show(supportFragmentManager, "loading")
            // The SDK payload is stringified and parsed as QQLoginInfo, and its access_token and
            // openid become the form parameters below.
            Gson().fromJson(p0.toString(),QQLoginInfo::class.java).let { info ->
                LogUtils.d(info)
                BackgroundWorker{
                    HttpWorker("user/loginByQQ") {
                        postForm()
                        addParam("accessToken",info.access_token)
                        addParam("openId",info.openid)
                        addParam("deviceType","android")
                    }.apply {
                        // On a request exception the spinner is dismissed so the screen is not
                        // left blocked and the user can retry.
                        setExceptionHandler {
                            loading.dismissAllowingStateLoss()
                            false
                        }
                    }.getStringAsResponse().apply {

                        // The response is passed to UserInstance.login on the worker thread; only
                        // the dialog, toast and finish are posted to the UI thread.
                        UserInstance.login(this)

                        ThreadUtils.runOnUiThread {
                            loading.dismissAllowingStateLoss()
                            ToastMaker.showLong("登录成功")
                            finish()
                        }
                    }
                }.startWork()
            }
        }
    }


    private fun loginByWechat(code: String) {
        // This mirrors the QQ request but sends only the WeChat auth code instead of a token and
        // openid.
        BackgroundWorker {
            HttpWorker("user/loginByWechat") {
                postForm()
                addParam("code",code)
                addParam("deviceType","android")
            }.apply {
                setExceptionHandler {
                    loading.dismissAllowingStateLoss()
                    false
                }
            }.getStringAsResponse().apply {
                UserInstance.login(this)

                ThreadUtils.runOnUiThread {
                    loading.dismissAllowingStateLoss()
                    ToastMaker.showLong("登录成功")
                    finish()
                }
            }
        }.startWork()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ result reaches qqLoginListener only through this forwarding to the Tencent SDK.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

}
