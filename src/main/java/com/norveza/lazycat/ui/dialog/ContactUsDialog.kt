/*
 * Shows a contact menu whose description ends in a colored note. It has three buttons: one saves a
 * bundled QR image to the album, one copies a fixed account string to the clipboard, and one
 * closes the menu.
 */
package com.norveza.lazycat.ui.dialog

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.permissionx.guolindev.PermissionX
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgContactUsBinding
import com.norveza.lazycat.util.ToastMaker

/**
 * “联系我们”菜单
 */
class ContactUsDialog : BaseBottomDialog<DlgContactUsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = SpannableStringBuilder()
        text.append("将图片保存到相册，用微信扫码添加，或点击复制微信号，用微信搜索添加")
        // The color span covers only the appended note, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading to text inserted at either edge.
        text.append("(添加请备注：懒猫)", ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.description.text = text
        binding.saveImage.setOnClickListener {
            saveQRCodeImage()
        }
        binding.copyWechatCode.setOnClickListener {
            ClipboardUtils.copyText("support-account")
            ToastMaker.showShort("微信号已复制")
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Requests write storage permission through PermissionX. The builder goes to
     * RequestPermissionReasonDialog.showIfNeed with a key, the child fragment manager and a reason
     * text. The callback's flag then chooses between saving the image and showing a toast about
     * the missing permission.
     */
    private fun saveQRCodeImage() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .also {
                RequestPermissionReasonDialog.showIfNeed(it, "contactUsWriteImage", childFragmentManager, "我们向您申请写入外部存储权限，以保存客服联系方式图片到相册") { allGranted ->
                    if (allGranted) {
                        // Decodes the drawable into a bitmap and writes it to the album as PNG.
                        ImageUtils.save2Album(ImageUtils.getBitmap(R.drawable.customer_service_qr), Bitmap.CompressFormat.PNG)
                        ToastMaker.showLong("已保存到相册")
                    } else {
                        ToastMaker.showLong("需要存储权限，以保存客服二维码到相册")
                    }
                }
            }
    }
}
