/*
 * Shows a bottom sheet grid of seven timekeeping sounds, marks the one matching the passed sound
 * id, and reports each accepted pick through the callback given to getInstance. The adapter holds
 * the list and the selection. This dialog only fills the list, sets the first selection and
 * supplies two hooks: itemCanSelect checks items flagged needVip against the user's VIP status,
 * and itemSelectedListener forwards the chosen item. The callback is private, so getInstance is
 * the only place in this code that sets it, along with the soundSourceId argument.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.TimekeepingSoundAdapter
import com.norveza.lazycat.bean.TimekeepingSoundItem
import com.norveza.lazycat.databinding.DlgSelectTimekeepingBgmBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import kotlin.math.max

class SelectTimekeepingSoundDialog : BaseBottomDialog<DlgSelectTimekeepingBgmBinding>() {

    /**
     * Starts as a no-op so that a dialog built without getInstance still runs; getInstance
     * replaces it.
     */
    private var callback: (TimekeepingSoundItem) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TimekeepingSoundAdapter()
        // Only the first two items have needVip set to false, so every user can select them.
        adapter.setList(
            listOf<TimekeepingSoundItem>(
                TimekeepingSoundItem(
                    needVip = false,
                    R.drawable.sound_no_sound,
                    R.drawable.sound_no_sound_selected,
                    0
                ),
                TimekeepingSoundItem(
                    needVip = false,
                    R.drawable.sound_clock,
                    R.drawable.sound_clock_selected,
                    R.raw.second
                ),
                TimekeepingSoundItem(
                    needVip = true,
                    R.drawable.sound_bonfire,
                    R.drawable.sound_bonfire_selected,
                    R.raw.bonfire
                ),
                TimekeepingSoundItem(
                    needVip = true,
                    R.drawable.sound_nature,
                    R.drawable.sound_nature_selected,
                    R.raw.nature
                ),
                TimekeepingSoundItem(
                    needVip = true,
                    R.drawable.sound_rain,
                    R.drawable.sound_rain_selected,
                    R.raw.rain
                ),
                TimekeepingSoundItem(
                    needVip = true,
                    R.drawable.sound_spring_water,
                    R.drawable.sound_spring_water_selected,
                    R.raw.spring_water
                ),
                TimekeepingSoundItem(
                    needVip = true,
                    R.drawable.sound_wind,
                    R.drawable.sound_wind_selected,
                    R.raw.wind
                )
            )
        )
        // 13 dp is converted to pixels for the spacing between cells; MediaGridInset takes the
        // span count, that spacing, and whether to pad the outer edges.
        val space = SizeUtils.dp2px(13f)
        binding.grid.addItemDecoration(MediaGridInset(4, space, false))
        binding.grid.adapter = adapter
        binding.close.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // A missing arguments bundle or a missing key both give 0.
        val selectedSoundId = arguments?.getInt("soundSourceId", 0) ?: 0
        val defaultPos = adapter.data.indexOfFirst {
            it.soundResId == selectedSoundId
        }
        // indexOfFirst returns -1 when no item's soundResId matches, and max clamps that to 0, so
        // an unknown id such as 999 falls back to the first item.
        adapter.changeSelectedPos(max(0, defaultPos))
        adapter.itemSelectedListener = { callback(it) }
        // Answers false for a needVip item when the user is not a VIP. Before that, it sends a
        // logged-in user to VipActivity with a source label and anyone else to LoginActivity.
        // Every other item answers true.
        adapter.itemCanSelect = {
            if (!UserInstance.isVip() && it.needVip) {
                if (UserInstance.isLogin()) {
                    VipActivity.startActivity(requireContext(), "专注-会员白噪音")
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
                false
            } else {
                true
            }
        }
    }

    companion object {
        fun getInstance(
            soundSourceId: Int,
            callback: (TimekeepingSoundItem) -> Unit
        ): SelectTimekeepingSoundDialog {
            val dialog = SelectTimekeepingSoundDialog()
            dialog.callback = callback
            val bundle = bundleOf(
                "soundSourceId" to soundSourceId
            )
            dialog.arguments = bundle
            return dialog
        }
    }
}
