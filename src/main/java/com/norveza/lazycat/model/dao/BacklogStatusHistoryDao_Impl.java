/*
 * Stores and reads BacklogStatusHistory rows in a Room-managed SQLite table, each row recording
 * one status change of a backlog: the status it moved from, the status it moved to, and a creation
 * time. Writes go through prepared-statement adapters that are built once in the constructor, and
 * each write runs inside a transaction. Reads bind their filters into a pooled query, walk the
 * cursor and rebuild each entity through its five-argument constructor. Statuses travel as their
 * enum constant names in text columns, and the two private helpers at the end convert them, so
 * reads and writes share one naming rule.
 */
package com.norveza.lazycat.model.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveza.lazycat.bean.entity.BacklogStatus;
import com.norveza.lazycat.bean.entity.BacklogStatusHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BacklogStatusHistoryDao_Impl implements BacklogStatusHistoryDao {
  // Shared by every query; its begin/setTransactionSuccessful/endTransaction calls bracket each
  // write.
  private final RoomDatabase __db;

  // Deletes by primary key only: bind puts the entity's id into the single placeholder, so every
  // other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<BacklogStatusHistory> __deletionAdapterOfBacklogStatusHistory;

  // Insert-or-update pair: upsert first tries the insert statement and, if that fails on a
  // unique-key conflict, runs the update statement for the same entity.
  private final EntityUpsertionAdapter<BacklogStatusHistory> __upsertionAdapterOfBacklogStatusHistory;

  public BacklogStatusHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfBacklogStatusHistory = new EntityDeletionOrUpdateAdapter<BacklogStatusHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BacklogStatusHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogStatusHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__upsertionAdapterOfBacklogStatusHistory = new EntityUpsertionAdapter<BacklogStatusHistory>(new EntityInsertionAdapter<BacklogStatusHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is written without
        // an explicit key, and SQLite supplies one if id is an integer primary key; any other id
        // is stored as given.
        return "INSERT INTO `BacklogStatusHistory` (`id`,`backlogId`,`fromStatus`,`toStatus`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogStatusHistory entity) {
        // Indexes 1 to 5 follow the column list in the INSERT above, so changing either side needs
        // the other changed to match.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        // Statuses are stored as the enum constant name; a null status throws NullPointerException
        // from the switch in the converter.
        statement.bindString(3, __BacklogStatus_backlogStatusToString(entity.getFromStatus()));
        statement.bindString(4, __BacklogStatus_backlogStatusToString(entity.getToStatus()));
        statement.bindLong(5, entity.getCreateTime());
      }
    }, new EntityDeletionOrUpdateAdapter<BacklogStatusHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row keeps its id, because the same id is bound both as the new value and in the
        // WHERE clause.
        return "UPDATE `BacklogStatusHistory` SET `id` = ?,`backlogId` = ?,`fromStatus` = ?,`toStatus` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogStatusHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        statement.bindString(3, __BacklogStatus_backlogStatusToString(entity.getFromStatus()));
        statement.bindString(4, __BacklogStatus_backlogStatusToString(entity.getToStatus()));
        statement.bindLong(5, entity.getCreateTime());
        // Index 6 fills the WHERE placeholder with the same id as index 1.
        statement.bindLong(6, entity.getId());
      }
    });
  }

  @Override
  public void deleteAll(final List<BacklogStatusHistory> backlogStatusHistories) {
    // Fails fast if the current thread is inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is deleted in one transaction; an exception before setTransactionSuccessful
    // makes endTransaction roll back every delete in the batch.
    __db.beginTransaction();
    try {
      // Entities whose id matches no row are skipped without error, and the deleted-row count that
      // handleMultiple returns is not used. An empty list opens and commits an empty transaction.
      __deletionAdapterOfBacklogStatusHistory.handleMultiple(backlogStatusHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final BacklogStatusHistory backlogStatusHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a unique-constraint failure the insert is retried as an update; any other failure
      // propagates, and the finally block then rolls back.
      __upsertionAdapterOfBacklogStatusHistory.upsert(backlogStatusHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BacklogStatusHistory> getByTimeRangeAndFromStatus(final long start, final long end,
      final BacklogStatus fromStatus) {
    // Both bounds are inclusive: with start 1000 and end 2000, rows at 1000 and 2000 match but a
    // row at 2001 does not, and a start greater than end yields an empty list. There is no ORDER
    // BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "select *from BacklogStatusHistory where createTime>=? and createTime<=? and fromStatus=?";
    // acquire takes a pooled statement with 3 argument slots; it is released in the finally block
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    // The filter status is bound as its name, matching the text the insert adapter writes.
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(fromStatus));
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed and the cursor is not copied; it is read fully here and
    // closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query so the loop can read by position; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfFromStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStatus");
      final int _cursorIndexOfToStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      // Presized to the row count; no matching rows gives an empty list, never null.
      final List<BacklogStatusHistory> _result = new ArrayList<BacklogStatusHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogStatusHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final BacklogStatus _tmpFromStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromStatus);
        // An unknown name throws IllegalArgumentException, and a NULL column value throws
        // NullPointerException in the string switch; either one aborts the whole read.
        _tmpFromStatus = __BacklogStatus_stringToBacklogStatus(_tmp);
        final BacklogStatus _tmpToStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfToStatus);
        _tmpToStatus = __BacklogStatus_stringToBacklogStatus(_tmp_1);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BacklogStatusHistory(_tmpId,_tmpBacklogId,_tmpFromStatus,_tmpToStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and also when column lookup or enum conversion throws, so neither the
      // cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BacklogStatusHistory> getByTimeRangeAndToStatus(final long start, final long end,
      final BacklogStatus toStatus) {
    // Same flow as the from-status query, but the filter is on toStatus, so it finds transitions
    // into a status within the time window.
    final String _sql = "select *from BacklogStatusHistory where createTime>=? and createTime<=? and toStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(toStatus));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfFromStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStatus");
      final int _cursorIndexOfToStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BacklogStatusHistory> _result = new ArrayList<BacklogStatusHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogStatusHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final BacklogStatus _tmpFromStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromStatus);
        _tmpFromStatus = __BacklogStatus_stringToBacklogStatus(_tmp);
        final BacklogStatus _tmpToStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfToStatus);
        _tmpToStatus = __BacklogStatus_stringToBacklogStatus(_tmp_1);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BacklogStatusHistory(_tmpId,_tmpBacklogId,_tmpFromStatus,_tmpToStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BacklogStatusHistory> getByTimeRange(final long start, final long end) {
    // Filters on the inclusive time window only and returns changes of any status, converting each
    // row the same way as the status-filtered reads.
    final String _sql = "select *from BacklogStatusHistory where createTime>=? and createTime<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfFromStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStatus");
      final int _cursorIndexOfToStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BacklogStatusHistory> _result = new ArrayList<BacklogStatusHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogStatusHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final BacklogStatus _tmpFromStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromStatus);
        _tmpFromStatus = __BacklogStatus_stringToBacklogStatus(_tmp);
        final BacklogStatus _tmpToStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfToStatus);
        _tmpToStatus = __BacklogStatus_stringToBacklogStatus(_tmp_1);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BacklogStatusHistory(_tmpId,_tmpBacklogId,_tmpFromStatus,_tmpToStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BacklogStatusHistory> getAll() {
    // Unfiltered read that loads the whole table into memory at once.
    final String _sql = "select * from backlogStatusHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfFromStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStatus");
      final int _cursorIndexOfToStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BacklogStatusHistory> _result = new ArrayList<BacklogStatusHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogStatusHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final BacklogStatus _tmpFromStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromStatus);
        _tmpFromStatus = __BacklogStatus_stringToBacklogStatus(_tmp);
        final BacklogStatus _tmpToStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfToStatus);
        _tmpToStatus = __BacklogStatus_stringToBacklogStatus(_tmp_1);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BacklogStatusHistory(_tmpId,_tmpBacklogId,_tmpFromStatus,_tmpToStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BacklogStatusHistory> getByBacklogId(final long backlogId) {
    // SQLite matches table names without regard to case, so this reaches the same table as the
    // other queries. Returns every status change for one backlog in unspecified order; a backlogId
    // with no rows gives an empty list.
    final String _sql = "select *from backlogstatushistory where backlogId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, backlogId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfFromStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fromStatus");
      final int _cursorIndexOfToStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<BacklogStatusHistory> _result = new ArrayList<BacklogStatusHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogStatusHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final BacklogStatus _tmpFromStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromStatus);
        _tmpFromStatus = __BacklogStatus_stringToBacklogStatus(_tmp);
        final BacklogStatus _tmpToStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfToStatus);
        _tmpToStatus = __BacklogStatus_stringToBacklogStatus(_tmp_1);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new BacklogStatusHistory(_tmpId,_tmpBacklogId,_tmpFromStatus,_tmpToStatus,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the enum conversions are done by the private helpers below
  // rather than by registered type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each BacklogStatus constant to its name; the default branch is reached only by a constant
  // that has no matching case here. A null argument throws NullPointerException from the switch.
  private String __BacklogStatus_backlogStatusToString(@NonNull final BacklogStatus _value) {
    final String _result;
    switch (_value) {
      case RUNNING: {
        _result = "RUNNING";
        break;
      }
      case COMPLETE: {
        _result = "COMPLETE";
        break;
      }
      case ABANDON: {
        _result = "ABANDON";
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  // Inverse of the helper above. Matching is exact and case-sensitive, so a value such as
  // "running" throws IllegalArgumentException.
  private BacklogStatus __BacklogStatus_stringToBacklogStatus(@NonNull final String _value) {
    final BacklogStatus _result;
    switch (_value) {
      case "RUNNING": {
        _result = BacklogStatus.RUNNING;
        break;
      }
      case "COMPLETE": {
        _result = BacklogStatus.COMPLETE;
        break;
      }
      case "ABANDON": {
        _result = BacklogStatus.ABANDON;
        break;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }
}
