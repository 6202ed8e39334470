/*
 * Titled entry with a mutable integer value.
 */
package com.norveza.lazycat.widget

data class BasicBarBean(
    val title: String, var value: Int
)
