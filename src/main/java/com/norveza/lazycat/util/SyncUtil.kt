/*
 * Keeps a local database and the server in step for the logged-in user, first pulling new data and
 * then backing up local changes. sync starts one background run at a time, guarded by isSyncing.
 * The download step asks the server for file links newer than the version stored under "version"
 * in the "sync" preferences. It applies each file's records according to their syncStatus, then
 * raises that version. The upload step writes the unsynced records to a cache JSON file and
 * uploads it. On success it registers the link with the server, stores the version it returns, and
 * marks the records synced or deletes them.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.norveza.lazycat.bean.SyncStatus
import com.norveza.lazycat.bean.SyncSupport
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.CrudDao
import com.norveza.lazycat.model.CrudFactory
import com.norveza.lazycat.model.IndexStorage
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.http.HttpWorker
import java.io.File

object SyncUtil {
    /**
     * Set only inside the synchronized sync and cleared by the pool task after innerSync ends or
     * throws, so calls made while a run is queued or running return at once; the follow-up
     * updateData runs in its own task and may outlive the flag.
     */
    private var isSyncing = false
    @Synchronized
    fun sync() {
        if(isSyncing) return
        // With no logged-in user nothing runs and the flag stays false.
        val userId = UserInstance.getUserInfo()?.userId ?: return
        isSyncing = true
        AppThreadPool.fixThreadPool.execute {
            // Exceptions from download or upload are only printed, so the flag is still reset; a
            // failing download also skips the upload.
            runCatching {
                innerSync(userId)
            }.onFailure { it.printStackTrace() }
            isSyncing = false
        }
    }
    private fun innerSync(userId:String) {
        downloadUpdate()
        uploadUpdate(userId)
    }

    /**
     * 从服务器下拉数据
     */
    private fun downloadUpdate() {
        PrintUtil.print("开始下拉同步")
        // Number of sync files applied so far, 0 on first sync.
        val nowVersion = SPUtils.getInstance("sync").getInt("version",0)
        val syncFile = getSyncFiles(nowVersion)
        if(syncFile.isEmpty()) {
            PrintUtil.print("下拉同步，已经是最版本:$nowVersion.数据更新结束"); return
        }
        PrintUtil.print("下拉同步:$nowVersion-->${nowVersion + syncFile.size}")
        val gson = Gson()
        val backlogDao = AppDatabase.getDatabase(Utils.getApp()).backlogDao()
        val backlogGroupDao = AppDatabase.getDatabase(Utils.getApp()).backlogGroupDao()
        val workHistoryDao = AppDatabase.getDatabase(Utils.getApp()).workHistoryDao()
        for(file in syncFile) {
            // A file that fails to parse throws before the version is saved, so files already
            // applied in this run are applied again next time.
            val syncData = gson.fromJson(file.readText(), SyncData::class.java)
            syncData.backlogOrderMap?.forEach { (k, v) ->
                IndexStorage(k).saveIndexList(v)
            }
            syncData.backlogList?.forEach { syncUpFromOnline(it,CrudFactory.getCurdBacklogDao(backlogDao)) }
            syncData.backlogGroupList?.forEach { syncUpFromOnline(it,CrudFactory.getCurdBacklogGroupDao(backlogGroupDao)) }
            syncData.workHistoryList?.forEach { syncUpFromOnline(it,CrudFactory.getCurdWorkHistoryDao(workHistoryDao)) }
        }
        // Example: version 3 with two downloaded files becomes 5.
        val newVersion = nowVersion + syncFile.size
        SPUtils.getInstance("sync").put("version",newVersion)
        PrintUtil.print("数据更新结束")
    }

    /**
     * Applies one downloaded record: NEW and UPDATED records are stored as SYNCED, DELETED ones
     * are removed by id, and any other status is ignored.
     */
    private fun <T:SyncSupport> syncUpFromOnline(data:T, dao:CrudDao<T>) {
        val syncStatus = data.syncStatus
        val id = data.id
        when(syncStatus) {
            SyncStatus.NEW -> {
                // 本地已有同 id 的记录时，把它作为新记录重新插入
                val findNullUser = dao.getById(id)
                data.syncStatus = SyncStatus.SYNCED
                dao.upsert(data)
                if(findNullUser!=null) {
                    findNullUser.id = 0
                    dao.upsert(findNullUser)
                }
            }
            SyncStatus.UPDATED -> {
                data.syncStatus = SyncStatus.SYNCED
                dao.upsert(data)
            }
            SyncStatus.DELETED -> {
                dao.deleteById(id)
                return
            }
            else -> {}
        }
    }

    /**
     * 获取同步文件
     */
    private fun getSyncFiles(nowVersion:Int): MutableList<File> {
        val downloadUrlList = getSyncLinks(nowVersion)
        val fileList = ArrayList<File>(downloadUrlList.size)
        downloadUrlList.forEach {
            // Each link is used as a full address via an empty baseUrl, and files are downloaded
            // in link order, which is the order they are applied.
            val downloadWorker = HttpWorker(it) { baseUrl = "" }
            fileList.add(downloadWorker.getTypeData<File>())
        }
        return fileList
    }

    /**
     * 获取更新数据链接
     */
    private fun getSyncLinks(nowVersion: Int): List<String> {
        return HttpWorker("syncData/getNewVersionDataLink") {
            addParam("version",nowVersion)
        }.getDomainTypeData<List<String>>()
    }

    /**
     * 备份未同步的数据
     */
    private fun uploadUpdate(userId:String) {
        PrintUtil.print("开始备份")
        val syncData = getNotSyncData()
        // Nothing unsynced means no file is written and no upload happens.
        if(syncData.isEmpty) {
            PrintUtil.print("无数据可备份。备份结束")
            return
        }
        PrintUtil.print("需要备份:${syncData.size()}条数据")
        val file = saveSyncFile(syncData)
        // The user id plus a millisecond timestamp gives every backup its own remote path. A null
        // link means failure, and the local records are left unchanged.
        UploadFileUtil.upload(file,"user-backup/${userId}/${System.currentTimeMillis()}.json") {
            if(it == null) PrintUtil.print("备份失败")
            else {
                // The server notice and database writes in updateData run as a new pool task, not
                // inside the callback.
                AppThreadPool.executeOnFixThreadPool {
                    updateData(it,syncData)
                }
            }
        }
    }

    private fun getNotSyncData(): SyncData {
        val backlogDao = AppDatabase.getDatabase(Utils.getApp()).backlogDao()
        val backlogGroupDao = AppDatabase.getDatabase(Utils.getApp()).backlogGroupDao()
        val workHistoryDao = AppDatabase.getDatabase(Utils.getApp()).workHistoryDao()
        // Stays empty, so uploads carry no order data.
        val orderMap = HashMap<Long,List<Long>>()
        return backlogDao.getNotSynced().run {
            SyncData(orderMap,this,
                backlogGroupDao.getNotSynced(),
                workHistoryDao.getNotSynced(),
                )
        }
    }
    /**
     * notifyUpdate runs first, so if it throws, no local record is marked synced or deleted.
     */
    fun updateData(link:String,syncData: SyncData) {
        notifyUpdate(link)
        val backlogDao = AppDatabase.getDatabase(Utils.getApp()).backlogDao()
        val backlogGroupDao = AppDatabase.getDatabase(Utils.getApp()).backlogGroupDao()
        val workHistoryDao = AppDatabase.getDatabase(Utils.getApp()).workHistoryDao()
        syncData.backlogList?.forEach {
            if(it.syncStatus == SyncStatus.DELETED) {
                backlogDao.deleteById(it.id)
                return@forEach
            }
            it.syncStatus = SyncStatus.SYNCED
        }
        syncData.backlogGroupList?.forEach {
            if(it.syncStatus == SyncStatus.DELETED) {
                backlogGroupDao.deleteById(it.id)
                return@forEach
            }
            it.syncStatus = SyncStatus.SYNCED
        }
        // Records marked DELETED were removed above and keep that status, so the filter excludes
        // them. The rest now hold SYNCED and are written back in one updateAll.
        syncData.backlogList?.filter { it.syncStatus != SyncStatus.DELETED }?.run {
            backlogDao.updateAll(this)
        }
        syncData.backlogGroupList?.filter { it.syncStatus != SyncStatus.DELETED }?.run {
            backlogGroupDao.updateAll(this)
        }
        // Work history is written one upsert at a time instead of with updateAll.
        syncData.workHistoryList?.forEach {
            if(it.syncStatus == SyncStatus.DELETED) {
                workHistoryDao.deleteById(it.id)
                return@forEach
            }
            it.syncStatus = SyncStatus.SYNCED
            workHistoryDao.upsert(it)
        }
        PrintUtil.print("备份结束")
    }
    private fun saveSyncFile(syncData: SyncData): File {
        val json = Gson().toJson(syncData)
        // Fixed name, so each backup overwrites the previous cache file.
        val file = File(Utils.getApp().cacheDir,"sync.json")
        file.writeText(json)
        return file
    }
    private fun notifyUpdate(link:String) {
        val nowVersion = HttpWorker("syncData/updateNewVersionDataLink") {
            postForm()
            addParam("link",link)
        }.getDomainTypeData<Int>()
        // The stored version is replaced by the server's number rather than incremented, so the
        // next download asks for links after it.
        SPUtils.getInstance("sync").put("version",nowVersion)
    }
}
