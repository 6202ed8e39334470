package com.norveza.lazycat.widget

import android.widget.SeekBar

/**
 * Empty defaults let subclasses override only the seek bar callbacks they need.
 */
abstract class OnSeekBarChangeListenerAdapter : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
