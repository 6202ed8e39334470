/*
 * Describes an attachment by its local and remote ids, and counts it as backed up once a remote id
 * is present.
 */
package com.norveza.lazycat.bean

data class AttachmentItem(
    val localId: Long?,
    val remoteId: Long?,
    val name: String,
    var allowBackup: Boolean,
    val size: Long
){
    val isBackup: Boolean
        get() = remoteId != null
}
