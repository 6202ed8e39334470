/*
 * Provides one shared Room database over nine entity tables at schema version 6, with one DAO
 * accessor per table. Callers go through getDatabase. It builds the database once, with migrations
 * chained from version 1 to 6, and returns that same instance on every later call.
 */
package com.norveza.lazycat.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.AppUtils
import com.norveza.lazycat.bean.entity.*
import com.norveza.lazycat.model.dao.AttachmentDao
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.model.dao.BacklogNotifyDao
import com.norveza.lazycat.model.dao.BacklogStatusHistoryDao
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.model.dao.TomatoHistoryDao
import com.norveza.lazycat.model.dao.WorkHistoryDao
import com.norveza.lazycat.model.dao.WorkPerDayExpectDao
import java.util.concurrent.Executors

/**
 * Raising version needs a matching Migration registered in getDatabase, or Room cannot open an
 * older database file.
 */
@Database(
    entities = [
        WorkHistory::class,
        Backlog::class,
        BacklogNotify::class,
        BacklogWorkHistory::class,
        BacklogGroup::class,
        Attachment::class,
        WorkPerDayExpect::class,
        BacklogStatusHistory::class,
        TomatoHistory::class,
    ],
    version = 6
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile, so a thread that reads INSTANCE outside the lock sees a database fully built
         * by another thread.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The second null check inside synchronized stops two threads that both missed the first
         * check from building two databases. The application context keeps the singleton from
         * holding an activity. Queries are allowed on the main thread, and SQL is printed only in
         * debug builds.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database.db"
                ).allowMainThreadQueries().setQueryCallback(
                    { sqlQuery, bindArgs ->
                        if (AppUtils.isAppDebug()) {
                            println("$sqlQuery --> ${bindArgs}")
                        }
                    }, Executors.newCachedThreadPool()
                ).addMigrations(MIGRATION1_2).addMigrations(MIGRATION2_3)
                    .addMigrations(MIGRATION3_4).addMigrations(MIGRATION4_5)
                    .addMigrations(MIGRATION_5_6).build().also { INSTANCE = it }
            }
    }

    abstract fun workHistoryDao(): WorkHistoryDao
    abstract fun backlogDao(): BacklogDao
    abstract fun backlogNotifyDao(): BacklogNotifyDao
    abstract fun backlogGroupDao(): BacklogGroupDao
    abstract fun backlogWorkHistoryDao(): BacklogWorkHistoryDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun workPerDayExpectDao(): WorkPerDayExpectDao
    abstract fun backlogStatusHistoryDao(): BacklogStatusHistoryDao
    abstract fun tomatoHistoryDao(): TomatoHistoryDao
}
