/*
 * Lists content URIs for shared-storage images whose capture time falls on the previous calendar
 * day in the device's default time zone, newest first. getYesterdayPhotos builds a DATE_TAKEN
 * range query from the bounds that getYesterdayTimeRange computes, then turns each returned row ID
 * into a URI.
 */
package com.norveza.lazycat.util

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.util.Calendar

object PhotoUtils {

    /**
     * 获取昨日拍摄图片的 URI 列表
     */
    fun getYesterdayPhotos(context: Context): List<Uri> {
        val photoUris = mutableListOf<Uri>()

        // 查询的列
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN
        )

        // 获取昨日时间范围（当前日期的前一天 00:00:00.000 ~ 23:59:59.999）
        val timeRange = getYesterdayTimeRange()
        // BETWEEN includes both ends, so the end bound is 23:59:59.999 rather than the next
        // midnight, which would pull in photos taken exactly at today's 00:00.
        val selection = "${MediaStore.Images.Media.DATE_TAKEN} BETWEEN ? AND ?"
        val selectionArgs = arrayOf(
            timeRange.first.toString(),
            timeRange.second.toString()
        )

        // A null cursor skips the loop and returns an empty list; use closes the cursor even if
        // reading a row throws.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                photoUris.add(uri)
            }
        }

        return photoUris
    }

    /**
     * 计算昨日的时间范围（毫秒时间戳）
     */
    private fun getYesterdayTimeRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            // Subtracting from DAY_OF_YEAR rolls across month and year boundaries, so on 1 January
            // this lands on 31 December of the year before.
            add(Calendar.DAY_OF_YEAR, -1) // 当前日期减 1 天

            // 昨日 00:00:00 000
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = calendar.timeInMillis

        // 昨日 23:59:59 999
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val end = calendar.timeInMillis

        return Pair(start, end)
    }
}
