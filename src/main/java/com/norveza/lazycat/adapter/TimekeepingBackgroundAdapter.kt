/*
 * Shows background choices as images. Each item is a Number converted to an Int and passed to
 * Glide, which loads an Int as a resource id.
 */
package com.norveza.lazycat.adapter

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ItemTimekeepingBgBinding

class TimekeepingBackgroundAdapter :
    BaseBindingAdapter<Any, ViewDataBinding>(R.layout.item_timekeeping_bg) {
    override fun bindingConvert(position: Int, binding: ViewDataBinding, item: Any) {
        // These casts throw if the item isn't a Number.
        bindingConvert(position, binding as ItemTimekeepingBgBinding, (item as Number).toInt())
    }

    fun bindingConvert(position: Int, binding: ItemTimekeepingBgBinding, item: Int) {
        Glide.with(context).load(item).into(binding.image)
    }
}
