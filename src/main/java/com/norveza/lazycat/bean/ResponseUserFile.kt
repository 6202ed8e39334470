/*
 * Carries a user file's id, path and size, and every field has a default.
 */
package com.norveza.lazycat.bean

data class ResponseUserFile(
    val id: Long = 0L,
    val path: String = "",
    val size: Long = 0L
)
