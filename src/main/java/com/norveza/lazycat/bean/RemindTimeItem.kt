/*
 * Describes one reminder option: a minute offset, its display text and whether it is selected.
 */
package com.norveza.lazycat.bean

data class RemindTimeItem(
    val title: String,
    val minute: Int,
    val append: String,
    val showRemove: Boolean,
    var selected: Boolean = false
)
