/*
 * Demonstrates calling the HTTP layer: each public function hands a task to the fixed thread pool,
 * builds an HttpWorker from a path and an optional setup block, reads the typed result straight
 * from it, then passes that result to a MainWorker and waits for it. The only shared state is
 * token, which the form login stores and the JSON advice request sends as a header, so login has
 * to run first. The upload demo takes its file from genLogoImage.
 */
package com.norveza.lazycat.util.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.VipPackage
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.worker.MainWorker
import java.io.File

/**
 * 网络请求的用法示例
 */
object HttpDemo {

    /** 登录令牌 */
    private var token = ""

    /**
     * 获取vip页面的数据——Get请求模式
     */
    fun testGetRequest() {
        // The request runs on a pool thread and its result is captured as a local, so the
        // MainWorker block only reads a finished value.
        AppThreadPool.executeOnFixThreadPool {
            val netWorker = HttpWorker("vip/getVipPackage")
            val packageList = netWorker.getDomainTypeData<List<VipPackage>>()
            val callbackWorker = MainWorker {
                LogUtils.d(packageList.toString())
                // Shows the first element's title; nothing is shown when the package list is empty.
                packageList.firstOrNull()?.let { ToastMaker.showLong(it.title) }
            }
            callbackWorker.startAndWait()
        }
    }

    /**
     * 登录——表单格式的参数
     */
    fun testPostFormType() {
        AppThreadPool.executeOnFixThreadPool {
            val netWorker = HttpWorker("user/login") {
                postForm()
                addParam("username", "demo_user")
                addParam("password", "PASSWORD_PLACEHOLDER")
            }
            // Stored in the object so later requests can send it; until this runs, token keeps its
            // initial value.
            token = netWorker.getDomainTypeData<String>()
            val callbackWorker = MainWorker {
                // Logs only whether a token arrived, never its contents.
                LogUtils.d("token received: ${token.isNotEmpty()}")
            }
            callbackWorker.startAndWait()
        }
    }

    /**
     * 发表意见——json格式的参数
     */
    fun testPostJsonType() {
        AppThreadPool.executeOnFixThreadPool {
            val netWorker = HttpWorker("user/advice") {
                postJson()
                addParam("description", "test on demo")
                addParam("images", "[\"http://cdn.demo.example//advice/71EC7C92D389FDA3E1AE1A4EB3FE38DB.jpg\"]")
                // Sends whatever the login demo stored in token at this point.
                setHeader("login-token", token)
            }
            val isSuccess = netWorker.getDomainTypeData<Boolean>()
            val callbackWorker = MainWorker {
                LogUtils.d(isSuccess)
            }
            callbackWorker.startAndWait()
        }
    }

    /**
     * 单文件下载的演示
     */
    fun testDownloadFile() {
        AppThreadPool.executeOnFixThreadPool {
            val downloadFileTest = HttpWorker("https://dldir1.qq.com/qqfile/qq/QQNT/Windows/QQ_9.9.19_250521_x64_01.exe") {
                // 使用完整地址，不拼接默认域名
                baseUrl = ""
            }
            val file = downloadFileTest.getTypeData<File>()
            val callbackWorker = MainWorker {
                LogUtils.d(file.length().toString())
            }
            callbackWorker.startAndWait()
        }
    }

    /**
     * 单文件上传的演示
     */
    fun testUploadFile() {
        AppThreadPool.executeOnFixThreadPool {
            val netWorker = HttpWorker("file/upload") {
                postForm()
                addParam("dirPath", "fromApp")
                // The File from genLogoImage goes in as a form parameter next to the plain string
                // one.
                addParam("file", genLogoImage())
            }
            val fileUrl = netWorker.getDomainTypeData<String>()
            val callbackWorker = MainWorker {
                LogUtils.d(fileUrl)
            }
            callbackWorker.startAndWait()
        }
    }

    private fun genLogoImage(): File {
        val demoFile = File(Utils.getApp().externalCacheDir, "demo.png")
        // An existing non-empty file is reused; a missing or zero-length one is rebuilt from the
        // launcher icon as a PNG.
        if (demoFile.exists() && demoFile.length() > 0) return demoFile
        val logoBitmap = BitmapFactory.decodeResource(Utils.getApp().resources, R.mipmap.ic_launcher)
        ImageUtils.save(logoBitmap, demoFile, Bitmap.CompressFormat.PNG)
        return demoFile
    }

}
