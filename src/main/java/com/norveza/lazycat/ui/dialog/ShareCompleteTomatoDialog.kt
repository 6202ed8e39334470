/*
 * Shows a shareable card summarizing today's focus: the current date, how many work-history rows
 * exist for today, and the summed backlog duration in minutes. All values are read once in
 * onViewCreated by direct calls to DAOs from AppDatabase. Saving and sharing both render the same
 * postLayout view into a bitmap when clicked. Saving needs storage permission first, while sharing
 * writes a temporary PNG and offers it through a chooser.
 */
package com.norveza.lazycat.ui.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.permissionx.guolindev.PermissionX
import com.norveza.lazycat.databinding.DlgShareTimekeepingBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.model.dao.WorkHistoryDao
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.ToastMaker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ShareCompleteTomatoDialog : BaseDialog<DlgShareTimekeepingBinding>() {

    /**
     * Resolved on first access, which happens in onViewCreated, once requireContext() can return a
     * context.
     */
    private val workHistoryDao: WorkHistoryDao by lazy { AppDatabase.getDatabase(requireContext()).workHistoryDao() }
    private val backlogWorkHistoryDao: BacklogWorkHistoryDao by lazy { AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflaterDoneTomato()
        // 帖子上显示系统时间
        val sdf = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
        // Month and day are not zero-padded, so a single-digit month prints as one digit.
        binding.date.text = sdf.format(Calendar.getInstance().time)

        // Total focused time of today's backlog work, in minutes
        val records = backlogWorkHistoryDao.getByTimeRange(TimeUtil.getToadyStartTime(), TimeUtil.getToadyEndTime())

        val duration = records.sumOf { it.duration }
        // The sum is divided by 1000 and then 60, so durations are taken as milliseconds:
        // 5,400,000 gives 90 minutes, and any partial minute is dropped.
        binding.workCount.text = "${TimeUtil.minutesToHoursMinutesFormat((duration / 1000 / 60).toInt(), true)}"

        binding.saveImage.setOnClickListener {
            saveImage()
        }

        binding.share.setOnClickListener {
            share()
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Counts today's work-history rows, looked up by TimeUtil's integer date key, and colors only
     * that number.
     */
    private fun inflaterDoneTomato() {
        val today = TimeUtil.getTodayConcatInt()
        val builder = SpannableStringBuilder()
        builder.append("今日已专注 ")
        // EXCLUSIVE_EXCLUSIVE keeps the red color from spreading onto the text appended right
        // after it.
        builder.append(
            workHistoryDao.getByDate(today).size.toString(),
            ForegroundColorSpan(Color.parseColor("#F64646")),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(" 次")
        binding.doneTomato.text = builder
    }

    private fun saveImage() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (deniedList.isNotEmpty()) {
                    ToastMaker.showLong("请给与存储权限以保存今日专注")
                    return@request
                }
                ImageUtils.save2Album(ImageUtils.view2Bitmap(binding.postLayout), Bitmap.CompressFormat.PNG)
                ToastMaker.showLong("已保存到相册")
            }
    }

    private fun share() {
        val bitmap: Bitmap = ImageUtils.view2Bitmap(binding.postLayout)
        val shareCacheFile = FileManager.getTmpCacheFile(".png")
        ImageUtils.save(bitmap, shareCacheFile, Bitmap.CompressFormat.PNG)
        val shareUris = arrayListOf<Uri>()
        shareUris.add(UriUtils.file2Uri(shareCacheFile))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.type = "image/*"
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris)
        // Lets whichever app is picked in the chooser read the cached image through the Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is not started if the dialog is no longer attached to a context.
        context?.startActivity(Intent.createChooser(shareIntent, "分享专注结果"))
    }
}
