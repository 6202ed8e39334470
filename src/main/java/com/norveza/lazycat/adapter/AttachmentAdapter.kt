/*
 * Lists attachments from one of two sources: local database rows passed to setLocalAttachment, or
 * pages of the user's remote files fetched from the backend. Loading on init is turned off, so the
 * caller chooses the source. Each row shows the name, size and backup state. The delete button and
 * the backup switch change the local table through AttachmentDao and the server through a
 * delete-by-id request, depending on which ids the item carries.
 */
package com.norveza.lazycat.adapter

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.AttachmentItem
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.bean.ResponseUserFile
import com.norveza.lazycat.bean.entity.Attachment
import com.norveza.lazycat.databinding.ItemAttachmentBinding
import com.norveza.lazycat.model.dao.AttachmentDao
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker
import java.io.File

class AttachmentAdapter(private val attachmentDao: AttachmentDao): PagingAdapter<AttachmentItem, ItemAttachmentBinding>(R.layout.item_attachment) {

    override fun refreshOnInit(): Boolean = false

    fun setLocalAttachment(list: List<Attachment>) {
        val data = list.map {
            // localPath wins over albumLink; a row with neither gets an empty name and size 0.
            val file = when {
                it.localPath != null -> File(it.localPath!!)
                it.albumLink != null -> UriUtils.uri2File(Uri.parse(it.albumLink!!))
                else -> null
            }
            AttachmentItem (
                localId = it.id,
                remoteId = null,
                name = file?.name ?: "",
                allowBackup = it.allowBackup,
                size = file?.length() ?: 0
            )
        }
        // An empty local list falls back to the paged loading path instead of showing nothing.
        if (list.isNotEmpty()) setList(data)
        else loadMoreData()
    }

    /**
     * Remote items always have no localId and backup allowed; the callback runs on the background
     * worker's thread.
     */
    override fun requestData(pageIndex: Int, pageSize: Int, callback: (List<AttachmentItem>) -> Unit) {
        val getAttachment = HttpWorker("file/getUserFile") {
            addParam("page", pageIndex)
            addParam("size", pageSize)
        }
        BackgroundWorker {
            // Blocks this background worker until the response arrives, so the data read below is
            // ready.
            getAttachment.startAndWait()
            val result = getAttachment.getDomainTypeData<List<ResponseUserFile>>().map {
                AttachmentItem (
                    localId = null,
                    remoteId = it.id,
                    name = FileUtils.getFileName(it.path),
                    allowBackup = true,
                    size = it.size
                )
            }
            callback(result)
        }.startWork()
    }

    override fun binding(position: Int, binding: ItemAttachmentBinding, item: AttachmentItem) {
        binding.name.text = item.name
        // There are three states: allowed and backed up shows full progress; allowed but not
        // backed up; and backup turned off.
        binding.status.text =
            if (item.allowBackup) {
                if (item.isBackup) {
                    binding.progress.setProgress(100)
                    "已备份"
                }
                else "未备份"
            }
            else "不备份"
        binding.size.text = Formatter.formatFileSize(context, item.size)
        // Delete appears only for items that are already backed up.
        binding.delete.visibility = if (item.isBackup) View.VISIBLE else View.GONE
        // An item may carry both ids, and then both the local row and the remote file are deleted.
        binding.delete.setOnClickListener {
            remove(item)
            item.localId?.let { localId ->
                attachmentDao.deleteById(localId)
            }
            item.remoteId?.let { remoteId ->
                requestDeleteRemote(remoteId)
            }
        }
        // The old listener is detached first, so setting isChecked on a rebound view doesn't fire
        // deletes or upserts for the previous item.
        binding.allowBackup.setOnCheckedChangeListener(null)
        binding.allowBackup.isChecked = item.allowBackup
        // Unchecking removes the remote copy; checking does not upload anything here. The local
        // row is updated only if it still exists.
        binding.allowBackup.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) item.remoteId?.let { remoteId ->
                requestDeleteRemote(remoteId)
            }
            item.localId?.let { localId ->
                attachmentDao.getById(localId)?.let { entity ->
                    entity.allowBackup = isChecked
                    attachmentDao.upsert(entity)
                }
            }
            item.allowBackup = isChecked
            notifyItemChanged(position)
        }
    }

    /**
     * Sends a form POST with the id; the response is not inspected.
     */
    private fun requestDeleteRemote(id: Long) {
        HttpWorker("file/deleteById") {
            postForm()
            addParam("id", id)
        }.startWork()
    }
}
