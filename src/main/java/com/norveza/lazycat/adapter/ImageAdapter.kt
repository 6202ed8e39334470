/*
 * Lists image entries and uses null entries as the add slot: tapping a null row fires
 * onAddListener, and non-null rows show their picture with a delete button.
 */
package com.norveza.lazycat.adapter

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ItemImageBinding
import java.util.Locale

class ImageAdapter(val maxCount: Int) :
    BaseBindingAdapter<String?, ItemImageBinding>(R.layout.item_image) {

    var onAddListener: (() -> Unit)? = null
    init {
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position) == null) { //添加按钮
                onAddListener?.invoke()
            }

        }
        addChildClickViewIds(R.id.delete)
        setOnItemChildClickListener { adapter, view, position ->
            removeAt(position)
            if (data.indexOf(null) == -1) {//没有添加按钮
                addData(null)
            }
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemImageBinding,
        item: String?
    ) {
        binding.image.visibility = View.GONE
        binding.delete.visibility = View.GONE
        binding.addLayout.visibility = View.GONE

        if (item != null) {
            binding.image.visibility = View.VISIBLE
            binding.delete.visibility = View.VISIBLE
            if (item.startsWith("http")) {
                Glide.with(binding.image).load(item).into(binding.image)
            } else {
                Glide.with(binding.image).load(Uri.parse(item)).into(binding.image)
            }
        } else {
            binding.addLayout.visibility = View.VISIBLE
            // Shows the slot's position over maxCount; with the slot last this is the image count,
            // e.g. two images then the slot gives 2/5.
            binding.replaceText.text =  String.format(Locale.getDefault() ,"%d/%d", position ,maxCount)

        }
    }

    fun addNewData(imageUri: String) {
        // With no add slot the new image is dropped.
        val addIndex = data.indexOf(null)
        if (addIndex == -1) {
            return
        }
        val curCount = itemCount
        if (curCount + 1 > maxCount) { //超出最大数量，先删除添加按钮
            // Example: maxCount 3 and data [a, b, null]: 3+1 > 3 removes the slot at 2, then c
            // goes in at 2, giving [a, b, c].
            removeAt(addIndex)
        }
        addData(addIndex, imageUri)
    }
}
