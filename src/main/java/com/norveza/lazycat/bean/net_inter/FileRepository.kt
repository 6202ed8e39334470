/*
 * Uploads files by first asking the server for a bucket host and then posting each file as a form
 * to that host on port 8081. Both convenience overloads return null without uploading when the
 * host lookup yields null.
 */
package com.norveza.lazycat.bean.net_inter

import com.norveza.lazycat.util.http.HttpWorker
import java.io.File

object FileRepository {
    fun uploadFile(
        file: File,
        dirPath: String? = null
    ): String? {
        val bucketAddress = getBucketAddress() ?: return null
        return uploadFile(bucketAddress, file, dirPath)
    }

    fun uploadFile(
        file: List<File>,
        dirPath: String? = null
    ): List<String?>? {
        val bucketAddress = getBucketAddress() ?: return null
        // One address lookup serves the whole list, and each result keeps its input position, with
        // null wherever no result came back.
        return file.map { uploadFile(bucketAddress, it, dirPath) }
    }

    fun getBucketAddress(): String? {
        val httpWorker = HttpWorker("file/getBucketAddress")
        return httpWorker.getDomainTypeData<String>()
    }

    fun uploadFile(
        bucketAddress: String,
        file: File,
        dirPath: String?,
    ): String? {
        val httpWorker = HttpWorker("file/upload") {
            postForm()
            setBaseUrl("http://$bucketAddress:8081/")
            addParam("file", file)
            // The dirPath field is added only when it is given.
            if (dirPath != null) {
                addParam("dirPath", dirPath)
            }
        }
        return httpWorker.getDomainTypeData<String>()
    }
}
