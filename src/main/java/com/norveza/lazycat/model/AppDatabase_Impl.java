/*
 * Defines the concrete Room database behind AppDatabase: ten entity tables, their indexes and the
 * DAO objects that work on them. Room calls createOpenHelper to get a RoomOpenHelper. Its delegate
 * creates, drops, validates and opens the schema, and onOpen stores the connection in mDatabase
 * before change tracking is set up on it. createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables each list the same ten table names, so a schema
 * change must be made in every one of them. Each DAO accessor builds its implementation from this
 * database on first use and caches it in a volatile field under double-checked locking.
 */
package com.norveza.lazycat.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norveza.lazycat.model.dao.AttachmentDao;
import com.norveza.lazycat.model.dao.AttachmentDao_Impl;
import com.norveza.lazycat.model.dao.BacklogDao;
import com.norveza.lazycat.model.dao.BacklogDao_Impl;
import com.norveza.lazycat.model.dao.BacklogGroupDao;
import com.norveza.lazycat.model.dao.BacklogGroupDao_Impl;
import com.norveza.lazycat.model.dao.BacklogNotifyDao;
import com.norveza.lazycat.model.dao.BacklogNotifyDao_Impl;
import com.norveza.lazycat.model.dao.BacklogStatusHistoryDao;
import com.norveza.lazycat.model.dao.BacklogStatusHistoryDao_Impl;
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao;
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao_Impl;
import com.norveza.lazycat.model.dao.TomatoHistoryDao;
import com.norveza.lazycat.model.dao.TomatoHistoryDao_Impl;
import com.norveza.lazycat.model.dao.WorkHistoryDao;
import com.norveza.lazycat.model.dao.WorkHistoryDao_Impl;
import com.norveza.lazycat.model.dao.WorkPerDayExpectDao;
import com.norveza.lazycat.model.dao.WorkPerDayExpectDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. Schema handling lives in createOpenHelper; the rest of the
 * class supplies the change tracker, the type converter map, the empty auto-migration lists and
 * one cached DAO per DAO type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Every DAO field starts null and is assigned at most once, only inside its accessor under
  // synchronized(this). volatile makes sure a thread that reads the field without the lock sees a
  // fully constructed object.
  private volatile WorkPerDayExpectDao _workPerDayExpectDao;

  private volatile BacklogDao _backlogDao;

  private volatile WorkHistoryDao _workHistoryDao;

  private volatile BacklogGroupDao _backlogGroupDao;

  private volatile BacklogStatusHistoryDao _backlogStatusHistoryDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile BacklogNotifyDao _backlogNotifyDao;

  private volatile TomatoHistoryDao _tomatoHistoryDao;

  private volatile BacklogWorkHistoryDao _backlogWorkHistoryDao;

  // Builds the helper but does not open the file. The delegate callbacks below run only when a
  // readable or writable database is first requested through getOpenHelper().
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper drives the file's lifecycle. On a new file it runs createAllTables and then
    // onCreate. On a version change it runs the builder's migrations between onPreMigrate and
    // onPostMigrate and then validates. If no migration path exists and destructive migration is
    // allowed, it runs dropAllTables and then createAllTables. The 6 is the schema version
    // reported to SQLite.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // IF NOT EXISTS turns each statement into a no-op for a table or index that already exists.
      // Column order here does not affect onValidateSchema, which compares columns through maps
      // keyed by name.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each entity table uses an INTEGER PRIMARY KEY AUTOINCREMENT id. SQLite therefore never
        // reuses the id of a deleted row and records each table's highest id in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkPerDayExpect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createDate` INTEGER NOT NULL, `workMinutes` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkPerDayExpect_createDate` ON `WorkPerDayExpect` (`createDate`)");
        // WorkPerDay, Backlog, WorkHistory and BacklogGroup each carry an indexed syncStatus TEXT
        // NOT NULL column. Changing it here requires the matching column and index entries in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkPerDay` (`createDate` INTEGER NOT NULL, `workMinutes` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkPerDay_createDate` ON `WorkPerDay` (`createDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkPerDay_syncStatus` ON `WorkPerDay` (`syncStatus`)");
        // The backtick quoting is required at least for `index`, a reserved SQL word used as a
        // column name. Only the four repeat* columns allow NULL. Every other column except the
        // auto-assigned id is NOT NULL with no default, so an insert must supply a value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Backlog` (`groupId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `estimateTime` INTEGER NOT NULL, `consumeTime` INTEGER NOT NULL, `planStartTime` INTEGER NOT NULL, `planEndTime` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `index` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `repeatMode` INTEGER, `repeatUnit` INTEGER, `repeatValue` INTEGER, `repeatSkipHoliday` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Backlog_groupId` ON `Backlog` (`groupId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Backlog_startDate` ON `Backlog` (`startDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Backlog_syncStatus` ON `Backlog` (`syncStatus`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkHistory` (`timekeepingType` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkHistory_syncStatus` ON `WorkHistory` (`syncStatus`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BacklogGroup` (`name` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogGroup_syncStatus` ON `BacklogGroup` (`syncStatus`)");
        // backlogId here, and in Attachment, BacklogNotify and BacklogWorkHistory, has a plain
        // index but no FOREIGN KEY clause. SQLite therefore neither rejects rows that point at a
        // missing Backlog row nor deletes them when that Backlog row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BacklogStatusHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backlogId` INTEGER NOT NULL, `fromStatus` TEXT NOT NULL, `toStatus` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogStatusHistory_backlogId` ON `BacklogStatusHistory` (`backlogId`)");
        // albumLink, localPath and backupLink may be NULL; backlogId and allowBackup may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backlogId` INTEGER NOT NULL, `albumLink` TEXT, `localPath` TEXT, `backupLink` TEXT, `allowBackup` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Attachment_backlogId` ON `Attachment` (`backlogId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BacklogNotify` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backlogId` INTEGER NOT NULL, `beforeMinutes` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogNotify_backlogId` ON `BacklogNotify` (`backlogId`)");
        // TomatoHistory gets no index, which matches the empty index set expected for it during
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TomatoHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BacklogWorkHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backlogId` INTEGER NOT NULL, `workHistoryId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogWorkHistory_backlogId` ON `BacklogWorkHistory` (`backlogId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BacklogWorkHistory_workHistoryId` ON `BacklogWorkHistory` (`workHistoryId`)");
        // room_master_table holds the identity hash that RoomOpenHelper compares with its expected
        // hash on every open. It is not one of the entity tables and is never dropped or cleared
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key keeps a single row. The literal must equal
        // the first hash string passed to RoomOpenHelper after this delegate; if the two differ,
        // opening fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '031bceb2a639a51fad368d52191baaff')");
      }

      // Drops the ten entity tables, and SQLite drops their indexes with them, but keeps
      // room_master_table. Order is free because no table declares a foreign key. Registered
      // callbacks are then told through onDestructiveMigration that all data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WorkPerDayExpect`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkPerDay`");
        _db.execSQL("DROP TABLE IF EXISTS `Backlog`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `BacklogGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `BacklogStatusHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `BacklogNotify`");
        _db.execSQL("DROP TABLE IF EXISTS `TomatoHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `BacklogWorkHistory`");
        // mCallbacks is null when the builder registered no callback, hence the guard. The index
        // loop visits callbacks in registration order, and the same loop shape repeats in onCreate
        // and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file. It only forwards the event to the
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker prepares change tracking on
        // this connection, so callbacks receive a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, drops Room's FTS content sync triggers, if any exist, so
      // that migrations can alter tables without those triggers in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after migrations; RoomOpenHelper validates the schema next.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the ten tables one at a time. For each, it builds the expected TableInfo from
      // columns, foreign keys and indexes and compares it with TableInfo.read of the live table.
      // The first mismatch returns an invalid result, which RoomOpenHelper turns into an
      // IllegalStateException naming the table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, notNull, position in the primary key (1
        // for id, 0 for a column outside it), default value and origin. The map capacity equals
        // the table's column count.
        final HashMap<String, TableInfo.Column> _columnsWorkPerDayExpect = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkPerDayExpect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkPerDayExpect.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkPerDayExpect.put("workMinutes", new TableInfo.Column("workMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The set is empty because the CREATE statement declares no foreign key. Any entry added
        // here, without the same constraint in SQLite, would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkPerDayExpect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkPerDayExpect = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique (false), column list and sort orders. The entry must
        // match the CREATE INDEX statement in createAllTables exactly; renaming only one of the
        // two breaks validation.
        _indicesWorkPerDayExpect.add(new TableInfo.Index("index_WorkPerDayExpect_createDate", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
        final TableInfo _infoWorkPerDayExpect = new TableInfo("WorkPerDayExpect", _columnsWorkPerDayExpect, _foreignKeysWorkPerDayExpect, _indicesWorkPerDayExpect);
        // TableInfo.read inspects the live table and its indexes. For a missing table it finds no
        // columns, so the equals check below fails.
        final TableInfo _existingWorkPerDayExpect = TableInfo.read(_db, "WorkPerDayExpect");
        // A mismatch returns at once, so tables later in this method are not examined. Fixing one
        // reported table may reveal a mismatch in the next.
        if (!_infoWorkPerDayExpect.equals(_existingWorkPerDayExpect)) {
          // The message names the table, then the entity class in parentheses, then the expected
          // and found TableInfo texts, which helps pinpoint the differing column or index.
          return new RoomOpenHelper.ValidationResult(false, "WorkPerDayExpect(com.norveza.lazycat.bean.entity.WorkPerDayExpect).\n"
                  + " Expected:\n" + _infoWorkPerDayExpect + "\n"
                  + " Found:\n" + _existingWorkPerDayExpect);
        }
        // Map equality ignores insertion order, so id coming third here, as it does in the CREATE
        // statement, has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsWorkPerDay = new HashMap<String, TableInfo.Column>(4);
        _columnsWorkPerDay.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkPerDay.put("workMinutes", new TableInfo.Column("workMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkPerDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkPerDay.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkPerDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkPerDay = new HashSet<TableInfo.Index>(2);
        _indicesWorkPerDay.add(new TableInfo.Index("index_WorkPerDay_createDate", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
        _indicesWorkPerDay.add(new TableInfo.Index("index_WorkPerDay_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        final TableInfo _infoWorkPerDay = new TableInfo("WorkPerDay", _columnsWorkPerDay, _foreignKeysWorkPerDay, _indicesWorkPerDay);
        final TableInfo _existingWorkPerDay = TableInfo.read(_db, "WorkPerDay");
        if (!_infoWorkPerDay.equals(_existingWorkPerDay)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkPerDay(com.norveza.lazycat.bean.entity.WorkPerDay).\n"
                  + " Expected:\n" + _infoWorkPerDay + "\n"
                  + " Found:\n" + _existingWorkPerDay);
        }
        // The capacity of 20 matches Backlog's column count. notNull is false only for the four
        // repeat* columns, mirroring the nullable columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBacklog = new HashMap<String, TableInfo.Column>(20);
        _columnsBacklog.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("estimateTime", new TableInfo.Column("estimateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("consumeTime", new TableInfo.Column("consumeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("planStartTime", new TableInfo.Column("planStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("planEndTime", new TableInfo.Column("planEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("repeatMode", new TableInfo.Column("repeatMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("repeatUnit", new TableInfo.Column("repeatUnit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("repeatValue", new TableInfo.Column("repeatValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("repeatSkipHoliday", new TableInfo.Column("repeatSkipHoliday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is still primary key position 1 even though it is declared near the end of the table.
        _columnsBacklog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklog.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklog = new HashSet<TableInfo.ForeignKey>(0);
        // Three separate single-column indexes, each matching one CREATE INDEX for Backlog.
        final HashSet<TableInfo.Index> _indicesBacklog = new HashSet<TableInfo.Index>(3);
        _indicesBacklog.add(new TableInfo.Index("index_Backlog_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesBacklog.add(new TableInfo.Index("index_Backlog_startDate", false, Arrays.asList("startDate"), Arrays.asList("ASC")));
        _indicesBacklog.add(new TableInfo.Index("index_Backlog_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        final TableInfo _infoBacklog = new TableInfo("Backlog", _columnsBacklog, _foreignKeysBacklog, _indicesBacklog);
        final TableInfo _existingBacklog = TableInfo.read(_db, "Backlog");
        if (!_infoBacklog.equals(_existingBacklog)) {
          return new RoomOpenHelper.ValidationResult(false, "Backlog(com.norveza.lazycat.bean.entity.Backlog).\n"
                  + " Expected:\n" + _infoBacklog + "\n"
                  + " Found:\n" + _existingBacklog);
        }
        // WorkHistory expects only the syncStatus index; an index on createDate or startTime would
        // be an unexpected difference.
        final HashMap<String, TableInfo.Column> _columnsWorkHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsWorkHistory.put("timekeepingType", new TableInfo.Column("timekeepingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkHistory = new HashSet<TableInfo.Index>(1);
        _indicesWorkHistory.add(new TableInfo.Index("index_WorkHistory_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        final TableInfo _infoWorkHistory = new TableInfo("WorkHistory", _columnsWorkHistory, _foreignKeysWorkHistory, _indicesWorkHistory);
        final TableInfo _existingWorkHistory = TableInfo.read(_db, "WorkHistory");
        if (!_infoWorkHistory.equals(_existingWorkHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkHistory(com.norveza.lazycat.bean.entity.WorkHistory).\n"
                  + " Expected:\n" + _infoWorkHistory + "\n"
                  + " Found:\n" + _existingWorkHistory);
        }
        // BacklogGroup has four columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBacklogGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsBacklogGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogGroup.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogGroup.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBacklogGroup = new HashSet<TableInfo.Index>(1);
        _indicesBacklogGroup.add(new TableInfo.Index("index_BacklogGroup_syncStatus", false, Arrays.asList("syncStatus"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogGroup = new TableInfo("BacklogGroup", _columnsBacklogGroup, _foreignKeysBacklogGroup, _indicesBacklogGroup);
        final TableInfo _existingBacklogGroup = TableInfo.read(_db, "BacklogGroup");
        if (!_infoBacklogGroup.equals(_existingBacklogGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "BacklogGroup(com.norveza.lazycat.bean.entity.BacklogGroup).\n"
                  + " Expected:\n" + _infoBacklogGroup + "\n"
                  + " Found:\n" + _existingBacklogGroup);
        }
        // BacklogStatusHistory has no syncStatus column, unlike the four tables that do.
        final HashMap<String, TableInfo.Column> _columnsBacklogStatusHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsBacklogStatusHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogStatusHistory.put("backlogId", new TableInfo.Column("backlogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogStatusHistory.put("fromStatus", new TableInfo.Column("fromStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogStatusHistory.put("toStatus", new TableInfo.Column("toStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogStatusHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogStatusHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBacklogStatusHistory = new HashSet<TableInfo.Index>(1);
        _indicesBacklogStatusHistory.add(new TableInfo.Index("index_BacklogStatusHistory_backlogId", false, Arrays.asList("backlogId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogStatusHistory = new TableInfo("BacklogStatusHistory", _columnsBacklogStatusHistory, _foreignKeysBacklogStatusHistory, _indicesBacklogStatusHistory);
        final TableInfo _existingBacklogStatusHistory = TableInfo.read(_db, "BacklogStatusHistory");
        if (!_infoBacklogStatusHistory.equals(_existingBacklogStatusHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BacklogStatusHistory(com.norveza.lazycat.bean.entity.BacklogStatusHistory).\n"
                  + " Expected:\n" + _infoBacklogStatusHistory + "\n"
                  + " Found:\n" + _existingBacklogStatusHistory);
        }
        // Only the three TEXT link and path columns are expected with notNull false, matching the
        // NULL-able columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(6);
        _columnsAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("backlogId", new TableInfo.Column("backlogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("albumLink", new TableInfo.Column("albumLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("backupLink", new TableInfo.Column("backupLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("allowBackup", new TableInfo.Column("allowBackup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(1);
        _indicesAttachment.add(new TableInfo.Index("index_Attachment_backlogId", false, Arrays.asList("backlogId"), Arrays.asList("ASC")));
        final TableInfo _infoAttachment = new TableInfo("Attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "Attachment");
        if (!_infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "Attachment(com.norveza.lazycat.bean.entity.Attachment).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // BacklogNotify expects three NOT NULL INTEGER columns and one index on backlogId.
        final HashMap<String, TableInfo.Column> _columnsBacklogNotify = new HashMap<String, TableInfo.Column>(3);
        _columnsBacklogNotify.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogNotify.put("backlogId", new TableInfo.Column("backlogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogNotify.put("beforeMinutes", new TableInfo.Column("beforeMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogNotify = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBacklogNotify = new HashSet<TableInfo.Index>(1);
        _indicesBacklogNotify.add(new TableInfo.Index("index_BacklogNotify_backlogId", false, Arrays.asList("backlogId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogNotify = new TableInfo("BacklogNotify", _columnsBacklogNotify, _foreignKeysBacklogNotify, _indicesBacklogNotify);
        final TableInfo _existingBacklogNotify = TableInfo.read(_db, "BacklogNotify");
        if (!_infoBacklogNotify.equals(_existingBacklogNotify)) {
          return new RoomOpenHelper.ValidationResult(false, "BacklogNotify(com.norveza.lazycat.bean.entity.BacklogNotify).\n"
                  + " Expected:\n" + _infoBacklogNotify + "\n"
                  + " Found:\n" + _existingBacklogNotify);
        }
        final HashMap<String, TableInfo.Column> _columnsTomatoHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsTomatoHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTomatoHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTomatoHistory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTomatoHistory = new HashSet<TableInfo.ForeignKey>(0);
        // Zero indexes are expected because TomatoHistory has no CREATE INDEX statement.
        final HashSet<TableInfo.Index> _indicesTomatoHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTomatoHistory = new TableInfo("TomatoHistory", _columnsTomatoHistory, _foreignKeysTomatoHistory, _indicesTomatoHistory);
        final TableInfo _existingTomatoHistory = TableInfo.read(_db, "TomatoHistory");
        if (!_infoTomatoHistory.equals(_existingTomatoHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TomatoHistory(com.norveza.lazycat.bean.entity.TomatoHistory).\n"
                  + " Expected:\n" + _infoTomatoHistory + "\n"
                  + " Found:\n" + _existingTomatoHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsBacklogWorkHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsBacklogWorkHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogWorkHistory.put("backlogId", new TableInfo.Column("backlogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogWorkHistory.put("workHistoryId", new TableInfo.Column("workHistoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogWorkHistory.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogWorkHistory.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBacklogWorkHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBacklogWorkHistory = new HashSet<TableInfo.ForeignKey>(0);
        // Two single-column indexes, not one index covering both columns. A composite index over
        // backlogId and workHistoryId would not equal either entry.
        final HashSet<TableInfo.Index> _indicesBacklogWorkHistory = new HashSet<TableInfo.Index>(2);
        _indicesBacklogWorkHistory.add(new TableInfo.Index("index_BacklogWorkHistory_backlogId", false, Arrays.asList("backlogId"), Arrays.asList("ASC")));
        _indicesBacklogWorkHistory.add(new TableInfo.Index("index_BacklogWorkHistory_workHistoryId", false, Arrays.asList("workHistoryId"), Arrays.asList("ASC")));
        final TableInfo _infoBacklogWorkHistory = new TableInfo("BacklogWorkHistory", _columnsBacklogWorkHistory, _foreignKeysBacklogWorkHistory, _indicesBacklogWorkHistory);
        final TableInfo _existingBacklogWorkHistory = TableInfo.read(_db, "BacklogWorkHistory");
        if (!_infoBacklogWorkHistory.equals(_existingBacklogWorkHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BacklogWorkHistory(com.norveza.lazycat.bean.entity.BacklogWorkHistory).\n"
                  + " Expected:\n" + _infoBacklogWorkHistory + "\n"
                  + " Found:\n" + _existingBacklogWorkHistory);
        }
        // Reached only when all ten tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "031bceb2a639a51fad368d52191baaff", "981eefc03a5a894e5c7e7724f29b1be4");
    // The callback is the RoomOpenHelper above, so every open of this file passes through the
    // delegate. The file name comes from the builder configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the SQLite implementation. The returned helper is
    // what getOpenHelper() later hands out, for example to clearAllTables.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes notify observers and refresh observable queries; a table
  // missing from this list would never trigger them. Both maps are empty because the schema
  // defines no views and no shadow tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WorkPerDayExpect","WorkPerDay","Backlog","WorkHistory","BacklogGroup","BacklogStatusHistory","Attachment","BacklogNotify","TomatoHistory","BacklogWorkHistory");
  }

  // Deletes every row of the ten entity tables in one transaction but keeps the tables, the
  // indexes and the room_master_table row. DELETE does not reset sqlite_sequence, so new
  // AUTOINCREMENT ids continue above the old maximum.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super.beginTransaction rather than _db lets the database's own transaction
      // handling, including change tracking, cover these deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WorkPerDayExpect`");
      _db.execSQL("DELETE FROM `WorkPerDay`");
      _db.execSQL("DELETE FROM `Backlog`");
      _db.execSQL("DELETE FROM `WorkHistory`");
      _db.execSQL("DELETE FROM `BacklogGroup`");
      _db.execSQL("DELETE FROM `BacklogStatusHistory`");
      _db.execSQL("DELETE FROM `Attachment`");
      _db.execSQL("DELETE FROM `BacklogNotify`");
      _db.execSQL("DELETE FROM `TomatoHistory`");
      _db.execSQL("DELETE FROM `BacklogWorkHistory`");
      // Without this call, endTransaction rolls back. If any DELETE throws first, every table
      // keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw. It commits or rolls back, and it must come before the
      // checkpoint and VACUUM, which need the transaction closed.
      super.endTransaction();
      // A full WAL checkpoint moves pending write-ahead log pages into the main file before
      // VACUUM. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
      // transaction, the deletes commit with that outer transaction and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // that every one was supplied to the builder. All nine DAO types are listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkPerDayExpectDao.class, WorkPerDayExpectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogDao.class, BacklogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkHistoryDao.class, WorkHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogGroupDao.class, BacklogGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogStatusHistoryDao.class, BacklogStatusHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogNotifyDao.class, BacklogNotifyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TomatoHistoryDao.class, TomatoHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogWorkHistoryDao.class, BacklogWorkHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec class is needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list; moving between versions uses only the migrations given to the builder,
  // or destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The unlocked read makes repeated calls cheap. Only while the field is null does a thread lock
  // this database, check again and build the DAO, so at most one instance is ever created even
  // when threads race.
  @Override
  public WorkPerDayExpectDao workPerDayExpectDao() {
    if (_workPerDayExpectDao != null) {
      return _workPerDayExpectDao;
    } else {
      synchronized(this) {
        // The second null check is needed because another thread may have built the DAO between
        // the unlocked read and this thread acquiring the lock.
        if(_workPerDayExpectDao == null) {
          _workPerDayExpectDao = new WorkPerDayExpectDao_Impl(this);
        }
        return _workPerDayExpectDao;
      }
    }
  }

  // Same double-checked pattern. BacklogDao_Impl gets this database as its constructor argument,
  // like every other DAO here.
  @Override
  public BacklogDao backlogDao() {
    if (_backlogDao != null) {
      return _backlogDao;
    } else {
      synchronized(this) {
        if(_backlogDao == null) {
          _backlogDao = new BacklogDao_Impl(this);
        }
        return _backlogDao;
      }
    }
  }

  @Override
  public WorkHistoryDao workHistoryDao() {
    if (_workHistoryDao != null) {
      return _workHistoryDao;
    } else {
      synchronized(this) {
        if(_workHistoryDao == null) {
          _workHistoryDao = new WorkHistoryDao_Impl(this);
        }
        return _workHistoryDao;
      }
    }
  }

  @Override
  public BacklogGroupDao backlogGroupDao() {
    if (_backlogGroupDao != null) {
      return _backlogGroupDao;
    } else {
      synchronized(this) {
        if(_backlogGroupDao == null) {
          _backlogGroupDao = new BacklogGroupDao_Impl(this);
        }
        return _backlogGroupDao;
      }
    }
  }

  @Override
  public BacklogStatusHistoryDao backlogStatusHistoryDao() {
    if (_backlogStatusHistoryDao != null) {
      return _backlogStatusHistoryDao;
    } else {
      synchronized(this) {
        if(_backlogStatusHistoryDao == null) {
          _backlogStatusHistoryDao = new BacklogStatusHistoryDao_Impl(this);
        }
        return _backlogStatusHistoryDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public BacklogNotifyDao backlogNotifyDao() {
    if (_backlogNotifyDao != null) {
      return _backlogNotifyDao;
    } else {
      synchronized(this) {
        if(_backlogNotifyDao == null) {
          _backlogNotifyDao = new BacklogNotifyDao_Impl(this);
        }
        return _backlogNotifyDao;
      }
    }
  }

  @Override
  public TomatoHistoryDao tomatoHistoryDao() {
    if (_tomatoHistoryDao != null) {
      return _tomatoHistoryDao;
    } else {
      synchronized(this) {
        if(_tomatoHistoryDao == null) {
          _tomatoHistoryDao = new TomatoHistoryDao_Impl(this);
        }
        return _tomatoHistoryDao;
      }
    }
  }

  // All nine accessors lock the same database object, so first-time creation of different DAOs
  // runs one at a time, while later calls never lock.
  @Override
  public BacklogWorkHistoryDao backlogWorkHistoryDao() {
    if (_backlogWorkHistoryDao != null) {
      return _backlogWorkHistoryDao;
    } else {
      synchronized(this) {
        if(_backlogWorkHistoryDao == null) {
          _backlogWorkHistoryDao = new BacklogWorkHistoryDao_Impl(this);
        }
        return _backlogWorkHistoryDao;
      }
    }
  }
}
