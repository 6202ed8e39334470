/*
 * Implements all three XTabLayout tab callbacks as empty methods, so subclasses override only the
 * ones they need.
 */
package com.norveza.lazycat.widget

import com.androidkun.xtablayout.XTabLayout

abstract class OnTabSelectedListenerAdapter : XTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: XTabLayout.Tab) {
    }

    override fun onTabUnselected(tab: XTabLayout.Tab) {
    }

    override fun onTabReselected(tab: XTabLayout.Tab) {
    }
}
