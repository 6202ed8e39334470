/*
 * Resolves the app's working locations: temp and sync cache folders, a backlog-sort folder, a
 * weekly report template file, and one JSON file for the last chosen backlog group. Each directory
 * getter creates its folder before returning it, so callers can write into it at once.
 * lastBacklogGroup reads back what saveLastBacklog writes with Gson, falling back to the default
 * group when the file is missing, unparsable or empty.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.norveza.lazycat.bean.entity.BacklogGroup
import java.io.File

object FileManager {
    fun getTmpCacheFile(suffix: String? = null): File {
        // The name is the current millisecond count, so two calls within one millisecond return
        // the same file; a null suffix gives a name with no extension.
        return File(getTmpCacheDir(), System.currentTimeMillis().toString() + if (suffix != null) ".$suffix" else "")
    }

    fun getTmpCacheDir(): File {
        val dir = File(Utils.getApp().externalCacheDir, "tmp")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    fun getSyncCacheDir(): File {
        val dir = File(Utils.getApp().cacheDir, "sync")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    fun getBacklogSortDir(): File {
        val dir = File(Utils.getApp().filesDir, "backlog-sort")
        FileUtils.createOrExistsDir(dir)
        return dir
    }

    val lastBacklogGroup: BacklogGroup get() {
        val file = File(Utils.getApp().filesDir, "backlogLastId.txt")
        if (!file.exists()) {
            return BacklogGroup.defaultGroup
        }
        val json = file.readText()
        val group = runCatching { Gson().fromJson(json, BacklogGroup::class.java) }.getOrNull()
        return group ?: BacklogGroup.defaultGroup
    }

    fun saveLastBacklog(group: BacklogGroup) {
        val file = File(Utils.getApp().filesDir, "backlogLastId.txt")
        val json = Gson().toJson(group)
        file.writeText(json)
    }

    fun getWeeklyReportTemplateFile(): File {
        return File(Utils.getApp().filesDir, "weeklyReportTemplate.txt")
    }
}
