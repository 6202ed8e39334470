/*
 * Stores and reads WorkPerDayExpect rows, each holding an id, a createDate and a workMinutes
 * value, in a Room database. Writes go through a single upsertion adapter. It first tries an
 * INSERT, and if the row's key already exists it runs an UPDATE matched by id instead. Each read
 * acquires a pooled RoomSQLiteQuery and runs it on the calling thread. It then maps every cursor
 * row into a new WorkPerDayExpect and always closes the cursor and releases the statement in a
 * finally block. The database and adapter are set once in the constructor and are the only state
 * the methods share.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveza.lazycat.bean.entity.WorkPerDayExpect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkPerDayExpectDao_Impl implements WorkPerDayExpectDao {
  private final RoomDatabase __db;

  // Built once and reused by every upsert call. Its two inner adapters bind the same three entity
  // fields in the same order as their SQL placeholders.
  private final EntityUpsertionAdapter<WorkPerDayExpect> __upsertionAdapterOfWorkPerDayExpect;

  public WorkPerDayExpectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfWorkPerDayExpect = new EntityUpsertionAdapter<WorkPerDayExpect>(new EntityInsertionAdapter<WorkPerDayExpect>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkPerDayExpect entity) {
        // Placeholder order must match the column list in createQuery: 1 is id, 2 is createDate, 3
        // is workMinutes.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getWorkMinutes());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh key. For example, an entity
        // with id 0 gets a new row id, while an entity with id 5 is inserted as 5. If row 5
        // already exists, the key conflict makes the upsert adapter fall back to the UPDATE below.
        return "INSERT INTO `WorkPerDayExpect` (`id`,`createDate`,`workMinutes`) VALUES (nullif(?, 0),?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<WorkPerDayExpect>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkPerDayExpect entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getWorkMinutes());
        // The fourth binding is the WHERE id, which is the same value written to the id column, so
        // an update never moves a row to a different key.
        statement.bindLong(4, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `WorkPerDayExpect` SET `id` = ?,`createDate` = ?,`workMinutes` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public void upsert(final WorkPerDayExpect workPerDayExpect) {
    // Room forbids this blocking call while a suspending (coroutine) transaction is active on the
    // same database, and this assertion enforces that.
    __db.assertNotSuspendingTransaction();
    // The insert attempt and any fallback update run inside one transaction. If either throws,
    // setTransactionSuccessful is skipped and endTransaction rolls everything back.
    __db.beginTransaction();
    try {
      __upsertionAdapterOfWorkPerDayExpect.upsert(workPerDayExpect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<WorkPerDayExpect> getAll() {
    // SQLite matches table names case-insensitively, so the lowercase name here still reaches the
    // WorkPerDayExpect table. No ORDER BY is given, so the row order is whatever SQLite returns.
    final String _sql = "select * from workPerDayExpect";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of silently reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfWorkMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workMinutes");
      // Pre-sized to the row count, so an empty table yields an empty list rather than null.
      final List<WorkPerDayExpect> _result = new ArrayList<WorkPerDayExpect>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkPerDayExpect _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCreateDate;
        // createDate and workMinutes are read back as int, even though the adapters bind them with
        // bindLong.
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final int _tmpWorkMinutes;
        _tmpWorkMinutes = _cursor.getInt(_cursorIndexOfWorkMinutes);
        _item = new WorkPerDayExpect(_tmpId,_tmpCreateDate,_tmpWorkMinutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public WorkPerDayExpect getLast() {
    // Picks the single row with the highest id. If the table is empty, the cursor has no first row
    // and the method returns null.
    final String _sql = "select * from workPerDayExpect order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfWorkMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workMinutes");
      final WorkPerDayExpect _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final int _tmpWorkMinutes;
        _tmpWorkMinutes = _cursor.getInt(_cursorIndexOfWorkMinutes);
        _result = new WorkPerDayExpect(_tmpId,_tmpCreateDate,_tmpWorkMinutes);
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
  @Nullable
  public WorkPerDayExpect getByToday(final int createDate) {
    // There is no LIMIT here. If several rows share this createDate, only the first row the cursor
    // yields is returned, and SQLite does not define which one that is without an ORDER BY.
    final String _sql = "select * from workPerDayExpect where createDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1. The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, createDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfWorkMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workMinutes");
      final WorkPerDayExpect _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final int _tmpWorkMinutes;
        _tmpWorkMinutes = _cursor.getInt(_cursorIndexOfWorkMinutes);
        _result = new WorkPerDayExpect(_tmpId,_tmpCreateDate,_tmpWorkMinutes);
      } else {
        // Null means no row carries exactly this createDate value.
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
  public List<WorkPerDayExpect> getFromCreateDateRange(final int startDate, final int endDate) {
    // Both bounds are inclusive and only the 7 largest createDate values survive. For example,
    // with start 10 and end 20 and a row for every value, the result is 20, 19 and so on down to
    // 14. If start is greater than end, nothing matches and the list is empty.
    final String _sql = "select * from workPerDayExpect where createDate >= ? and createDate <= ? order by createDate desc limit 7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfWorkMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workMinutes");
      // Never returns null. When no row falls in the range, the list is empty.
      final List<WorkPerDayExpect> _result = new ArrayList<WorkPerDayExpect>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkPerDayExpect _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final int _tmpWorkMinutes;
        _tmpWorkMinutes = _cursor.getInt(_cursorIndexOfWorkMinutes);
        _item = new WorkPerDayExpect(_tmpId,_tmpCreateDate,_tmpWorkMinutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public List<WorkPerDayExpect> getLastLimit(final int limit) {
    // Newest createDate first, as the dao's query declares. In SQLite, a negative limit means no
    // limit.
    final String _sql = "select * from workPerDayExpect order by createDate desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A limit of 0 returns an empty list. A limit of 3 returns the three rows with the largest
    // createDate values.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfWorkMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workMinutes");
      final List<WorkPerDayExpect> _result = new ArrayList<WorkPerDayExpect>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkPerDayExpect _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        final int _tmpWorkMinutes;
        _tmpWorkMinutes = _cursor.getInt(_cursorIndexOfWorkMinutes);
        _item = new WorkPerDayExpect(_tmpId,_tmpCreateDate,_tmpWorkMinutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a plain number bound and read directly through the cursor, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
