/*
 * Pairs a sound resource with normal and selected icons and a VIP requirement.
 */
package com.norveza.lazycat.bean

data class TimekeepingSoundItem(
    val needVip: Boolean,
    val iconResId: Int,
    val selectedIconResId: Int,
    val soundResId: Int
)
