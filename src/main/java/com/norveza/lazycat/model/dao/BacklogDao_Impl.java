/*
 * Implements BacklogDao over the Backlog table of one RoomDatabase. Writes go through adapters and
 * shared statements built once in the constructor. The insert, update and upsert adapters all bind
 * a row through __bindBacklog, so their twenty placeholders line up the same way. Reads build a
 * RoomSQLiteQuery, bind arguments in placeholder order and hand it to __queryList, __queryInt or
 * __queryInteger, which run it, map the cursor, then close the cursor and release the query. Enum
 * columns pass through four switch converters in both directions, so a stored status or syncStatus
 * outside the known names makes the read throw.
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

import com.norveza.lazycat.bean.SyncStatus;
import com.norveza.lazycat.bean.entity.Backlog;
import com.norveza.lazycat.bean.entity.BacklogStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Backlog table.
 *
 * <p>Conventions of the data, as the rest of the app writes and reads it:
 * <ul>
 *   <li>startDate and endDate are yyyyMMdd ints; startDate 0 means "no date" (an item of the
 *   "清单" list), endDate 0 means the item covers its start day only. A dated item is shown on
 *   every day from startDate to endDate, so date queries match on that span.</li>
 *   <li>`index` orders the undated items of one group. Each group has two such sequences, one for
 *   RUNNING items and one for the other statuses, each numbered 1..n; the list shows the highest
 *   index on top (BacklogListFragment writes index = count - position after a drag, and new items
 *   get max + 1). `index` is an SQL keyword and is always quoted.</li>
 *   <li>Paging is 0-based, as PagingAdapter counts: page p of size s is LIMIT s OFFSET p * s.</li>
 *   <li>status and syncStatus are stored as their enum constant names.</li>
 * </ul>
 * Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BacklogDao_Impl implements BacklogDao {
  // Every adapter, shared statement and query in this class runs against this one database.
  private final RoomDatabase __db;

  // Used by insert and insertAll. Its INSERT OR ABORT statement fails on a duplicate id instead of
  // replacing the row.
  private final EntityInsertionAdapter<Backlog> __insertionAdapterOfBacklog;

  // Used by delete and deleteAll. It matches on the entity's id alone, so the other fields of the
  // passed object do not matter.
  private final EntityDeletionOrUpdateAdapter<Backlog> __deletionAdapterOfBacklog;

  // A full-row update keyed by id, used by updateAll. A row whose id is not in the table changes
  // nothing.
  private final EntityDeletionOrUpdateAdapter<Backlog> __updateAdapterOfBacklog;

  // The three shared statements are each acquired for a single call and released in a finally
  // block, so each one is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupFromOtherGroup;

  // Backs upsert and upsertAll by pairing the plain INSERT and plain UPDATE built below.
  private final EntityUpsertionAdapter<Backlog> __upsertionAdapterOfBacklog;

  // Creates all adapters and shared statements once per DAO instance, each tied to __db.
  public BacklogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBacklog = new EntityInsertionAdapter<Backlog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh id; a duplicate id aborts.
        return "INSERT OR ABORT INTO `Backlog` (`groupId`,`title`,`description`,`estimateTime`,`consumeTime`,`planStartTime`,`planEndTime`,`startDate`,`endDate`,`startTime`,`endTime`,`status`,`index`,`createTime`,`repeatMode`,`repeatUnit`,`repeatValue`,`repeatSkipHoliday`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Backlog entity) {
        __bindBacklog(statement, entity);
      }
    };
    this.__deletionAdapterOfBacklog = new EntityDeletionOrUpdateAdapter<Backlog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Backlog` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Backlog entity) {
        // Only the key is bound because the DELETE has a single placeholder.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBacklog = new EntityDeletionOrUpdateAdapter<Backlog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET also writes id, and position 19 gets the same value as the WHERE id at 21, so an
        // update never changes a row's key.
        return "UPDATE OR ABORT `Backlog` SET `groupId` = ?,`title` = ?,`description` = ?,`estimateTime` = ?,`consumeTime` = ?,`planStartTime` = ?,`planEndTime` = ?,`startDate` = ?,`endDate` = ?,`startTime` = ?,`endTime` = ?,`status` = ?,`index` = ?,`createTime` = ?,`repeatMode` = ?,`repeatUnit` = ?,`repeatValue` = ?,`repeatSkipHoliday` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Backlog entity) {
        __bindBacklog(statement, entity);
        // Position 21 is the WHERE id and follows the 20 SET values that __bindBacklog fills.
        statement.bindLong(21, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Backlog WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Backlog WHERE groupId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupFromOtherGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the target group and the second the group being emptied;
        // updateGroupFromOtherGroup binds them in that order.
        final String _query = "UPDATE Backlog SET groupId = ? WHERE groupId = ?";
        return _query;
      }
    };
    // Upsert tries the INSERT first and falls back to the UPDATE when the id already exists, so
    // every column of an existing row is overwritten, as the REPLACE of the DAO declares.
    this.__upsertionAdapterOfBacklog = new EntityUpsertionAdapter<Backlog>(new EntityInsertionAdapter<Backlog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With no conflict clause, a duplicate id makes this INSERT fail, and that failure is what
        // sends the row on to the UPDATE below.
        return "INSERT INTO `Backlog` (`groupId`,`title`,`description`,`estimateTime`,`consumeTime`,`planStartTime`,`planEndTime`,`startDate`,`endDate`,`startTime`,`endTime`,`status`,`index`,`createTime`,`repeatMode`,`repeatUnit`,`repeatValue`,`repeatSkipHoliday`,`id`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Backlog entity) {
        __bindBacklog(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<Backlog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Backlog` SET `groupId` = ?,`title` = ?,`description` = ?,`estimateTime` = ?,`consumeTime` = ?,`planStartTime` = ?,`planEndTime` = ?,`startDate` = ?,`endDate` = ?,`startTime` = ?,`endTime` = ?,`status` = ?,`index` = ?,`createTime` = ?,`repeatMode` = ?,`repeatUnit` = ?,`repeatValue` = ?,`repeatSkipHoliday` = ?,`id` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Backlog entity) {
        __bindBacklog(statement, entity);
        // As in the plain update, the WHERE id at 21 comes after the 20 values bound by
        // __bindBacklog.
        statement.bindLong(21, entity.getId());
      }
    });
  }

  // ---------------------------------------------------------------------------------------------
  // Writes

  @Override
  public long insert(final Backlog backlog) {
    // Throws if this thread is inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id comes back only as this return value. When the entity's id was 0, it is the
      // id SQLite just assigned.
      final long _result = __insertionAdapterOfBacklog.insertAndReturnId(backlog);
      // Marking success before endTransaction is what commits. An exception skips this line, and
      // the finally then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Backlog> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entry, in list order. A duplicate id anywhere aborts the statement and
      // rolls back every row of the list, since they share one transaction.
      final List<Long> _result = __insertionAdapterOfBacklog.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Backlog template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is inserted when its id is new; otherwise every column of the row with that id is
      // overwritten.
      __upsertionAdapterOfBacklog.upsert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<Backlog> backlogList) {
    // The Kotlin parameter is nullable; a null list writes nothing.
    if (backlogList == null) {
      // Returning here opens no transaction at all for a null list.
      return;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction, each inserted or updated by its own id, so a failure
      // on any row rolls back the rest.
      __upsertionAdapterOfBacklog.upsert(backlogList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Backlog> backlogList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each row is updated by its id. Entries whose id is missing from the table are passed over
      // without error.
      __updateAdapterOfBacklog.handleMultiple(backlogList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Backlog backlog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's id; no row is removed if that id is absent.
      __deletionAdapterOfBacklog.handle(backlog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Backlog> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so either every listed row goes or none does.
      __deletionAdapterOfBacklog.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllById(final List<Long> list) {
    __db.assertNotSuspendingTransaction();
    // The IN list needs one placeholder per id, so this SQL is built and compiled on every call
    // instead of being a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Backlog WHERE id IN (");
    // An empty list produces IN () and deletes nothing.
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction starts; only the execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : list) {
      // A null element binds NULL, and id IN (NULL) is never true, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try and released in the outer finally, so the shared statement goes back
    // even when the delete throws.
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
  public void deleteByGroupId(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // The same acquire, execute and release pattern as deleteById, keyed by groupId. Both dated
    // and undated items of the group are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public void updateGroupFromOtherGroup(final long fromGroup, final long toGroup) {
    // Moves every backlog of fromGroup to toGroup; `index` values are left as they are.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupFromOtherGroup.acquire();
    int _argIndex = 1;
    // toGroup fills the SET placeholder and fromGroup the WHERE one. With fromGroup 3 and toGroup
    // 5, the statement runs as SET groupId = 5 WHERE groupId = 3.
    _stmt.bindLong(_argIndex, toGroup);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromGroup);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGroupFromOtherGroup.release(_stmt);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Single rows and plain lists

  @Override
  @Nullable
  public Backlog getById(final long id) {
    // Null when no row has this id.
    final String _sql = "SELECT * FROM Backlog WHERE id = ?";
    // The 1 is the number of arguments the pooled query object holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final List<Backlog> _list = __queryList(_statement);
    // Only the first row is used, should the query ever return more than one.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  @NonNull
  public List<Backlog> getListById(final List<Long> ids) {
    // One placeholder per id; an empty list gives IN (), which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built per call, because the number of placeholders depends on the list size.
    _stringBuilder.append("SELECT * FROM Backlog WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of ids, since the SQL has no other placeholder; three
    // ids give 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL and matches no row.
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
  public List<Backlog> getOrderByConsumeTime() {
    // Highest consumeTime first, across dated and undated items; rows with equal consumeTime come
    // back in no set order.
    final String _sql = "SELECT * FROM Backlog ORDER BY consumeTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getAll() {
    // Undated items (startDate 0) sort ahead of every dated one. Index and then id order rows that
    // share a date.
    final String _sql = "SELECT * FROM Backlog ORDER BY startDate ASC, `index` ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByStatus(final BacklogStatus status) {
    final String _sql = "SELECT * FROM Backlog WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status must not be null, because the converter's switch would throw on it.
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByGroupId(final long groupId) {
    // Every item of the group, dated or not (BacklogRepository.deleteByBacklogGroup).
    final String _sql = "SELECT * FROM Backlog WHERE groupId = ? ORDER BY startDate ASC, `index` ASC, id ASC";
    // Includes every status and both dated and undated rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByCreateTimeRange(final long startTime, final long endTime) {
    // Half-open [startTime, endTime): the caller (MainActivity's daily creation limit) passes
    // today's midnight and the next midnight (TimeUtil.getToadyEndTime).
    final String _sql = "SELECT * FROM Backlog WHERE createTime >= ? AND createTime < ? ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime is inclusive and endTime exclusive, so a row created exactly at endTime belongs to
    // the next range.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getNotSynced() {
    final String _sql = "SELECT * FROM Backlog WHERE syncStatus != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Returns every row marked NEW, UPDATED or DELETED, rows already marked for deletion included.
    _statement.bindString(_argIndex, __SyncStatus_enumToString(SyncStatus.SYNCED));
    return __queryList(_statement);
  }

  // ---------------------------------------------------------------------------------------------
  // Dated items (calendar page "日程", widgets). An item is on day d when
  // startDate != 0 AND startDate <= d AND max(startDate, endDate) >= d; for a range [s, e] the item
  // overlaps when startDate <= e AND max(startDate, endDate) >= s.

  @Override
  @NonNull
  public List<Backlog> getByExecDate(final int execDate) {
    // Same rows and order as one day of getByExecDateRange, so the calendar's day list does not
    // depend on which of the two filled its cache.
    final String _sql = "SELECT * FROM Backlog WHERE startDate != 0 AND startDate <= ? AND max(startDate, endDate) >= ? ORDER BY startDate DESC, `index` ASC, id ASC";
    // Both placeholders take the same day d. Taking days as ordered ints, an item from 8 to 12 is
    // on day 10, and an item with startDate 10 and endDate 0 is too, because max gives 10.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, execDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, execDate);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByExecDateRange(final int startDate, final int endDate) {
    // Latest start date first; index, then id, orders items that start on the same day.
    final String _sql = "SELECT * FROM Backlog WHERE startDate != 0 AND startDate <= ? AND max(startDate, endDate) >= ? ORDER BY startDate DESC, `index` ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The binding crosses over: the range end feeds startDate <= ? and the range start feeds
    // max(...) >= ?. For the range 10..20, an item from 5 to 12 overlaps (5 <= 20, 12 >= 10),
    // while one from 21 to 25 fails the first test.
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByExecDateRangeAndStatus(final int startDate, final int endDate,
      final BacklogStatus status) {
    // The same overlap rule and order as getByExecDateRange, with only the rows of one status
    // kept.
    final String _sql = "SELECT * FROM Backlog WHERE startDate != 0 AND startDate <= ? AND max(startDate, endDate) >= ? AND status = ? ORDER BY startDate DESC, `index` ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The end date again goes first and the start date second, as in getByExecDateRange.
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByExecDateAndStatus(final int date, final BacklogStatus status) {
    // There is no date in the ORDER BY, so items that started on different days are interleaved by
    // index, then id.
    final String _sql = "SELECT * FROM Backlog WHERE startDate != 0 AND startDate <= ? AND max(startDate, endDate) >= ? AND status = ? ORDER BY `index` ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The one day fills both bounds, which reduces the overlap test to the single-day rule.
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByStatusAndPage(final BacklogStatus status, final int page,
      final int pageSize) {
    // The "日程" tab of the backlog picker (SelectBacklogAdapter with hadDate = true): dated items.
    final String _sql = "SELECT * FROM Backlog WHERE startDate != 0 AND status = ? ORDER BY startDate DESC, `index` ASC, id ASC LIMIT ? OFFSET ? * ?";
    // Four arguments: the status, then pageSize, page and pageSize again for LIMIT and the OFFSET
    // product.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    _argIndex = 2;
    // pageSize is bound twice, once for LIMIT and once inside OFFSET ? * ?. Page 2 of size 20
    // skips 40 rows and returns the 41st to 60th.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByMatchTitleOrDescriptionHadDate(final String searchKey,
      final BacklogStatus status) {
    // searchKey goes into the LIKE pattern as is, so % and _ in it act as wildcards.
    final String _sql = "SELECT * FROM Backlog WHERE (title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%') AND startDate != 0 AND status = ? ORDER BY startDate DESC, `index` ASC, id ASC";
    // Unpaged, latest start date first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same key fills both LIKE patterns, so a row matches on either column. SQLite's default
    // LIKE ignores case only for ASCII letters.
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByMatchContentAndRangeDateAndStatus(final String searchKey,
      final int startDate, final int endDate, final BacklogStatus status) {
    // The search over the picker's day list, which getByExecDateRangeAndStatus fills: same
    // day-span match, narrowed by title.
    final String _sql = "SELECT * FROM Backlog WHERE title LIKE '%' || ? || '%' AND startDate != 0 AND startDate <= ? AND max(startDate, endDate) >= ? AND status = ? ORDER BY startDate ASC, `index` ASC, id ASC";
    // Sorted by earliest start date first, unlike the DESC order of getByExecDateRangeAndStatus.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Only title is searched here, not description.
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 2;
    // The end date goes into startDate <= ? and the start date into the max test, the same overlap
    // binding as the other range queries.
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByMatchContentAndIds(final String searchKey, final List<Long> ids) {
    // Search inside a given id set (the picker's "completed in the last 7 days" footer): title
    // match AND id in the set. A null set is bound as IN (NULL), which matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Backlog WHERE title LIKE '%' || ? || '%' AND id IN (");
    // A null list still counts as one placeholder so that it matches the single bindNull below.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY startDate DESC, `index` ASC, id ASC");
    final String _sql = _stringBuilder.toString();
    // One more argument than there are ids, because the search key comes first. Three ids make 4
    // arguments, with the ids at positions 2 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 2;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return __queryList(_statement);
  }

  // ---------------------------------------------------------------------------------------------
  // Undated items (list page "清单", startDate = 0)

  @Override
  @NonNull
  public List<Backlog> getByPage(final int page, final int pageSize) {
    // The "全部" (all groups) list with completed items shown: RUNNING items first, then the
    // others, each highest index first.
    final String _sql = "SELECT * FROM Backlog WHERE startDate = 0 ORDER BY (status = ?) DESC, `index` DESC, id DESC LIMIT ? OFFSET ? * ?";
    // Four arguments: the RUNNING name, then pageSize, page and pageSize for the paging.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // (status = ?) is 1 for a RUNNING row and 0 otherwise, so sorting it DESC puts the RUNNING
    // rows ahead of all others.
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(BacklogStatus.RUNNING));
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByPageOnlyStatus(final int page, final int pageSize,
      final BacklogStatus status) {
    // The "全部" list with completed items hidden, and the "清单" tab of the backlog picker
    // (SelectBacklogAdapter with hadDate = false).
    final String _sql = "SELECT * FROM Backlog WHERE startDate = 0 AND status = ? ORDER BY `index` DESC, id DESC LIMIT ? OFFSET ? * ?";
    // With a single status there is no RUNNING split. Rows are ordered by index and then id, both
    // descending, across all groups.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByGroupIdWithSort(final long groupId, final int page,
      final int pageSize) {
    // One group's list with completed items shown. The RUNNING items come first, highest index on
    // top, so that row position p holds index (running count - p), which the drag handler of
    // BacklogListFragment writes back; the other statuses follow in their own index order.
    final String _sql = "SELECT * FROM Backlog WHERE groupId = ? AND startDate = 0 ORDER BY (status = ?) DESC, `index` DESC, id DESC LIMIT ? OFFSET ? * ?";
    // Five arguments: group, the RUNNING name for the sort key, then pageSize, page and pageSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    // RUNNING is fixed here. With running items indexed 1..3 and completed ones 1..2, page 0 of
    // size 10 returns running 3, 2, 1, then completed 2, 1.
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(BacklogStatus.RUNNING));
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByGroupIdWithSortOnlyStatus(final long groupId, final int page,
      final int pageSize, final BacklogStatus status) {
    // One group's undated items in one status, highest index first, paged the same way as
    // getByGroupIdWithSort.
    final String _sql = "SELECT * FROM Backlog WHERE groupId = ? AND startDate = 0 AND status = ? ORDER BY `index` DESC, id DESC LIMIT ? OFFSET ? * ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByMatchTitleOrDescriptionNotDate(final String searchKey,
      final BacklogStatus status) {
    // Unpaged, newest createTime first, so index has no part in this order.
    final String _sql = "SELECT * FROM Backlog WHERE (title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%') AND startDate = 0 AND status = ? ORDER BY createTime DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchKey);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByGroupIdAndAfterIndex(final long groupId, final int index,
      final BacklogStatus status) {
    // BacklogRepository.moveBacklogList passes RUNNING: the undated items of the given status
    // after `index`, whose index it then lowers by one to close a gap in that list.
    final String _sql = "SELECT * FROM Backlog WHERE groupId = ? AND startDate = 0 AND `index` > ? AND status = ? ORDER BY id ASC";
    // Rows come back in id order, not index order. With indexes 1..5 and index 3 passed, the rows
    // with index 4 and 5 are returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @NonNull
  public List<Backlog> getByGroupIdAndAfterIndex2(final long groupId, final int index,
      final BacklogStatus status) {
    // BacklogRepository.moveBacklogList2 passes RUNNING: the undated items of every other status
    // after `index` (the list getMaxIndexByGroupIdAndNotStatus numbers).
    final String _sql = "SELECT * FROM Backlog WHERE groupId = ? AND startDate = 0 AND `index` > ? AND status != ? ORDER BY id DESC";
    // status != ? keeps every status except the one given. Rows come highest id first, the reverse
    // of getByGroupIdAndAfterIndex.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    _argIndex = 3;
    _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    return __queryList(_statement);
  }

  @Override
  @Nullable
  public Integer getMaxIndexByGroupIdNoStartDate(final long groupId, final BacklogStatus status) {
    // Highest index of the group's undated items in this status (callers pass RUNNING and append
    // at max + 1). Null when there is none, or when status is null.
    final String _sql = "SELECT `index` FROM Backlog WHERE groupId = ? AND startDate = 0 AND status = ? ORDER BY `index` DESC LIMIT 1";
    // At most one row: the top index, or none at all.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    }
    // __queryInteger keeps a missing row as null rather than 0, so a caller can tell "no items"
    // apart from a top index of 0.
    return __queryInteger(_statement);
  }

  @Override
  @Nullable
  public Integer getMaxIndexByGroupIdAndNotStatus(final long groupId, final BacklogStatus status) {
    // Highest index of the group's undated items NOT in this status (callers pass RUNNING: the
    // completed/abandoned list). Null when there is none, or when status is null.
    final String _sql = "SELECT `index` FROM Backlog WHERE groupId = ? AND startDate = 0 AND status != ? ORDER BY `index` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    }
    // Like getMaxIndexByGroupIdNoStartDate, this returns null rather than 0 when nothing matches.
    return __queryInteger(_statement);
  }

  @Override
  public int getCountByGroupIdAndNoDate(final long groupId) {
    // Counts every status. count(*) always yields one row, so an empty group gives 0 from the row
    // itself.
    final String _sql = "SELECT count(*) FROM Backlog WHERE groupId = ? AND startDate = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __queryInt(_statement);
  }

  @Override
  public int getCountByGroupIdAndNoDateAndStatus(final long groupId, final BacklogStatus status) {
    // The same query as getCountByGroupIdNoStartDate. A null status binds NULL, which no row
    // equals, so it returns 0.
    final String _sql = "SELECT count(*) FROM Backlog WHERE groupId = ? AND startDate = 0 AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    }
    return __queryInt(_statement);
  }

  @Override
  public int getCountByGroupIdNoStartDate(final long groupId, final BacklogStatus status) {
    // The number of undated items in this status; with RUNNING it is the top index of the running
    // list, which BacklogListFragment's drag handler counts down from.
    final String _sql = "SELECT count(*) FROM Backlog WHERE groupId = ? AND startDate = 0 AND status = ?";
    // Two arguments: group, then the status name or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __BacklogStatus_backlogStatusToString(status));
    }
    return __queryInt(_statement);
  }

  @Override
  public int getConsumeTimeByGroup(final long groupId) {
    // SUM over no rows is NULL, read back as 0.
    final String _sql = "SELECT SUM(estimateTime - consumeTime) FROM Backlog WHERE groupId = ?";
    // Covers the whole group, dated and undated. Items over their estimate lower the total:
    // estimates 30 and 20 with 10 and 25 consumed give 20 + (-5) = 15.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __queryInt(_statement);
  }

  @Override
  public int getEstimateTimeByGroup(final long groupId) {
    // Adds the estimate of every item in the group, whatever its status or date.
    final String _sql = "SELECT SUM(estimateTime) FROM Backlog WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __queryInt(_statement);
  }

  // ---------------------------------------------------------------------------------------------
  // Helpers

  /**
   * Binds the 20 columns in table order (groupId … repeatSkipHoliday, id, syncStatus) to
   * positions 1 to 20. The update statements bind the WHERE id at 21 themselves.
   */
  private void __bindBacklog(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Backlog entity) {
    statement.bindLong(1, entity.getGroupId());
    // Title and description are bound with bindString, so neither may be null.
    statement.bindString(2, entity.getTitle());
    statement.bindString(3, entity.getDescription());
    statement.bindLong(4, entity.getEstimateTime());
    statement.bindLong(5, entity.getConsumeTime());
    statement.bindLong(6, entity.getPlanStartTime());
    statement.bindLong(7, entity.getPlanEndTime());
    statement.bindLong(8, entity.getStartDate());
    statement.bindLong(9, entity.getEndDate());
    statement.bindLong(10, entity.getStartTime());
    statement.bindLong(11, entity.getEndTime());
    // Stored as the enum constant's name through the converter below.
    statement.bindString(12, __BacklogStatus_backlogStatusToString(entity.getStatus()));
    statement.bindLong(13, entity.getIndex());
    statement.bindLong(14, entity.getCreateTime());
    // A null repeat field becomes SQL NULL, not 0, so __queryList can restore it as null.
    if (entity.getRepeatMode() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getRepeatMode());
    }
    if (entity.getRepeatUnit() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getRepeatUnit());
    }
    if (entity.getRepeatValue() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getRepeatValue());
    }
    // The nullable flag is stored as 1, 0 or NULL.
    final Integer _tmp = entity.getRepeatSkipHoliday() == null ? null : (entity.getRepeatSkipHoliday() ? 1 : 0);
    // true binds 1, false binds 0, and null binds NULL.
    if (_tmp == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, _tmp);
    }
    // In the insert statements this id goes through nullif(?, 0), while the update statements
    // write it as is.
    statement.bindLong(19, entity.getId());
    statement.bindString(20, __SyncStatus_enumToString(entity.getSyncStatus()));
  }

  /**
   * Runs a query over whole Backlog rows and maps every row: the constructor takes the 18 data
   * columns, id and syncStatus are set afterwards. The statement is released here.
   */
  @NonNull
  private List<Backlog> __queryList(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is opened here and closed in the finally, on success or on failure.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the mapping does not depend on
      // SELECT * column order; a missing column throws.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEstimateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateTime");
      final int _cursorIndexOfConsumeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumeTime");
      final int _cursorIndexOfPlanStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planStartTime");
      final int _cursorIndexOfPlanEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planEndTime");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatMode");
      final int _cursorIndexOfRepeatUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatUnit");
      final int _cursorIndexOfRepeatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatValue");
      final int _cursorIndexOfRepeatSkipHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatSkipHoliday");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Presized to the cursor's row count.
      final List<Backlog> _result = new ArrayList<Backlog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Backlog _item;
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpEstimateTime;
        _tmpEstimateTime = _cursor.getInt(_cursorIndexOfEstimateTime);
        final int _tmpConsumeTime;
        _tmpConsumeTime = _cursor.getInt(_cursorIndexOfConsumeTime);
        final long _tmpPlanStartTime;
        _tmpPlanStartTime = _cursor.getLong(_cursorIndexOfPlanStartTime);
        final long _tmpPlanEndTime;
        _tmpPlanEndTime = _cursor.getLong(_cursorIndexOfPlanEndTime);
        final int _tmpStartDate;
        _tmpStartDate = _cursor.getInt(_cursorIndexOfStartDate);
        final int _tmpEndDate;
        _tmpEndDate = _cursor.getInt(_cursorIndexOfEndDate);
        final int _tmpStartTime;
        _tmpStartTime = _cursor.getInt(_cursorIndexOfStartTime);
        final int _tmpEndTime;
        _tmpEndTime = _cursor.getInt(_cursorIndexOfEndTime);
        final BacklogStatus _tmpStatus;
        // A status text outside the three known names throws, which aborts the whole read.
        _tmpStatus = __BacklogStatus_stringToBacklogStatus(_cursor.getString(_cursorIndexOfStatus));
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final Integer _tmpRepeatMode;
        // Each nullable column is checked with isNull first, because getInt would read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfRepeatMode)) {
          _tmpRepeatMode = null;
        } else {
          _tmpRepeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
        }
        final Integer _tmpRepeatUnit;
        if (_cursor.isNull(_cursorIndexOfRepeatUnit)) {
          _tmpRepeatUnit = null;
        } else {
          _tmpRepeatUnit = _cursor.getInt(_cursorIndexOfRepeatUnit);
        }
        final Integer _tmpRepeatValue;
        if (_cursor.isNull(_cursorIndexOfRepeatValue)) {
          _tmpRepeatValue = null;
        } else {
          _tmpRepeatValue = _cursor.getInt(_cursorIndexOfRepeatValue);
        }
        final Boolean _tmpRepeatSkipHoliday;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRepeatSkipHoliday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRepeatSkipHoliday);
        }
        // Any nonzero stored value reads as true.
        _tmpRepeatSkipHoliday = _tmp == null ? null : _tmp != 0;
        _item = new Backlog(_tmpGroupId,_tmpTitle,_tmpDescription,_tmpEstimateTime,_tmpConsumeTime,_tmpPlanStartTime,_tmpPlanEndTime,_tmpStartDate,_tmpEndDate,_tmpStartTime,_tmpEndTime,_tmpStatus,_tmpIndex,_tmpCreateTime,_tmpRepeatMode,_tmpRepeatUnit,_tmpRepeatValue,_tmpRepeatSkipHoliday);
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
      // The cursor is closed and the query released even when mapping throws; the caller must not
      // reuse the statement afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query whose first column is an integer; 0 when there is no row or the value is NULL.
   * The statement is released here.
   */
  private int __queryInt(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first column of the first row is read; any other rows are ignored.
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
   * Runs a query whose first column is an integer; null when there is no row or the value is
   * NULL. The statement is released here.
   */
  @Nullable
  private Integer __queryInteger(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        // Checked before getInt, which would turn NULL into 0 and hide the empty case.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are needed because both enums are handled by the private switches
    // below.
    return Collections.emptyList();
  }

  private String __BacklogStatus_backlogStatusToString(@NonNull final BacklogStatus _value) {
    // The stored text is the constant's exact name, so renaming a constant would make existing
    // rows unreadable by the reverse switch.
    switch (_value) {
      case RUNNING: return "RUNNING";
      case COMPLETE: return "COMPLETE";
      case ABANDON: return "ABANDON";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private BacklogStatus __BacklogStatus_stringToBacklogStatus(@NonNull final String _value) {
    // An exact, case-sensitive match; any other text throws.
    switch (_value) {
      case "RUNNING": return BacklogStatus.RUNNING;
      case "COMPLETE": return BacklogStatus.COMPLETE;
      case "ABANDON": return BacklogStatus.ABANDON;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private String __SyncStatus_enumToString(@NonNull final SyncStatus _value) {
    // Every syncStatus is written as its constant's name, SYNCED included, which is the value
    // getNotSynced filters on.
    switch (_value) {
      case NEW: return "NEW";
      case UPDATED: return "UPDATED";
      case DELETED: return "DELETED";
      case SYNCED: return "SYNCED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private SyncStatus __SyncStatus_stringToEnum(@NonNull final String _value) {
    // The reverse of __SyncStatus_enumToString; an unknown stored name throws and aborts the read.
    switch (_value) {
      case "NEW": return SyncStatus.NEW;
      case "UPDATED": return SyncStatus.UPDATED;
      case "DELETED": return SyncStatus.DELETED;
      case "SYNCED": return SyncStatus.SYNCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
