/*
 * Uploads files either through the app's HTTP endpoints or directly to Qiniu object storage. The
 * two server methods post a multipart form and block until the parsed reply arrives. The Qiniu
 * path runs on a background worker: it first fetches an upload token from the backend, then
 * uploads under a key built from the target path or the file's MD5, and reports a URL or null
 * through a callback. The blocking upload overload wraps that callback in a CompletableFuture and
 * waits on it.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.FileUtils
import com.qiniu.android.collect.Config
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.http.waitAndGetData
import com.norveza.lazycat.util.worker.BackgroundWorker
import java.io.File
import java.util.concurrent.CompletableFuture

object UploadFileUtil {
    fun uploadBackup(file: File): Boolean {
        val worker = HttpWorker<Boolean>("syncData/backup") {
            postForm()
            addParam("file", file)
        }
        return worker.waitAndGetData()
    }

    fun upload2Server(file: File): String? {
        // Without a logged-in user no request is sent and null is returned; the user id becomes
        // the server-side directory.
        val userId = UserInstance.getUserInfo()?.userId ?: return null
        val worker = HttpWorker<String>("file/upload") {
            postForm()
            addParam("dirPath", userId)
            addParam("file", file)
        }
        return worker.waitAndGetData()
    }

    fun upload(file: File, toFilePath: String? = null): String? {
        val future = CompletableFuture<String>()
        upload(file, toFilePath) {
            Thread.sleep(1)
            future.complete(it)
        }
        // Blocks until the callback completes the future; upload failures arrive as a null result
        // rather than as an exception.
        return future.get()
    }

    fun upload(file: File, toFilePath: String?, callback: (String?) -> Unit) {
        BackgroundWorker {
            val worker = HttpWorker<String>("file/getOSSToken")
            worker.startAndWait()
            val token = worker.waitAndGetData()
            uploadFile(file, toFilePath, token, callback)
        }.apply {
            // Any exception while fetching the token or starting the upload is reported to the
            // callback as null.
            setExceptionHandler {
                callback(null)
                return@setExceptionHandler true
            }
        }.startWork()
    }

    private fun uploadFile(file: File, toFilePath: String?, token: String, callback: (String?) -> Unit) {
        // Runs and tests send uploads to the backend replacement (-Dlazycat.qiniuUpHost=host:port),
        // without the SDK's own log uploads to its public host.
        val manager = System.getProperty("lazycat.qiniuUpHost")?.let {
            Config.isRecord = false
            Config.isUpload = false
            UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it))).useHttps(false).build())
        } ?: UploadManager()
        val options = UploadOptions(null, null, true, { key, percent ->
            PrintUtil.print("上传差异文件进度:$percent")
        }, null)
        // An extension "png" gives ".png"; a file without an extension gets no dot at all.
        val suffix = if (file.extension.isNotBlank()) ".${file.extension}" else ""
        // A target path ending in '/' is a directory: the file is stored there under its MD5 name
        val ossKey = toFilePath?.let {
            // With an MD5 of abc and file a.png: "img/" gives "img/abc.png", "img/x.png" is used
            // unchanged, and null gives "tmp/abc.png".
            if (it.last() == '/') it + FileUtils.getFileMD5ToString(file) + suffix else it
        } ?: "tmp/${FileUtils.getFileMD5ToString(file)}$suffix"
        PrintUtil.print("开始上传文件:${file.absolutePath} (${FileUtils.getSize(file)}),解析的ossKey:$ossKey")
        // Success requires a non-null info with isOK; the URL is built from the key the SDK hands
        // back.
        manager.put(file, ossKey, token, { key, info, response ->
            if (info == null || !info.isOK) {
                callback(null)
            } else {
                callback("http://cdn.example/$key")
            }
        }, options)
    }
}
