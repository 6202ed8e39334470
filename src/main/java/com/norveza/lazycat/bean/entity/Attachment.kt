/*
 * Stores one file attached to a backlog task as a Room row, holding an album link, a local path, a
 * backup link and a flag that allows backup.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because of the cascading foreign key, deleting a Backlog row also deletes all of its
 * attachments.
 */
@Entity(
    tableName = "attachment",
    indices = [Index("album_link"), Index("backlog_id")],
    foreignKeys = [
        ForeignKey(onDelete = ForeignKey.CASCADE, parentColumns = ["id"], childColumns = ["backlog_id"], entity = Backlog::class)
    ]
)
data class Attachment(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "backlog_id") val backlogId: Long = 0,
    @ColumnInfo(name = "album_link") val albumLink: String? = null,
    @ColumnInfo(name = "local_path") val localPath: String? = null,
    @ColumnInfo(name = "backup_link") var backupLink: String? = null,
    @ColumnInfo(name = "allow_backup") var allowBackup: Boolean = true
)
