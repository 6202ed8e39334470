package com.norveza.lazycat.adapter

interface ItemIndexSwapInterface {
    fun stopSwap() //停止swap拖动
    /**
     * Both positions are adapter positions during a drag.
     */
    fun moveItem(fromPosition: Int, toPosition:Int)
}
