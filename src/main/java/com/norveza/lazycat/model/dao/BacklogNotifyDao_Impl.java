/*
 * Stores and reads BacklogNotify rows, each tied to a backlog through its backlogId column and
 * carrying a beforeMinutes value. Rows can be removed as a given list of entities or all at once
 * for one backlog. Rows are saved through an insert-or-update adapter that reports the inserted
 * row id. Every write runs in its own transaction. The read returns every row for one backlogId,
 * using the constructor with all three columns.
 */
package com.norveza.lazycat.model.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveza.lazycat.bean.entity.BacklogNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BacklogNotifyDao_Impl implements BacklogNotifyDao {
  // Shared by every adapter, statement and query in this DAO.
  private final RoomDatabase db;

  private final EntityDeletionOrUpdateAdapter<BacklogNotify> __deletionAdapterOfBacklogNotify;

  // Reused compiled delete; each acquire in deleteByBacklogId is paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBacklogId;

  // Insert first, update on a unique-constraint conflict; upsert below returns the insert's id.
  private final EntityUpsertionAdapter<BacklogNotify> __upsertionAdapterOfBacklogNotify;

  public BacklogNotifyDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__deletionAdapterOfBacklogNotify = new EntityDeletionOrUpdateAdapter<BacklogNotify>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BacklogNotify` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogNotify entity) {
        // Deletion keys on id alone; the entity's other fields are not checked.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByBacklogId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every notify row of one backlog in one statement, whatever their ids.
        final String _query = "delete from BacklogNotify where backlogId=?";
        return _query;
      }
    };
    this.__upsertionAdapterOfBacklogNotify = new EntityUpsertionAdapter<BacklogNotify>(
        new EntityInsertionAdapter<BacklogNotify>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // An id of 0 becomes NULL through nullif, so a new notify gets a database-assigned
            // key.
            return "INSERT INTO `BacklogNotify` (`id`,`backlogId`,`beforeMinutes`) VALUES (nullif(?, 0),?,?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final BacklogNotify entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getBacklogId());
            statement.bindLong(3, entity.getBeforeMinutes());
          }
        },
        new EntityDeletionOrUpdateAdapter<BacklogNotify>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // The id is bound twice, as the value and the WHERE key, so a row keeps its key when
            // updated.
            return "UPDATE `BacklogNotify` SET `id` = ?,`backlogId` = ?,`beforeMinutes` = ? WHERE `id` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final BacklogNotify entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getBacklogId());
            statement.bindLong(3, entity.getBeforeMinutes());
            statement.bindLong(4, entity.getId());
          }
        });
  }

  @Override
  public void deleteAll(final List<BacklogNotify> backlogNotifies) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfBacklogNotify.handleMultiple(backlogNotifies);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteByBacklogId(final long backlogId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByBacklogId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, backlogId);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteByBacklogId.release(_stmt);
    }
  }

  @Override
  public long upsert(final BacklogNotify notify) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final long _result = this.__upsertionAdapterOfBacklogNotify.upsertAndReturnId(notify);
      this.db.setTransactionSuccessful();
      // Returning inside try still runs the finally, so the transaction ends before the caller
      // gets the id.
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<BacklogNotify> getByBacklogId(final long backlogId) {
    final String _sql = "select * from BacklogNotify where backlogId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, backlogId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfBeforeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeMinutes");
      final List<BacklogNotify> _result = new ArrayList<BacklogNotify>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogNotify _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final int _tmpBeforeMinutes;
        _tmpBeforeMinutes = _cursor.getInt(_cursorIndexOfBeforeMinutes);
        _item = new BacklogNotify(_tmpId,_tmpBacklogId,_tmpBeforeMinutes);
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
    return Collections.emptyList();
  }
}
