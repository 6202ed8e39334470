/*
 * Lists attachments that have no backup link yet and uploads those that allow backup to a file
 * server. onCreate loads the rows through the DAO, gives them all to the adapter, and passes the
 * backup-allowed ones to a pool task. That task first asks for the bucket address, then uploads
 * each file in turn and writes the returned link back with upsert. Each request blocks until it
 * finishes, so uploads must stay off the main thread.
 */
package com.norveza.lazycat.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.UriUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.AttachmentAdapter
import com.norveza.lazycat.bean.entity.Attachment
import com.norveza.lazycat.databinding.ActAttachmentBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.AttachmentDao
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.http.HttpWorker
import java.io.File

class AttachmentActivity : AppCompatActivity(){
    private lateinit var binding: ActAttachmentBinding

    /**
     * Lazy, so the database is opened with this activity as context on first use.
     */
    private val attachmentDao: AttachmentDao by lazy {
        AppDatabase.getDatabase(this).attachmentDao()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_attachment)

        binding.back.setOnClickListener {
            finish()
        }
        val attachmentAdapter = AttachmentAdapter(attachmentDao)
        binding.list.adapter = attachmentAdapter

        //上传逻辑，多线程处理
        val result = attachmentDao.getByBackupLinkIsNull()
        attachmentAdapter.setLocalAttachment(result)
        // The adapter shows every unbacked row, but only rows with allowBackup set are uploaded.
        startUploadNoBackupAttachment(result.filter { it.allowBackup })
    }

    /**
     *  获取存储桶地址后，逐个上传未备份的附件，上传完成需要更新数据库。
     */
    private fun startUploadNoBackupAttachment(noBackupList: List<Attachment>) {
        if (noBackupList.isEmpty()) return
        AppThreadPool.executeOnFixThreadPool {
            val bucketHttpWorker = HttpWorker("file/getBucketAddress")
            bucketHttpWorker.startAndWait()
            val address = bucketHttpWorker.getDomainTypeData<String>()

            // With no address, nothing is uploaded and the rows keep a null link, so the next
            // query returns them again.
            if (address == null) {
                return@executeOnFixThreadPool
            }
            noBackupList.forEach {
                uploadAttachment(address, it)
            }
        }
    }

    fun uploadAttachment(bucketAddress: String, attachment: Attachment) {
        // A local path wins; the album link is parsed as a URI and turned into a File only when
        // there is no local path.
        val file =
            attachment.localPath?.let { File(it) }
                ?: attachment.albumLink?.let { UriUtils.uri2File(Uri.parse(it)) }

        // A row with no resolvable file is skipped and not written back.
        if (file == null) {
            return
        }
        //文件云不要走网关，不要走HTTPS
        val httpWorker = HttpWorker(url = "file/upload"){
            postForm()
            // The base URL is replaced for this request with the bucket host on port 8081 over
            // plain HTTP.
            this.setBaseUrl("http://$bucketAddress:8081/")
            this.addParam("file", file)
            val userInfo = UserInstance.getUserInfo()
            // Requires a logged-in user; files go under a folder for that user.
            this.addParam("dirPath", "attachment/${userInfo!!.userId}")
        }
        httpWorker.startAndWait()
        val backupLink = httpWorker.getDomainTypeData<String>()

        //更新数据库
        attachment.backupLink = backupLink
        attachmentDao.upsert(attachment)
    }

}
