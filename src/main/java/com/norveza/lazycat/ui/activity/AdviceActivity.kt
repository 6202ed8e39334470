/*
 * Feedback screen where the user writes a description of up to a displayed 100 characters and
 * attaches images picked from the gallery, then submits. The image list always keeps a null entry
 * that acts as the add slot, so code that counts or reads images has to account for it. Tapping
 * that slot asks for read permission and then opens the picker. Picked Uris are added to the
 * adapter. On submit, each image is uploaded first, and the returned addresses are posted with the
 * description; a loading dialog covers the request.
 */
package com.norveza.lazycat.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.norveza.lazycat.adapter.ImageAdapter
import com.norveza.lazycat.databinding.ActAdviceBinding
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.RequestPermissionReasonDialog
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.UploadFileUtil
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.ToastException
import com.norveza.lazycat.widget.LinearItemDecoration
import com.norveza.lazycat.widget.setOnClickListenerInBackground
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.util.Locale

/**
 * 意见反馈页面
 */
class AdviceActivity : BaseActivity<ActAdviceBinding>() {

    // 图片列表适配器
    private val adapter = ImageAdapter(3)

    // 提交时的等待页面
    private val loading = LoadingDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }
        // The first block runs the submit. The second block closes the loading dialog on the UI
        // thread and returns false, so an error or a ToastException from commit does not leave the
        // dialog showing.
        binding.commit.setOnClickListenerInBackground(
            {
                commit()
            }
        ) {
            runOnUiThread {
                loading.dismissAllowingStateLoss()
            }
            false;
        }

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The 100 here is only the limit shown in the counter; nothing in this screen cuts
                // the text at 100. For example, 12 characters shows 12/100.
                binding.descriptionLimit.text =
                    String.format(Locale.getDefault(), "%d/%d", binding.description.text.length, 100)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The null entry is the add slot that triggers onAddListener. commit drops it with
        // filterNotNull, and requestAddImage counts it in its +1.
        adapter.addData(null)
        adapter.onAddListener = {
            requestAddImage()
        }
        binding.imageList.addItemDecoration(LinearItemDecoration(0, SizeUtils.dp2px(10F), 0))
        binding.imageList.adapter = adapter
    }


    /**
     * 提交反馈
     */
    private fun commit() {
        val description = binding.description.text.toString()
        // filterNotNull drops the add slot, leaving only the picked image Uri strings.
        val images = adapter.data.filterNotNull()

        if (description.isEmpty())
            throw ToastException("请输入描述")

        // Dialog calls are posted to the UI thread, so commit does not depend on which thread runs
        // it.
        runOnUiThread {
            loading.show(supportFragmentManager, "loading")
        }

        commitAdvice(description, images, loading)
    }


    /**
     * 提交意见反馈
     * @param description 描述
     * @param images 图片地址列表
     * @param loading 等待弹窗，请求结束或出错时关闭
     */
    private fun commitAdvice(description: String, images: List<String>, loading: LoadingDialog) {
        // Each image is turned into a File and uploaded one after another on the calling thread
        // before the feedback request is sent. A single failed upload stops the submit before any
        // post.
        val files = images.map {
            UriUtils.uri2File(Uri.parse(it))
        }
        val imagesUrl = files.map {
            UploadFileUtil.upload(it, "advice/")
        }

        val gson = Gson()
        HttpWorker("user/advice") {
            postJson()
            addParam("description", description)
            // The image list is sent as a JSON array string inside the JSON body, not as a nested
            // array.
            addParam("images", gson.toJson(imagesUrl))
        }.apply {
            setExceptionHandler {
                runOnUiThread {
                    loading.dismissAllowingStateLoss()
                }
                // Returning false from the handler is left as is; the only work done here is
                // closing the dialog.
                return@setExceptionHandler false
            }
        }.startSync<Boolean>()
            ?.apply {
                ThreadUtils.runOnUiThread {
                    loading.dismissAllowingStateLoss()
                    if (this) {
                        ToastMaker.showLong("提交成功")
                        finish()
                    } else
                        ToastMaker.showLong("提交失败")
                }
            }
    }


    /**
     * 请求添加图片
     */
    private fun requestAddImage() {
        val permition = if (Build.VERSION.SDK_INT >= 33)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

        RequestPermissionReasonDialog.showIfNeed(
            PermissionX.init(this)
                .permissions(permition),
            "adviceReadImage",
            supportFragmentManager,
            "我们向您申请读取外部存储权限，以读取相册来获取图片作为意见反馈的附件"
        ) {
            if (it) {
                // The +1 accounts for the add slot counted in itemCount. For example, with
                // maxCount 3, one picked image and the slot, itemCount is 2, so 3 - 2 + 1 = 2 more
                // images can be picked.
                val maxCount = adapter.maxCount - adapter.itemCount + 1
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(maxCount)
                    .forResult(1)
            } else {
                ToastMaker.showLong("请给与读取相册权限后再试")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches forResult(1) in requestAddImage. A cancelled pick gives a result
        // other than RESULT_OK and is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val list = Matisse.obtainResult(data)
            list.forEach {
                adapter.addNewData(it.toString())
            }
            // 添加完成后统一刷新列表
            adapter.notifyDataSetChanged()
        }
    }
}
