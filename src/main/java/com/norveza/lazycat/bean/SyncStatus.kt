/*
 * Tracks whether a record's local changes still need syncing or are already synced.
 */
package com.norveza.lazycat.bean

enum class SyncStatus {
    /**
     * 本地新增
     */
    NEW,

    /**
     * 已变更，需要同步
     */
    UPDATED,

    /**
     * 已删除，需要同步
     */
    DELETED,

    /**
     * 已同步
     */
    SYNCED,
}
