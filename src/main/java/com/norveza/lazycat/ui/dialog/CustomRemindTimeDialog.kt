/*
 * Lets the user pick a day, hour and minute from three wheels in a bottom-placed dialog. On
 * confirm, the three numbers go to the callback given to getInstance, and the dialog is dismissed.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.norveza.lazycat.databinding.DlgCustomRemindTimeBinding

class CustomRemindTimeDialog : BaseDialog<DlgCustomRemindTimeBinding>() {
    /**
     * Held only in memory and set by getInstance. A dialog the system recreates has no callback,
     * so confirm then only dismisses.
     */
    private var callback: ((Int, Int, Int) -> Unit)? = null

    companion object {
        fun getInstance(callback: (Int, Int, Int) -> Unit) = CustomRemindTimeDialog().also {
            it.callback = callback
        }
    }

    /**
     * Bottom gravity makes BaseDialog place the window at the bottom and run its slide-in
     * animation.
     */
    override val gravity: Int
        get() = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entries are plain decimal strings so selectedItem parses back with toInt: days run 0 to
        // 60, hours 0 to 23, minutes 0 to 59.
        val dayList = ArrayList<String>().apply {
            for (i in 0..60) add(i.toString())
        }
        val hourList = ArrayList<String>().apply {
            for (i in 0..23) add(i.toString())
        }
        val minuteList = ArrayList<String>().apply {
            for (i in 0..59) add(i.toString())
        }
        binding.dayWheel.setData(dayList)
        binding.hourWheel.setData(hourList)
        binding.minuteWheel.setData(minuteList)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // For example, wheels resting on 2, 5 and 30 invoke the callback with (2, 5, 30).
            val day = binding.dayWheel.selectedItem.toInt()
            val hour = binding.hourWheel.selectedItem.toInt()
            val minute = binding.minuteWheel.selectedItem.toInt()
            callback?.invoke(day, hour, minute)
            dismissAllowingStateLoss()
        }
    }
}
