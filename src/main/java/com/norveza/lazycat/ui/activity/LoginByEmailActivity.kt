/*
 * Reads the email and password from the form, rejects blank input, and requires the protocol
 * checkbox to be ticked before it sends a form POST to "user/login" on a background worker. If the
 * box is unticked, a dialog appears. Its confirm callback ticks the box and calls login again, so
 * all the checks run a second time. The token taken from the response is stored through
 * UserInstance. The activity then returns RESULT_OK on the UI thread and closes.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.databinding.ActLoginEmailBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.LoginAgreeProtocolDialog
import com.norveza.lazycat.util.ProtocolRender
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.util.http.HttpWorker

class LoginByEmailActivity : BaseActivity<ActLoginEmailBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        binding.login.setOnClickListener { login() }
        ProtocolRender.initProtocolView(binding.protocolCheck)
    }

    private fun login() {
        val email: String = binding.email.text.toString()
        val password: String = binding.password.text.toString()
        // isBlank also rejects input made only of whitespace, not just empty fields.
        if (email.isBlank() || password.isBlank()) {
            ToastMaker.showLong("邮箱和密码不能为空")
            return
        }
        if (!binding.protocolCheck.isChecked) {
            // The callback ticks the box before it calls login again; without that, the second
            // call would just reopen this dialog.
            LoginAgreeProtocolDialog.getInstance {
                binding.protocolCheck.isChecked = true
                login()
            }.show(supportFragmentManager, "agreeProtocolDialog")
            return
        }
        BackgroundWorker {
            val worker = HttpWorker<String?>("user/login") { val param = this
                param.postForm()
                param.addParam("username", email)
                param.addParam("password", password)
            }
            val response = worker.getTypeData<BaseResponse<String>>()
            // The token passed to UserInstance.login comes from preCheck over the parsed
            // BaseResponse.
            val token = worker.preCheck(response)
            UserInstance.login(token)
            // This block runs on the background worker, so the result, toast and finish are posted
            // to the UI thread.
            ThreadUtils.runOnUiThread {
                setResult(RESULT_OK)
                ToastMaker.showLong("登录成功")
                finish()
            }
        }.startWork()
    }
}
