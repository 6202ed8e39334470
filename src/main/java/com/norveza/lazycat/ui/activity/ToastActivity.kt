/*
 * Shows the "message" extra as a short toast and finishes at once without showing any screen; a
 * missing extra shows no toast.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norveza.lazycat.util.ToastMaker

class ToastActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("message")?.let {
            ToastMaker.showShort(it)
        }
        finish()
    }
}
