/*
 * Room migrations that step the schema from version 1 to 6, one object per step. Room runs them in
 * sequence, so each step assumes the schema left by the one before.
 */
@file:JvmName("AppDatabaseKt")

package com.norveza.lazycat.model

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // ALTER cannot add NOT NULL columns without defaults, so the table is rebuilt: copy the
        // rows over with startTime and endTime 0 and timekeepingType 2, then drop the old table
        // and rename the new one.
        db.execSQL("create table WorkHistoryNew(`timekeepingType` INTEGER NOT NULL,`createDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)")
        db.execSQL("insert into WorkHistoryNew(id, syncStatus, createDate, startTime, endTime,timekeepingType) SELECT id, syncStatus, createDate, 0, 0,2 FROM WorkHistory;")
        db.execSQL("drop table WorkHistory")
        db.execSQL("alter table WorkHistoryNew rename to WorkHistory")
        // Dropping the old table removed its index, so the index is recreated on the renamed
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkHistory_syncStatus` ON `WorkHistory` (`syncStatus`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BacklogWorkHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backlogId` INTEGER NOT NULL, `workHistoryId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogWorkHistory_backlogId` ON `BacklogWorkHistory` (`backlogId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogWorkHistory_workHistoryId` ON `BacklogWorkHistory` (`workHistoryId`)")
    }
}

val MIGRATION2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // These columns are nullable with no default, so existing backlogs read null.
        db.execSQL("alter table Backlog add column repeatMode integer;")
        db.execSQL("alter table Backlog add column repeatUnit integer;")
        db.execSQL("alter table Backlog add column repeatValue integer;")
    }
}

val MIGRATION3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("alter table Backlog add column repeatSkipHoliday integer;")
    }
}

val MIGRATION4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("alter table BacklogWorkHistory add column duration integer NOT NULL default 0;")
        // Existing rows take their duration from their interval; for example, startTime 1000 and
        // endTime 4000 give 3000.
        db.execSQL("UPDATE BacklogWorkHistory SET duration = (endTime - startTime)")
        // index is an SQL keyword, hence the quotes; each backlog's index starts out equal to its
        // id.
        db.execSQL("update Backlog set \"index\"=id")
    }
}

val MIGRATION_5_6 = object: Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Relinks each BacklogWorkHistory row to a WorkHistory whose span covers it; for example,
        // work 100–500 covers an entry 200–300. With no covering record the link becomes 0, and
        // with several, LIMIT 1 takes one of them.
        db.execSQL("""
            UPDATE BacklogWorkHistory
            SET workHistoryId = (
                CASE WHEN EXISTS (
                    SELECT 1
                    FROM WorkHistory wh
                    WHERE wh.startTime<=BacklogWorkHistory.startTime and wh.endTime>=BacklogWorkHistory.endTime
                )
                THEN (
                    SELECT wh.id
                    FROM WorkHistory wh
                    WHERE wh.startTime<=BacklogWorkHistory.startTime and wh.endTime>=BacklogWorkHistory.endTime
                    LIMIT 1
                )
                ELSE 0
                END
            );
        """.trimIndent())
    }

}
