/*
 * Reads and writes the rows that tie a work session to a backlog, each row holding its own start,
 * end and duration. Writes use adapters built once in the constructor and then reused: an id-only
 * delete, a full-row update, a delete by session id and an insert-then-update pair. Each write
 * method runs its adapter inside a transaction on the shared RoomDatabase. Every list query binds
 * its statement and hands it to __queryList, which maps the rows and releases the statement.
 * findById maps its single row inline with the same column lookups, and getCountByWorkHistoryIds
 * reads one integer.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveza.lazycat.bean.entity.BacklogWorkHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for BacklogWorkHistory, the link rows between a work session (WorkHistory) and the
 * backlog worked on. startTime, endTime and duration are milliseconds; backlogId -1 means "no
 * backlog". Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BacklogWorkHistoryDao_Impl implements BacklogWorkHistoryDao {
  // The database that every statement here runs against; transactions begin and end on it.
  private final RoomDatabase __db;

  // Deletes one row per entity, matched by id; the entity's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<BacklogWorkHistory> __deletionAdapterOfBacklogWorkHistory;

  // Rewrites all six columns of the row whose id matches. OR ABORT undoes the statement on a
  // constraint conflict.
  private final EntityDeletionOrUpdateAdapter<BacklogWorkHistory> __updateAdapterOfBacklogWorkHistory;

  // One compiled DELETE reused across calls; each acquire must be paired with a release so the
  // next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWorkHistoryId;

  private final EntityUpsertionAdapter<BacklogWorkHistory> __upsertionAdapterOfBacklogWorkHistory;

  public BacklogWorkHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfBacklogWorkHistory = new EntityDeletionOrUpdateAdapter<BacklogWorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BacklogWorkHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogWorkHistory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBacklogWorkHistory = new EntityDeletionOrUpdateAdapter<BacklogWorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `BacklogWorkHistory` SET `id` = ?,`backlogId` = ?,`workHistoryId` = ?,`startTime` = ?,`endTime` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogWorkHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        statement.bindLong(3, entity.getWorkHistoryId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
        statement.bindLong(6, entity.getDuration());
        // The seventh argument repeats the id for the WHERE clause, so the row keeps its id while
        // the other five columns change.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByWorkHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BacklogWorkHistory WHERE workHistoryId = ?";
        return _query;
      }
    };
    // Upsert tries the INSERT first and falls back to the UPDATE when the id already exists. A new
    // link (id 0) always inserts.
    this.__upsertionAdapterOfBacklogWorkHistory = new EntityUpsertionAdapter<BacklogWorkHistory>(new EntityInsertionAdapter<BacklogWorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns id 0 into NULL so SQLite picks the id; any other id, say 12, is written as
        // 12 and collides if that row exists.
        return "INSERT INTO `BacklogWorkHistory` (`id`,`backlogId`,`workHistoryId`,`startTime`,`endTime`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogWorkHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        statement.bindLong(3, entity.getWorkHistoryId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
        statement.bindLong(6, entity.getDuration());
      }
    }, new EntityDeletionOrUpdateAdapter<BacklogWorkHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the standalone update adapter this one has no OR ABORT; it only runs after the
        // insert has hit an existing id.
        return "UPDATE `BacklogWorkHistory` SET `id` = ?,`backlogId` = ?,`workHistoryId` = ?,`startTime` = ?,`endTime` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogWorkHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        statement.bindLong(3, entity.getWorkHistoryId());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
        statement.bindLong(6, entity.getDuration());
        statement.bindLong(7, entity.getId());
      }
    });
  }

  @Override
  public void upsert(final BacklogWorkHistory backlogWorkHistory) {
    // Fails fast when called from inside a suspending Room transaction; every blocking method in
    // this class makes the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfBacklogWorkHistory.upsert(backlogWorkHistory);
      // Only this mark makes endTransaction commit; if the upsert throws, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<BacklogWorkHistory> list) {
    // The Kotlin parameter is nullable; a null list updates nothing.
    if (list == null) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its own id; an entity whose id matches no row changes
      // nothing and does not fail the batch.
      __updateAdapterOfBacklogWorkHistory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<BacklogWorkHistory> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either every delete commits or, on an exception,
    // none does.
    __db.beginTransaction();
    try {
      // Rows are matched by id alone.
      __deletionAdapterOfBacklogWorkHistory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByWorkHistoryId(final long workHistoryId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement, binds it before the transaction starts, and gives it back in
    // the outer finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWorkHistoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, workHistoryId);
    try {
      __db.beginTransaction();
      try {
        // Removes every link of the session at once, whatever its backlog; the WorkHistory table
        // is not touched by this statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByWorkHistoryId.release(_stmt);
    }
  }

  @Override
  @Nullable
  public BacklogWorkHistory findById(final long id) {
    final String _sql = "SELECT * FROM BacklogWorkHistory WHERE id = ?";
    // The RoomSQLiteQuery is taken from Room's pool sized by argument count and goes back through
    // release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read, so a missing column throws
      // even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfWorkHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "workHistoryId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final BacklogWorkHistory _result;
      // Null when no row has this id.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final long _tmpWorkHistoryId;
        _tmpWorkHistoryId = _cursor.getLong(_cursorIndexOfWorkHistoryId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        // Only the first matching row is read; any further rows are ignored.
        _result = new BacklogWorkHistory(_tmpId,_tmpBacklogId,_tmpWorkHistoryId,_tmpStartTime,_tmpEndTime,_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public List<BacklogWorkHistory> getByBacklogId(final long backlogId) {
    // No ORDER BY, so rows come in whatever order SQLite returns; a backlogId of -1 lists the
    // links that have no backlog.
    final String _sql = "SELECT * FROM BacklogWorkHistory WHERE backlogId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, backlogId);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<BacklogWorkHistory> getByWorkHistoryId(final long workHistoryId) {
    // Earliest segment first: UpsertWorkHistoryDialog treats the first row as the session's main
    // link.
    final String _sql = "SELECT * FROM BacklogWorkHistory WHERE workHistoryId = ? ORDER BY startTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workHistoryId);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<BacklogWorkHistory> getByWorkHistoryIdList(final List<Long> workHistoryIds) {
    // One placeholder per id, as Room expands a collection parameter. An empty list gives IN (),
    // which SQLite accepts and which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BacklogWorkHistory WHERE workHistoryId IN (");
    // The list itself must not be null, since size() is called on it.
    final int _inputSize = workHistoryIds.size();
    // For workHistoryIds [3, 7] this appends "?,?", and the loop below binds 3 to argument 1 and 7
    // to argument 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY startTime ASC, id ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : workHistoryIds) {
      // A null element binds NULL, and workHistoryId IN (NULL) matches no row, so null ids add
      // nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  public int getCountByWorkHistoryIds(final List<Long> workHistoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One total over all given sessions, not one per session: sessions 3 and 7 with two and three
    // links give 5.
    _stringBuilder.append("SELECT count(*) FROM BacklogWorkHistory WHERE workHistoryId IN (");
    final int _inputSize = workHistoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : workHistoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the 0 branch only guards an empty cursor.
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

  @Override
  @NonNull
  public List<BacklogWorkHistory> getByBacklogIds(final List<Long> backlogIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the lookups by session, this one has no ORDER BY.
    _stringBuilder.append("SELECT * FROM BacklogWorkHistory WHERE backlogId IN (");
    final int _inputSize = backlogIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : backlogIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<BacklogWorkHistory> getAll() {
    // The whole table, in no guaranteed order.
    final String _sql = "SELECT * FROM BacklogWorkHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<BacklogWorkHistory> getByTimeRange(final long startTime, final long endTime) {
    // A segment belongs to the range its startTime falls in. The end is exclusive: every caller
    // passes the next midnight (TimeUtil.getToadyEndTime, or start + one day), and the statistics
    // file segments under the day or hour of their startTime.
    final String _sql = "SELECT * FROM BacklogWorkHistory WHERE startTime >= ? AND startTime < ? ORDER BY startTime ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    // Example: start 0 and end 86_400_000 include a row starting at 86_399_999 but not one
    // starting at 86_400_000.
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __queryList(_statement);
  }

  /**
   * Runs a query over whole BacklogWorkHistory rows and maps every row. The statement is released
   * here.
   */
  @NonNull
  private List<BacklogWorkHistory> __queryList(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfWorkHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "workHistoryId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      // getCount() only sizes the list up front; rows are still added one by one as the cursor
      // advances.
      final List<BacklogWorkHistory> _result = new ArrayList<BacklogWorkHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogWorkHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final long _tmpWorkHistoryId;
        _tmpWorkHistoryId = _cursor.getLong(_cursorIndexOfWorkHistoryId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item = new BacklogWorkHistory(_tmpId,_tmpBacklogId,_tmpWorkHistoryId,_tmpStartTime,_tmpEndTime,_tmpDuration);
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
    // No type converters are needed, because every column maps straight to a Java long.
    return Collections.emptyList();
  }
}
