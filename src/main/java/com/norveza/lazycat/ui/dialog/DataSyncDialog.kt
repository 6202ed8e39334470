/*
 * Shows a dialog that lets the user back up data to the cloud or restore it, and displays when the
 * last backup was made. When the view is created, it fetches the backup info in the background,
 * then updates the text and the restore button's visibility on the UI thread. Backup passes the
 * shared loading dialog to SyncUtil2.uploadData. Restore shows that same loading dialog. After the
 * download, it emits refresh events and closes both dialogs on the UI thread.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.norveza.lazycat.databinding.DlgDataSyncBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.SyncUtil2
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.widget.setOnClickListenerInBackground
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataSyncDialog : BaseDialog<DlgDataSyncBinding>() {

    /**
     * Created on first use and shared by backup and restore, so both show and dismiss the same
     * instance.
     */
    private val loading by lazy { LoadingDialog() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshBackupInfo()

        binding.backup.setOnClickListener {
            SyncUtil2.uploadData(it.context, childFragmentManager, loading) {
                ToastMaker.showShort("备份成功")
                dismissAllowingStateLoss()
            }
        }
        binding.restore.setOnClickListenerInBackground({
            loading.show(childFragmentManager)
            SyncUtil2.downloadData(it.context) {
                // Both events are emitted in order from one coroutine in this dialog's
                // lifecycleScope, separate from the UI-thread block below.
                lifecycleScope.launch {
                    EventCenter.backlogUpdateEvent.emit(-1L)
                    EventCenter.workHistoryChangedEvent.emit(Unit)
                }
                // Toast and dismissal are posted to the UI thread because the download callback
                // may arrive on another thread.
                ThreadUtils.runOnUiThread {
                    loading.dismissAllowingStateLoss()
                    ToastMaker.showShort("同步成功")
                    dismissAllowingStateLoss()
                }
            }
        }, {
            // On failure just hide the loading dialog and let the error pass on
            loading.dismissAllowingStateLoss()
            false
        })
    }

    private fun refreshBackupInfo() {
        BackgroundWorker {
            // The request runs inside BackgroundWorker, keeping network work off the main thread.
            val data = HttpWorker("syncData/getBackupInfo")
                .getDomainTypeData<BackupInfo>()
            ThreadUtils.runOnUiThread {
                SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).run {
                    // A createTime of zero or less means there is no backup, so the prompt is
                    // shown and restore is hidden. Any positive value is formatted as yyyy.MM.dd
                    // HH:mm.
                    binding.content.text =
                        if (data.createTime <= 0) "您可通过下方按钮保存数据至云端"
                        else  "上次同步时间：${format(Date(data.createTime))}"
                }
                binding.restore.isVisible = data.createTime > 0
            }
        }.startWork()
    }

    /**
     * Only createTime is read, and it is treated as epoch milliseconds when passed to Date.
     */
    data class BackupInfo(
        val createTime: Long
    )
}
