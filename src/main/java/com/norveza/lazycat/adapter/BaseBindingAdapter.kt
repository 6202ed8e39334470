/*
 * Turns each row's convert call into a data-binding call: subclasses fill the holder's generated
 * binding in bindingConvert and also get the row's layout position.
 */
package com.norveza.lazycat.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingAdapter<T, BD : ViewDataBinding>(layoutId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId) {

    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        // Rows whose holder has no binding are left unbound.
        holder.dataBinding?.let {
            bindingConvert(holder.layoutPosition, it, item)
        }
    }

    abstract fun bindingConvert(position: Int, binding: BD, item: T)
}
