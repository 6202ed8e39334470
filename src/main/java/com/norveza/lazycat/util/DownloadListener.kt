package com.norveza.lazycat.util

/**
 * 下载监听器
 */
interface DownloadListener {
    /**
     * 下载过程监听
     */
    fun downloading(downloadedBytes: Long, totalBytes: Long)
}
