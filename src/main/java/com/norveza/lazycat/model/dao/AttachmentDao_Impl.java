/*
 * Stores and reads Attachment rows through a RoomDatabase for the AttachmentDao interface. The
 * constructor builds the write adapters and a shared delete statement once, and the methods reuse
 * them. Each write runs in its own transaction that is marked successful only after the statement
 * returns, so an exception rolls it back when endTransaction runs in finally. Each read builds a
 * pooled query, maps every cursor row into a new Attachment, and closes the cursor and releases
 * the query in finally. Binders and readers share one column order: id, backlogId, albumLink,
 * localPath, backupLink, allowBackup, with allowBackup kept as integer 1 or 0.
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

import com.norveza.lazycat.bean.entity.Attachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  // Database used by every adapter, statement and transaction here; each adapter is built on this
  // same instance.
  private final RoomDatabase __db;

  // Adapter for insert and insertAll; its query uses INSERT OR ABORT, so a row that breaks a
  // constraint makes the call throw.
  private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  // Adapter for delete(Attachment); it matches rows by primary key only.
  private final EntityDeletionOrUpdateAdapter<Attachment> __deletionAdapterOfAttachment;

  // One statement shared by deleteById calls; each call acquires it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Pairs a plain insert with an update for upsert(); Room's upsertion adapter tries the insert
  // and runs the update when the insert hits a unique-constraint conflict.
  private final EntityUpsertionAdapter<Attachment> __upsertionAdapterOfAttachment;

  public AttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Attachment entity) {
        // The query wraps this value in nullif(?, 0), so an id of 0 is stored as NULL and the key
        // is left to the table, while an id such as 7 is stored as 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        // The three link and path fields may be null; a null is bound as SQL NULL because
        // bindString does not take null.
        if (entity.getAlbumLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlbumLink());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalPath());
        }
        if (entity.getBackupLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBackupLink());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, matching the
        // non-zero test on read.
        final int _tmp = entity.getAllowBackup() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Attachment` (`id`,`backlogId`,`albumLink`,`localPath`,`backupLink`,`allowBackup`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Attachment entity) {
        // Only the id is bound; the other fields of the passed Attachment play no part in which
        // row is deleted.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Attachment` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by a plain id, so callers need no Attachment object; an id with no row deletes
        // nothing and does not throw.
        final String _query = "delete from Attachment where id=?";
        return _query;
      }
    };
    // The insert half binds the same six values as the insertion adapter, including the nullif on
    // id, so an id of 0 always goes to the insert path.
    this.__upsertionAdapterOfAttachment = new EntityUpsertionAdapter<Attachment>(
        new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Attachment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        if (entity.getAlbumLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlbumLink());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalPath());
        }
        if (entity.getBackupLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBackupLink());
        }
        final int _tmp = entity.getAllowBackup() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `Attachment` (`id`,`backlogId`,`albumLink`,`localPath`,`backupLink`,`allowBackup`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Attachment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBacklogId());
        if (entity.getAlbumLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlbumLink());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalPath());
        }
        if (entity.getBackupLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBackupLink());
        }
        final int _tmp = entity.getAllowBackup() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The seventh parameter is the id again, for the WHERE clause; the SET clause writes the
        // same id back, so the key does not change.
        statement.bindLong(7, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Attachment` SET `id` = ?,`backlogId` = ?,`albumLink` = ?,`localPath` = ?,`backupLink` = ?,`allowBackup` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public long insert(final Attachment attachment) {
    // Throws if the calling thread is inside a suspending (coroutine) Room transaction, where this
    // blocking call is not allowed; every public query method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row, which is the id the table chose when nullif turned an
      // id of 0 into NULL.
      final long _result = __insertionAdapterOfAttachment.insertAndReturnId(attachment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Attachment> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAttachment.insertAndReturnIdsList(attachments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Attachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is ignored; an Attachment whose id has no row leaves the table
      // unchanged.
      __deletionAdapterOfAttachment.handle(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; the outer finally gives it
    // back even if the transaction throws, so later deleteById calls can reuse it.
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
  public void upsert(final Attachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert and any update that follows it share this one transaction, so they commit or
      // roll back together.
      __upsertionAdapterOfAttachment.upsert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Attachment getById(final long id) {
    final String _sql = "select *from Attachment where id = ?";
    // Takes a pooled query sized for one argument; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the column is absent, so the result
      // must hold all six columns before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfAlbumLink = CursorUtil.getColumnIndexOrThrow(_cursor, "albumLink");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfBackupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "backupLink");
      final int _cursorIndexOfAllowBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBackup");
      final Attachment _result;
      // moveToFirst is false on an empty result, which sends the method to the null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final String _tmpAlbumLink;
        if (_cursor.isNull(_cursorIndexOfAlbumLink)) {
          _tmpAlbumLink = null;
        } else {
          _tmpAlbumLink = _cursor.getString(_cursorIndexOfAlbumLink);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpBackupLink;
        if (_cursor.isNull(_cursorIndexOfBackupLink)) {
          _tmpBackupLink = null;
        } else {
          _tmpBackupLink = _cursor.getString(_cursorIndexOfBackupLink);
        }
        final boolean _tmpAllowBackup;
        final int _tmp;
        // Any non-zero integer reads back as true, not just 1.
        _tmp = _cursor.getInt(_cursorIndexOfAllowBackup);
        _tmpAllowBackup = _tmp != 0;
        _result = new Attachment(_tmpId,_tmpBacklogId,_tmpAlbumLink,_tmpLocalPath,_tmpBackupLink,_tmpAllowBackup);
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
  public List<Attachment> getByBacklogId(final long backlogId) {
    final String _sql = "select * from Attachment where backlogId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, backlogId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfAlbumLink = CursorUtil.getColumnIndexOrThrow(_cursor, "albumLink");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfBackupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "backupLink");
      final int _cursorIndexOfAllowBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBackup");
      // The list is sized from the cursor count up front, so it holds every row without growing.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final String _tmpAlbumLink;
        if (_cursor.isNull(_cursorIndexOfAlbumLink)) {
          _tmpAlbumLink = null;
        } else {
          _tmpAlbumLink = _cursor.getString(_cursorIndexOfAlbumLink);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpBackupLink;
        if (_cursor.isNull(_cursorIndexOfBackupLink)) {
          _tmpBackupLink = null;
        } else {
          _tmpBackupLink = _cursor.getString(_cursorIndexOfBackupLink);
        }
        final boolean _tmpAllowBackup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowBackup);
        _tmpAllowBackup = _tmp != 0;
        _item = new Attachment(_tmpId,_tmpBacklogId,_tmpAlbumLink,_tmpLocalPath,_tmpBackupLink,_tmpAllowBackup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attachment> getByBackupLinkIsNull() {
    final String _sql = "select * from Attachment where backupLink is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfAlbumLink = CursorUtil.getColumnIndexOrThrow(_cursor, "albumLink");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfBackupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "backupLink");
      final int _cursorIndexOfAllowBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBackup");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final String _tmpAlbumLink;
        if (_cursor.isNull(_cursorIndexOfAlbumLink)) {
          _tmpAlbumLink = null;
        } else {
          _tmpAlbumLink = _cursor.getString(_cursorIndexOfAlbumLink);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpBackupLink;
        if (_cursor.isNull(_cursorIndexOfBackupLink)) {
          _tmpBackupLink = null;
        } else {
          _tmpBackupLink = _cursor.getString(_cursorIndexOfBackupLink);
        }
        final boolean _tmpAllowBackup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowBackup);
        _tmpAllowBackup = _tmp != 0;
        _item = new Attachment(_tmpId,_tmpBacklogId,_tmpAlbumLink,_tmpLocalPath,_tmpBackupLink,_tmpAllowBackup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attachment> getByBackupLinkIsNullAndPage(final int page, final int size) {
    // LIMIT a,b means skip a rows and return up to b, so page counts from 0; page 2 with size 20
    // gives LIMIT 40,20, which is rows 41 to 60 of the rows whose backupLink is NULL.
    final String _sql = "select *from Attachment where backupLink is null limit ?*?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The first two parameters are multiplied in SQL to form the offset, so page and size are both
    // bound here.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    _argIndex = 3;
    // Size is bound a second time as the row count, which is why the query takes three arguments
    // for two method parameters.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBacklogId = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogId");
      final int _cursorIndexOfAlbumLink = CursorUtil.getColumnIndexOrThrow(_cursor, "albumLink");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfBackupLink = CursorUtil.getColumnIndexOrThrow(_cursor, "backupLink");
      final int _cursorIndexOfAllowBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "allowBackup");
      // A page past the end yields an empty cursor and so an empty list.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBacklogId;
        _tmpBacklogId = _cursor.getLong(_cursorIndexOfBacklogId);
        final String _tmpAlbumLink;
        if (_cursor.isNull(_cursorIndexOfAlbumLink)) {
          _tmpAlbumLink = null;
        } else {
          _tmpAlbumLink = _cursor.getString(_cursorIndexOfAlbumLink);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpBackupLink;
        if (_cursor.isNull(_cursorIndexOfBackupLink)) {
          _tmpBackupLink = null;
        } else {
          _tmpBackupLink = _cursor.getString(_cursorIndexOfBackupLink);
        }
        final boolean _tmpAllowBackup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAllowBackup);
        _tmpAllowBackup = _tmp != 0;
        _item = new Attachment(_tmpId,_tmpBacklogId,_tmpAlbumLink,_tmpLocalPath,_tmpBackupLink,_tmpAllowBackup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO uses no type converters; the boolean is mapped to 1 or
  // 0 in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
