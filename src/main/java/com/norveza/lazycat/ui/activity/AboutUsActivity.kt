/*
 * Shows the app version and opens the user agreement, privacy and third-party sharing pages in
 * WebViewActivity. It also sends the user to the store listing to rate or update. On create it
 * fetches appVersion.json on a BackgroundWorker and compares its versionCode with the installed
 * one. On the UI thread it then sets the status text and decides what the update row does.
 */
package com.norveza.lazycat.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.norveza.lazycat.bean.response.AppVersion
import com.norveza.lazycat.databinding.ActAboutUsBinding
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.http.HttpResultNoDataException
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker

class AboutUsActivity : BaseActivity<ActAboutUsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener {
            finish()
        }
        binding.version.text = "版本 v${AppUtils.getAppVersionName()}"
        binding.userProtocol.setOnClickListener {
            // Each page is passed as the "URL" and "title" extras.
            val intent = Intent(this, WebViewActivity::class.java)
                .putExtra("URL", "http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                .putExtra("title", "用户服务协议")
            startActivity(intent)
        }
        binding.privateProtocol.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
                .putExtra("URL", "http://cdn.app.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
                .putExtra("title", "隐私协议")
            startActivity(intent)
        }
        binding.thirdPermissionList.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
                .putExtra("URL", "http://cdn.app.example/%E7%AC%AC%E4%B8%89%E6%96%B9%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.html")
                .putExtra("title", "第三方共享清单")
            startActivity(intent)
        }
        binding.toComment.setOnClickListener {
            toAppStoreAppPage()
        }
        checkVersion()
    }

    @SuppressLint("SetTextI18n")
    private fun checkVersion() {
        binding.newVersionCheck.text = "检查版本中..."
        BackgroundWorker {
            // Passes an absolute URL with an empty baseUrl, where MarketDialog passes a file name
            // with a base URL.
            val h = HttpWorker("http://cdn.app.example/appVersion.json") {
                baseUrl = ""
            }
            // Sets the failure text on the UI thread, because the request runs on the background
            // worker.
            h.setExceptionHandler {
                ThreadUtils.runOnUiThread {
                    binding.newVersionCheck.text = "获取失败"
                }
                false
            }
            h.startAndWait()
            h.startAndWait().onFailure { throw it }
            h.startAndWait().getOrNull()?.let {
                    val s = it.string()
                    val version = Gson().fromJson(s, AppVersion::class.java)
                    ThreadUtils.runOnUiThread {
                        // For example, a remote 12 against an installed 11 marks a new version and
                        // the row opens the store; an equal or lower code shows a toast instead.
                        // The row gets its click listener only once this result arrives.
                        if (version.versionCode > AppUtils.getAppVersionCode()) {
                            binding.newVersionCheck.text = "发现新版本"
                            binding.updateLayout.setOnClickListener {
                                toAppStoreAppPage()
                            }
                        } else {
                            binding.newVersionCheck.text = "已是最新版本"
                            binding.updateLayout.setOnClickListener {
                                ToastMaker.showLong("当前已是最新版本")
                            }
                        }
                    }
                } ?: throw HttpResultNoDataException()

        }.startWork()
    }

    private fun toAppStoreAppPage() {
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starts the store page in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
