package com.norveza.lazycat.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * Empty defaults let subclasses override only the text callbacks they need.
 */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
