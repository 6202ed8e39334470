/*
 * Exposes a mutable id and sync status on any record that can be synced.
 */
package com.norveza.lazycat.bean

/**
 * 可同步
 */
interface SyncSupport {
    var id: Long
    var syncStatus: SyncStatus
}
