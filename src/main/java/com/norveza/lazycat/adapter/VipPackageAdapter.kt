/*
 * Shows VIP packages as equal-width cards, one of them selected. A tap moves selectedIndex and
 * redraws all cards; getSelectedItem reads it back, and setSelectedIndex selects by package id.
 * Each bind sets the title, the formatted price, the optional flag text and a description whose
 * prefixed amount is struck through.
 */
package com.norveza.lazycat.adapter

import android.icu.text.DecimalFormat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.VipPackage
import com.norveza.lazycat.databinding.ItemVipPackageBinding
import java.util.Locale

class VipPackageAdapter :
    BaseBindingAdapter<VipPackage, ItemVipPackageBinding>(R.layout.item_vip_package) {

    private var selectedIndex = 0
    /**
     * Formats with at most two decimals and no trailing zeros, so 19.9 prints as 19.9 and 30.0 as
     * 30.
     */
    private val df = DecimalFormat("#.##")

    companion object {
        val SPACE_WIDTH = SizeUtils.dp2px(50f)
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            notifyDataSetChanged()
        }
    }

    override fun bindingConvert(position: Int, binding: ItemVipPackageBinding, item: VipPackage) {
        binding.title.setText(item.title)
        binding.price.setText(String.format(Locale.getDefault(),"￥%s", df.format(item.price)))
        binding.flag.visibility = if (item.description2.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.flag.setText(item.description2)

        if (item.description.startsWith("原价¥")) {
            val text = SpannableStringBuilder("原价¥")
            // substring(3) skips exactly the three prefix characters, so only the amount after
            // them is struck through.
            text.append(item.description.substring(3), StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.description.setText(text)
        } else {
            binding.description.setText(item.description)
        }

        val root = binding.root
        val params = root.layoutParams
        // Fits three cards across after 50dp of spacing. For example, a 1080 px screen at 3x
        // density gives (1080 - 150) / 3 = 310 px.
        params.width = (ScreenUtils.getScreenWidth() - SPACE_WIDTH) / 3
        root.layoutParams = params

        root.setBackgroundResource(if (selectedIndex == position)
            R.drawable.shape_round_solid_white_12_stroke_black
        else
            R.drawable.shape_round_solid_white_6_stroke_d6d6d6_dash)
    }

    fun getSelectedItem(): VipPackage? {
        return if (itemCount == 0) null else getItem(selectedIndex)
    }

    /**
     * Takes a package id, not an index. With no match, the selection is unchanged.
     */
    fun setSelectedIndex(id: Int) {
        for (i in data.indices) {
            if (data[i].id == id) {
                selectedIndex = i
                notifyDataSetChanged()
                break
            }
        }
    }
}
