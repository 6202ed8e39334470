/*
 * Syncs backlog records with a server, and backs up or restores the app database as a zip archive.
 * sync() works on a background worker: it downloads update entries holding JSON arrays of backlogs
 * to add and ids to delete, applies them to the local backlog table, then posts an add/delete map
 * to the upload endpoint. uploadData zips the database file with any companion files and uploads
 * it off the main thread behind a loading dialog. downloadData fetches an archive, checks that
 * every entry stays inside the databases directory, then unzips it there.
 */
package com.norveza.lazycat.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.util.http.HttpResultNoDataException
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.util.worker.MainWorker
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import okhttp3.ResponseBody

object SyncUtil2 {

    /**
     * Lazy, so the database is opened on first use rather than when the object is loaded.
     */
    private val backlogDao by lazy { AppDatabase.getDatabase(Utils.getApp()).backlogDao() }

    /**
     * Set before the background work starts, and cleared after the upload step or in the exception
     * handler. While it is true, further sync() calls return at once.
     */
    private var syncing = false

    /**
     * 同步
     */
    fun sync() {
        if (syncing) return
        syncing = true
        BackgroundWorker {
            val worker = HttpWorker("syncData/downloadData") {
                addParam(
                    "time", 0
                )
            }

            val type = object : TypeToken<BaseResponse<List<ServerUpdateHistory>>>() {}.type
            worker.startAndWait().onFailure { throw it }
            val body = worker.startAndWait().getOrNull() as? ResponseBody
                ?: throw HttpResultNoDataException()
            val string = body.string()
            val baseResponse: BaseResponse<List<ServerUpdateHistory>> = Gson().fromJson(string, type)


            val updateList: List<ServerUpdateHistory> = worker.preCheck(baseResponse)

            val add = mutableListOf<Backlog>()
            val delete = mutableListOf<Long>()
            val gson = Gson()
            // Each entry's addList and deleteList are JSON strings that are parsed separately and
            // merged into one batch. For example, entries with 3 and 2 backlogs give a single
            // upsert of 5.
            updateList.forEach { serverUpdate ->
                val addList: MutableList<Backlog> = gson.fromJson(
                    serverUpdate.addList,
                    object : TypeToken<List<Backlog>>() {}.type
                )
                val deleteList: MutableList<Long> = gson.fromJson(
                    serverUpdate.deleteList,
                    object : TypeToken<List<Long>>() {}.type
                )
                add.addAll(addList)
                delete.addAll(deleteList)
            }
            // Upserts run before deletes, so an id that is both added and deleted in the same
            // batch ends up removed.
            backlogDao.upsertAll(add)
            backlogDao.deleteAllById(delete)
            // This map, with keys add and delete, is set as the object parameter of the JSON
            // upload request.
            val result = mapOf(
                "add" to backlogDao.getListById(mutableListOf()),
                "delete" to mutableListOf<Long>()
            )
            val worker2 = HttpWorker("syncData/uploadData") {
                postJson()
                setObjParam(result)
            }
            val type2 = object : TypeToken<BaseResponse<Boolean>>() {}.type
            worker2.startAndWait().onFailure { throw it }
            val body2 = worker2.startAndWait().getOrNull() as? ResponseBody
                ?: throw HttpResultNoDataException()
            val string2 = body2.string()
            val baseResponse2: BaseResponse<Boolean> = Gson().fromJson(string2, type2)
            val summit: Boolean = worker2.preCheck(baseResponse2)
            syncing = false
        }.apply {
            // A failed sync frees the flag as well, so a later call can run.
            setExceptionHandler {
                syncing = false
                return@setExceptionHandler false
            }
        }.startWork()
    }


    /**
     * 上传数据库文件
     */
    fun uploadData(
        context: Context,
        fm: FragmentManager,
        loading: LoadingDialog,
        success: () -> Unit
    ) {
        // 1. 定位数据库文件
        val dbName = "app_database.db"
        // getDatabasePath only resolves the path. The method returns without feedback if the file
        // is missing.
        val dbFile = context.getDatabasePath(dbName)
        val parentDir = dbFile.parentFile

        if (!dbFile.exists() || parentDir == null) return

        // 2. 准备打包列表
        val shmFile = File(parentDir, "$dbName-shm")
        // SQLite's -shm and -wal files are added when present, so writes not yet checkpointed
        // travel with the main file.
        val walFile = File(parentDir, "$dbName-wal")
        val filesToZip = ArrayList<File>().apply {
            add(dbFile)
            if (shmFile.exists()) add(shmFile)
            if (walFile.exists()) add(walFile)
        }

        // 3. 准备输出路径
        val outputZip =
            File(FileManager.getTmpCacheDir(), "${System.currentTimeMillis()}.zip")

        // 4. 执行打包 (Zip)
        val zipped = ZipUtils.zipFiles(filesToZip, outputZip)
        // A zip failure returns before the dialog is shown, so nothing is left to dismiss.
        if (!zipped) {
            LogUtils.w("打包异常")
            return
        }
        loading.show(fm)
        // 5. 开启后台线程进行上传
        BackgroundWorker {
            // A thrown exception or a null result counts as failure. The dialog is dismissed on
            // the main thread either way, but success() runs only when the upload returns true.
            val backupSuccess = runCatching { UploadFileUtil.uploadBackup(outputZip) }.getOrNull() ?: false
            MainWorker {
                loading.dismissAllowingStateLoss()
                if (backupSuccess) {
                    success()
                }
            }.startWork()
        }.startWork()
    }

    /**
     * Runs on the calling thread: startAndWait blocks, and a request failure or a missing body is
     * thrown to the caller.
     */
    fun downloadData(context: Context, success: () -> Unit) {
        val worker = HttpWorker("syncData/getBackup")
        worker.startAndWait().onFailure { throw it }
        val body = worker.startAndWait().getOrNull() as? ResponseBody
            ?: throw HttpResultNoDataException()

        val tmpZipFile = FileManager.getTmpCacheFile()
        // The whole body is read into memory, then written out, and use closes both the body and
        // the stream.
        body.use {
            tmpZipFile.outputStream().use { out ->
                out.write(body.byteStream().readBytes())
            }
        }
        val databaseDir = File(context.dataDir, "databases")
        // Runs before unzipping, so no file is written if any entry would land outside the
        // directory.
        checkZipEntries(tmpZipFile, databaseDir)
        ZipUtils.unzipFile(tmpZipFile, databaseDir)
        success()
    }

    private fun checkZipEntries(zipFile: File, destDir: File) {
        // Canonical paths resolve ".." segments. For example, an entry named
        // "../shared_prefs/a.xml" resolves outside databases and is rejected.
        val basePath = destDir.canonicalPath
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val targetPath = File(destDir, entry.name).canonicalPath
                // The separator is appended so that a sibling such as "databases2/x" does not pass
                // the prefix test.
                if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
                    throw IOException("Invalid zip entry: ${entry.name}")
                }
            }
        }
    }

}
