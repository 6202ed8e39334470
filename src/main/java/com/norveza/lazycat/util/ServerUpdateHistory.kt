/*
 * Immutable value pair holding two strings, addList and deleteList.
 */
package com.norveza.lazycat.util

data class ServerUpdateHistory(
    val addList: String,
    val deleteList: String
)
