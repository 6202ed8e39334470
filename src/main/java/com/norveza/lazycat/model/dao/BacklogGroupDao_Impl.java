/*
 * Stores and reads BacklogGroup rows through a RoomDatabase. Writes go through prebuilt adapters
 * or a reusable delete statement, and each runs in its own transaction. Reads run SQL through
 * DBUtil.query and turn each cursor row into a BacklogGroup, using the constructor for name and
 * createDate and setters for id and syncStatus. Sync status is stored as enum-name text. Two
 * private helpers convert it in both directions, shared by the bind code and the row mapping.
 * Every public method first calls assertNotSuspendingTransaction, and every pooled statement or
 * query is released in a finally block.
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

import com.norveza.lazycat.bean.SyncStatus;
import com.norveza.lazycat.bean.entity.BacklogGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BacklogGroupDao_Impl implements BacklogGroupDao {
  // Shared by every adapter and query below; all transactions begin and end on this instance.
  private final RoomDatabase db;

  // Tries the insert adapter first and falls back to the update adapter when the insert fails on a
  // unique constraint, so one call covers both new and existing groups.
  private final EntityUpsertionAdapter<BacklogGroup> __upsertionAdapterOfBacklogGroup;

  private final EntityDeletionOrUpdateAdapter<BacklogGroup> __deletionAdapterOfBacklogGroup;

  private final EntityDeletionOrUpdateAdapter<BacklogGroup> __updateAdapterOfBacklogGroup;

  // One compiled statement reused across calls; deleteById must release it after each acquire so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the adapters and SQL strings; nothing touches the database until a DAO method
  // runs.
  public BacklogGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__deletionAdapterOfBacklogGroup = new EntityDeletionOrUpdateAdapter<BacklogGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BacklogGroup` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogGroup entity) {
        // Only the id is bound, so the delete matches by key alone; a stale copy with the right id
        // still removes the row.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBacklogGroup = new EntityDeletionOrUpdateAdapter<BacklogGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a conflicting row fail the statement. The id column is also set, to the
        // same value bound again for the WHERE clause.
        return "UPDATE OR ABORT `BacklogGroup` SET `name` = ?,`createDate` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BacklogGroup entity) {
        // A null name becomes SQL NULL; bindString would not accept null.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getCreateDate());
        statement.bindLong(3, entity.getId());
        // A null syncStatus would make the helper's switch throw a NullPointerException before
        // anything is written.
        statement.bindString(4, __SyncStatus_enumToString(entity.getSyncStatus()));
        // Slot 5 repeats the entity's id for the WHERE clause, so an update never moves a row to a
        // different key.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Names the same table as the adapters in lowercase; SQLite table names are
        // case-insensitive.
        final String _query = "delete from backlogGroup where id = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfBacklogGroup = new EntityUpsertionAdapter<BacklogGroup>(
        new EntityInsertionAdapter<BacklogGroup>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so an unsaved group gets a key assigned by
            // the database; any other id is inserted as given.
            return "INSERT INTO `BacklogGroup` (`name`,`createDate`,`id`,`syncStatus`) VALUES (?,?,nullif(?, 0),?)";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final BacklogGroup entity) {
            if (entity.getName() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getName());
            }
            statement.bindLong(2, entity.getCreateDate());
            statement.bindLong(3, entity.getId());
            statement.bindString(4, __SyncStatus_enumToString(entity.getSyncStatus()));
          }
        },
        new EntityDeletionOrUpdateAdapter<BacklogGroup>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // Fallback for the upsert: runs only after the insert has hit a unique-constraint
            // conflict.
            return "UPDATE `BacklogGroup` SET `name` = ?,`createDate` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
          }

          @Override
          protected void bind(@NonNull final SupportSQLiteStatement statement,
              @NonNull final BacklogGroup entity) {
            if (entity.getName() == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.getName());
            }
            statement.bindLong(2, entity.getCreateDate());
            statement.bindLong(3, entity.getId());
            statement.bindString(4, __SyncStatus_enumToString(entity.getSyncStatus()));
            statement.bindLong(5, entity.getId());
          }
        });
  }

  // A group whose id matches no row deletes nothing and raises no error.
  @Override
  public void delete(final BacklogGroup backlogGroup) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfBacklogGroup.handle(backlogGroup);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<BacklogGroup> backlogGroups) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__updateAdapterOfBacklogGroup.handleMultiple(backlogGroups);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long groupId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    try {
      this.db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns nothing, so a caller that upserts a new group with id 0 does not learn its assigned id
  // from this call.
  @Override
  public void upsert(final BacklogGroup backlogGroup) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__upsertionAdapterOfBacklogGroup.upsert(backlogGroup);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<BacklogGroup> getAll() {
    // Newest ids first: rows with ids 1, 3, 2 come back as 3, 2, 1.
    final String _sql = "select * from backlogGroup order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<BacklogGroup> _result = new ArrayList<BacklogGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogGroup _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        // The constructor takes only name and createDate; id and sync status are filled in with
        // setters afterwards.
        _item = new BacklogGroup(_tmpName,_tmpCreateDate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final SyncStatus _tmpSyncStatus;
        // Text outside the four known names makes the helper throw IllegalArgumentException,
        // failing the whole read rather than skipping the row.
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

  @Override
  public BacklogGroup getById(final long groupId) {
    final String _sql = "select * from backlogGroup where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BacklogGroup _result;
      // Only the first row is mapped; matching on the id column yields at most one row when id is
      // the key.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        _result = new BacklogGroup(_tmpName,_tmpCreateDate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        _result.setSyncStatus(_tmpSyncStatus);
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
  public List<BacklogGroup> getNotSynced() {
    final String _sql = "select *from backlogGroup where syncStatus!='SYNCED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<BacklogGroup> _result = new ArrayList<BacklogGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BacklogGroup _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCreateDate;
        _tmpCreateDate = _cursor.getInt(_cursorIndexOfCreateDate);
        _item = new BacklogGroup(_tmpName,_tmpCreateDate);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final SyncStatus _tmpSyncStatus;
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

  @Override
  public int getCountByCreateDate(final int createDate) {
    final String _sql = "select count(*) from backlogGroup where createDate=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createDate);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch only guards against an empty cursor.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the constant's name as text. These strings must match the 'SYNCED' literal in
  // getNotSynced, or that query would return synced rows too.
  private String __SyncStatus_enumToString(@NonNull final SyncStatus _value) {
    switch (_value) {
      case NEW: return "NEW";
      case UPDATED: return "UPDATED";
      case DELETED: return "DELETED";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so "synced" or any other unknown text throws.
  private SyncStatus __SyncStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NEW": return SyncStatus.NEW;
      case "UPDATED": return SyncStatus.UPDATED;
      case "DELETED": return SyncStatus.DELETED;
      case "SYNCED": return SyncStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
