/*
 * Holds a reminder's title together with a minute count.
 */
package com.norveza.lazycat.ui.dialog

data class RemindBean(
    val title: String,
    val minute: Int
)
