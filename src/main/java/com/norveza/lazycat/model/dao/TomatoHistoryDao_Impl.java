/*
 * Keeps one tomato count per yyyyMMdd day and reads it back for one day or for a date range. The
 * only write is an upsert inside a transaction on the shared database: an INSERT that turns id 0
 * into a new row and, when the id already exists, an UPDATE of that row. Each read builds a
 * RoomSQLiteQuery, binds it, maps rows with the (id, date, count) constructor and releases the
 * query in a finally.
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

import com.norveza.lazycat.bean.entity.TomatoHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the TomatoHistory table (one row per day: `date` as yyyyMMdd and a tomato `count`).
 * `date` and `count` are quoted in backticks everywhere, since both are also SQL function names.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TomatoHistoryDao_Impl implements TomatoHistoryDao {
  private final RoomDatabase __db;

  // Holds the INSERT and UPDATE pair below; it is built once and reused for every upsert.
  private final EntityUpsertionAdapter<TomatoHistory> __upsertionAdapterOfTomatoHistory;

  public TomatoHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Upsert tries the INSERT first and falls back to the UPDATE when the id already exists.
    this.__upsertionAdapterOfTomatoHistory = new EntityUpsertionAdapter<TomatoHistory>(new EntityInsertionAdapter<TomatoHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh id.
        return "INSERT INTO `TomatoHistory` (`id`,`date`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TomatoHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getCount());
      }
    }, new EntityDeletionOrUpdateAdapter<TomatoHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound both as the new value and as the WHERE match, so the row keeps its id
        // and only date and count change.
        return "UPDATE `TomatoHistory` SET `id` = ?,`date` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TomatoHistory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getCount());
        statement.bindLong(4, entity.getId());
      }
    });
  }

  @Override
  public void upsert(final TomatoHistory tomatoHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write commits only if the upsert returns normally; an exception leaves the table
      // unchanged.
      __upsertionAdapterOfTomatoHistory.upsert(tomatoHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    // Counts rows, not tomatoes; the per-day totals live in the count column.
    final String _sql = "SELECT count(*) FROM TomatoHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  @Nullable
  public TomatoHistory getByDate(final int date) {
    // Returns null when the day has no row. If several rows share a date, the lowest id wins.
    final String _sql = "SELECT * FROM TomatoHistory WHERE `date` = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int date is bound as a long and read back with getInt, so yyyyMMdd values survive the
    // round trip unchanged.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final TomatoHistory _result;
      // LIMIT 1 leaves at most one row, so moveToFirst is the only read needed.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpDate;
        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new TomatoHistory(_tmpId,_tmpDate,_tmpCount);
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
  public List<TomatoHistory> getByDateRange(final int startDate, final int endDate) {
    // Both yyyyMMdd bounds are inclusive; newest date first.
    final String _sql = "SELECT * FROM TomatoHistory WHERE `date` >= ? AND `date` <= ? ORDER BY `date` DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A start bound greater than the end matches nothing and returns an empty list.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Equal dates come out with the higher id first, the reverse of the lowest-id pick in
      // getByDate.
      final List<TomatoHistory> _result = new ArrayList<TomatoHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TomatoHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpDate;
        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new TomatoHistory(_tmpId,_tmpDate,_tmpCount);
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
    // No converters: id, date and count are plain numbers.
    return Collections.emptyList();
  }
}
