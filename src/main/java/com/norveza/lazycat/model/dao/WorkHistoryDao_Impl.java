/*
 * Stores timekeeping sessions and reads them by id, by day, by day range, by type and by sync
 * state. Writes use adapters built once in the constructor: a strict INSERT that returns the new
 * id, an UPDATE and a DELETE matched by id, a shared DELETE-by-id statement and an
 * insert-then-update upsert. Each write runs inside its own transaction on the shared
 * RoomDatabase. Row reads go through __queryList and count reads through __queryInt, and both
 * release the statement they are given. syncStatus is stored as text through the two converters at
 * the end, so every stored value must be one of the four constant names.
 */
package com.norveza.lazycat.model.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveza.lazycat.bean.SyncStatus;
import com.norveza.lazycat.bean.entity.WorkHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for WorkHistory, one row per timekeeping session. createDate is yyyyMMdd, startTime and
 * endTime are epoch milliseconds, timekeepingType is 1 (count-up) or 2 (tomato). syncStatus is
 * stored as its enum constant name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkHistoryDao_Impl implements WorkHistoryDao {
  private final RoomDatabase __db;

  // Used only by addWorkHistory, which needs the row id that SQLite reports for the insert.
  private final EntityInsertionAdapter<WorkHistory> __insertionAdapterOfWorkHistory;

  // Deletes by id alone; used by deleteAll.
  private final EntityDeletionOrUpdateAdapter<WorkHistory> __deletionAdapterOfWorkHistory;

  // Used by updateWorkHistory; the entity's id selects the row and is written back unchanged.
  private final EntityDeletionOrUpdateAdapter<WorkHistory> __updateAdapterOfWorkHistory;

  // Shared compiled DELETE for deleteById; each call acquires it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Used by upsert; the constructor shows how its two statements split the work.
  private final EntityUpsertionAdapter<WorkHistory> __upsertionAdapterOfWorkHistory;

  public WorkHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkHistory = new EntityInsertionAdapter<WorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh id; a duplicate id aborts.
        return "INSERT OR ABORT INTO `WorkHistory` (`timekeepingType`,`createDate`,`startTime`,`endTime`,`id`,`syncStatus`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkHistory entity) {
        statement.bindLong(1, entity.getTimekeepingType());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getId());
        // The status is bound as its constant name, so SyncStatus.SYNCED is stored as SYNCED; a
        // null status makes the converter's enum switch throw.
        statement.bindString(6, __SyncStatus_enumToString(entity.getSyncStatus()));
      }
    };
    this.__deletionAdapterOfWorkHistory = new EntityDeletionOrUpdateAdapter<WorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `WorkHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWorkHistory = new EntityDeletionOrUpdateAdapter<WorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this statement on a constraint conflict; when no row has the id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `WorkHistory` SET `timekeepingType` = ?,`createDate` = ?,`startTime` = ?,`endTime` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkHistory entity) {
        statement.bindLong(1, entity.getTimekeepingType());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getId());
        statement.bindString(6, __SyncStatus_enumToString(entity.getSyncStatus()));
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WorkHistory WHERE id = ?";
        return _query;
      }
    };
    // Upsert tries the INSERT first and falls back to the UPDATE when the id already exists.
    // TimekeepingHistoryController relies on both halves: id 0 inserts a new row and returns its
    // id, and an existing id is updated in place and returns -1.
    this.__upsertionAdapterOfWorkHistory = new EntityUpsertionAdapter<WorkHistory>(new EntityInsertionAdapter<WorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns as the strict insert but without OR ABORT; a duplicate id raises the
        // constraint error that the upsert adapter handles by running the UPDATE.
        return "INSERT INTO `WorkHistory` (`timekeepingType`,`createDate`,`startTime`,`endTime`,`id`,`syncStatus`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkHistory entity) {
        statement.bindLong(1, entity.getTimekeepingType());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getId());
        statement.bindString(6, __SyncStatus_enumToString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<WorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Runs only after the INSERT has hit an existing id; binding that id twice keeps the row's
        // id.
        return "UPDATE `WorkHistory` SET `timekeepingType` = ?,`createDate` = ?,`startTime` = ?,`endTime` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkHistory entity) {
        statement.bindLong(1, entity.getTimekeepingType());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getId());
        statement.bindString(6, __SyncStatus_enumToString(entity.getSyncStatus()));
        statement.bindLong(7, entity.getId());
      }
    });
  }

  @Override
  public long addWorkHistory(final WorkHistory workHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite reports, which for an id-0 entity is the
      // freshly assigned one.
      final long _result = __insertionAdapterOfWorkHistory.insertAndReturnId(workHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkHistory(final WorkHistory workHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row count is returned, so the caller cannot tell whether any row matched.
      __updateAdapterOfWorkHistory.handle(workHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<WorkHistory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every delete commits or none does.
      __deletionAdapterOfWorkHistory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final WorkHistory workHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id when inserted, -1 when an existing row was updated.
      final long _result = __upsertionAdapterOfWorkHistory.upsertAndReturnId(workHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction and released in the outer finally even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  @Nullable
  public WorkHistory getById(final long id) {
    // Null when no row has this id; every caller checks for it (?. or ?:).
    final String _sql = "SELECT * FROM WorkHistory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Reuses the list mapper and returns only the first row.
    final List<WorkHistory> _list = __queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  @NonNull
  public List<WorkHistory> getByDate(final int date) {
    // Sessions of one day in time order. WorkHistoryActivity shows the result of this query and
    // of getByCreateDateRange as the same day list, so both sort alike.
    final String _sql = "SELECT * FROM WorkHistory WHERE createDate = ? ORDER BY startTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<WorkHistory> getAll() {
    // No ORDER BY, so the order is up to SQLite.
    final String _sql = "SELECT * FROM WorkHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public int getCount() {
    // All sessions of both timekeeping types, the all-time counterpart of
    // getCountByCreateDataRange (StatFragment shows them side by side).
    final String _sql = "SELECT count(*) FROM WorkHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryInt(_statement);
  }

  @Override
  @NonNull
  public List<WorkHistory> getByCreateDateAndType(final int createDate, final int type) {
    // type is matched as a plain integer; a value other than the stored types simply matches
    // nothing. Ties on startTime fall back to id so the order is stable.
    final String _sql = "SELECT * FROM WorkHistory WHERE createDate = ? AND timekeepingType = ? ORDER BY startTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<WorkHistory> getNotSynced() {
    // Matches NEW, UPDATED and DELETED rows alike, so sessions marked DELETED are returned too and
    // the caller must tell them apart.
    final String _sql = "SELECT * FROM WorkHistory WHERE syncStatus != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The constant is bound through the same converter used for writes, so the comparison is
    // against the stored text SYNCED.
    _statement.bindString(_argIndex, __SyncStatus_enumToString(SyncStatus.SYNCED));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<WorkHistory> getByCreateDateRange(final int startDate, final int endDate) {
    // Both yyyyMMdd bounds are inclusive.
    final String _sql = "SELECT * FROM WorkHistory WHERE createDate >= ? AND createDate <= ? ORDER BY startTime ASC, id ASC";
    // For a single day pass the same yyyyMMdd value as both bounds; a start greater than the end
    // returns nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __queryList(_statement);
  }

  @Override
  public int getCountByCreateDataRange(final int startDate, final int endDate) {
    // Filters on createDate, the stored yyyyMMdd day, not on startTime, so each session counts
    // under its createDate whatever its times.
    final String _sql = "SELECT count(*) FROM WorkHistory WHERE createDate >= ? AND createDate <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __queryInt(_statement);
  }

  /**
   * Runs a query whose first column is an integer and returns it, 0 when there is no row. The
   * statement is released here.
   */
  private int __queryInt(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query over whole WorkHistory rows and maps every row: the constructor takes the four
   * data columns, id and syncStatus are set afterwards. The statement is released here.
   */
  @NonNull
  private List<WorkHistory> __queryList(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimekeepingType = CursorUtil.getColumnIndexOrThrow(_cursor, "timekeepingType");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkHistory _item;
        final int _tmpTimekeepingType;
        _tmpTimekeepingType = _cursor.getInt(_cursorIndexOfTimekeepingType);
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item = new WorkHistory(_tmpTimekeepingType,_tmpCreateDate,_tmpStartTime,_tmpEndTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final SyncStatus _tmpSyncStatus;
        // A syncStatus text outside the four names throws here and aborts the whole read, not just
        // that row.
        _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the enum is converted by the private methods below rather than by a
    // registered converter.
    return Collections.emptyList();
  }

  private String __SyncStatus_enumToString(@NonNull final SyncStatus _value) {
    // Each constant maps to its own name; a constant added to SyncStatus without a case here
    // reaches the default and makes its writes throw.
    switch (_value) {
      case NEW: return "NEW";
      case UPDATED: return "UPDATED";
      case DELETED: return "DELETED";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private SyncStatus __SyncStatus_stringToEnum(@NonNull final String _value) {
    // The inverse of __SyncStatus_enumToString; renaming a constant would make rows already stored
    // under the old name unreadable.
    switch (_value) {
      case "NEW": return SyncStatus.NEW;
      case "UPDATED": return SyncStatus.UPDATED;
      case "DELETED": return SyncStatus.DELETED;
      case "SYNCED": return SyncStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
