/*
 * Binds each string item directly into the item layout's text view.
 */
package com.norveza.lazycat.adapter

import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ItemTextBinding

class TextAdapter :
    BaseBindingAdapter<String, ItemTextBinding>(R.layout.item_text) {
    override fun bindingConvert(position: Int, binding: ItemTextBinding, item: String) {
        binding.text.setText(item)
    }
}
