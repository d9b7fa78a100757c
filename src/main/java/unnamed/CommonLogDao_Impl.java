/*
 * Room DAO implementation for a log store of header rows in common_log_header and entry rows in
 * common_log_entry, linked by header_id. Simple inserts and deletes run their own SQL inside a
 * database transaction. The composite operations removeEntries, removeOldEntries,
 * insertHeaderWithEntries and queryHeadersWithEntries open a transaction and then run the
 * CommonLogDao base implementations through static callSuper helpers and private super$ bridges.
 * Every statement those base methods issue therefore joins that one transaction. The delete
 * statements are shared objects that are acquired before each use and released after it.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Pair;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonLogDao_Impl extends CommonLogDao {
  /**
   * Database that every statement runs against; it also owns the transactions opened here.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once and reused; OR REPLACE makes an insert that conflicts with an existing row
   * overwrite that row.
   */
  public final EntityInsertionAdapter<HeaderItem> __insertionAdapterOfHeaderItem;

  public final EntityInsertionAdapter<EntryItem> __insertionAdapterOfEntryItem;

  /**
   * Shared statements: acquire() hands out the compiled statement, and release() must follow each
   * use so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOrphanHeaders;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOldEntries;

  public CommonLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeaderItem = new EntityInsertionAdapter<HeaderItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and any other id as given; placeholder order
        // matches the binds below.
        return "INSERT OR REPLACE INTO `common_log_header` (`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HeaderItem value) {
        // bindBlob needs a non-null array, so null data is bound as SQL NULL.
        if (value.getData() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, value.getData());
        }
        // This is the argument of nullif, so a HeaderItem with id 0 is stored with a NULL id
        // value.
        statement.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfEntryItem = new EntityInsertionAdapter<EntryItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders: 1 data, 2 header_id, 3 id through nullif, 4 timestamp, in the same order
        // bind uses below.
        return "INSERT OR REPLACE INTO `common_log_entry` (`data`,`header_id`,`id`,`timestamp`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntryItem value) {
        if (value.getData() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, value.getData());
        }
        statement.bindLong(2, value.getHeaderId());
        statement.bindLong(3, value.getId());
        statement.bindLong(4, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOldEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: entries whose timestamp equals the cutoff are kept.
        final String _query = "DELETE FROM common_log_entry WHERE timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanHeaders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The left join gives entryId NULL only for headers that have no entry row; just those
        // header ids are deleted, and headers with at least one entry stay.
        final String _query = "\n"
                + "        DELETE FROM common_log_header WHERE id IN\n"
                + "            (SELECT headerId FROM\n"
                + "                (SELECT header.id as headerId, entry.id as entryId\n"
                + "                    FROM common_log_header as header\n"
                + "                        LEFT JOIN common_log_entry as entry ON header.id = entry.header_id\n"
                + "                    WHERE entryId IS NULL))\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void removeEntries(final List<Long> ids) {
    // The transaction is opened before delegating so all statements of the base method commit or
    // roll back together; setTransactionSuccessful is reached only if the delegate returns
    // normally, and endTransaction in finally then commits or rolls back.
    __db.beginTransaction();
    try {
      callSuperRemoveEntries(this, ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldEntries(final long timestamp) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping as removeEntries, so the base method's deletes apply as one
      // unit.
      callSuperRemoveOldEntries(this, timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHeaderWithEntries(final HeaderItem headerItem, final List<EntryItem> items) {
    __db.beginTransaction();
    try {
      // The header insert and its entry inserts done by the base method share this transaction, so
      // a failure leaves none of them committed.
      callSuperInsertHeaderWithEntries(this, headerItem, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntries(final List<EntryItem> items) {
    // Throws if called from a context that inherited a suspending transaction, where blocking
    // access on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one bound insert per item inside this transaction; an empty list inserts nothing.
      __insertionAdapterOfEntryItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertHeader(final HeaderItem headerItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by the database for the inserted header.
      long _result = __insertionAdapterOfHeaderItem.insertAndReturnId(headerItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldEntries(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The cutoff is bound before the transaction opens; release in finally returns the statement
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEntries.release(_stmt);
    }
  }

  @Override
  public void deleteEntries(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id makes the SQL text depend on the list size, so it is compiled on each
    // call instead of using a shared statement; for example, three ids give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM common_log_entry WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which no row matches under IN.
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
  public void deleteOrphanHeaders() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so nothing is bound before running it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanHeaders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrphanHeaders.release(_stmt);
    }
  }

  @Override
  public List<Pair<HeaderItem, List<EntryItem>>> queryHeadersWithEntries(final int limit) {
    // A transaction around the base query lets its reads see one consistent state of both tables.
    __db.beginTransaction();
    try {
      final List<Pair<HeaderItem, List<EntryItem>>> _result = callSuperQueryHeadersWithEntries(this, limit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeaderAndEntry> queryEntries(final int limit) {
    // The inner join skips entries whose header row does not exist; LIMIT caps joined rows, not
    // headers, and with no ORDER BY the rows chosen follow no defined order.
    final String _sql = "\n"
            + "        SELECT entry.header_id as headerId, entry.id as entryId,\n"
            + "            header.data as headerData, entry.data as entryData\n"
            + "            FROM common_log_entry as entry\n"
            + "                INNER JOIN common_log_header as header ON entry.header_id = header.id\n"
            + "            LIMIT ?\n"
            + "    ";
    // Takes a pooled query object sized for one argument; the release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized from the cursor's count; columns are read by position 0 to 3 in
      // SELECT order: headerId, entryId, headerData, entryData.
      final List<HeaderAndEntry> _result = new ArrayList<HeaderAndEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeaderAndEntry _item;
        final long _tmpHeaderId;
        _tmpHeaderId = _cursor.getLong(0);
        final long _tmpEntryId;
        _tmpEntryId = _cursor.getLong(1);
        final byte[] _tmpHeaderData;
        // A NULL blob column becomes a null array rather than going through getBlob.
        if (_cursor.isNull(2)) {
          _tmpHeaderData = null;
        } else {
          _tmpHeaderData = _cursor.getBlob(2);
        }
        final byte[] _tmpEntryData;
        if (_cursor.isNull(3)) {
          _tmpEntryData = null;
        } else {
          _tmpEntryData = _cursor.getBlob(3);
        }
        // Each joined row becomes one HeaderAndEntry, so a header with several entries shows up
        // once per entry.
        _item = new HeaderAndEntry(_tmpHeaderId,_tmpEntryId,_tmpHeaderData,_tmpEntryData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Static entry points that let the overriding methods above reach the base class code through
   * the private super$ bridges.
   */
  public static void callSuperInsertHeaderWithEntries(CommonLogDao_Impl dao, HeaderItem headerItem, List items) {
    dao.super$insertHeaderWithEntries(headerItem, items);
  }

  public static List callSuperQueryHeadersWithEntries(CommonLogDao_Impl dao, int limit) {
    return dao.super$queryHeadersWithEntries(limit);
  }

  public static void callSuperRemoveEntries(CommonLogDao_Impl dao, List ids) {
    dao.super$removeEntries(ids);
  }

  public static void callSuperRemoveOldEntries(CommonLogDao_Impl dao, long timestamp) {
    dao.super$removeOldEntries(timestamp);
  }

  /**
   * Room asks for this list; this DAO needs no type converters, so it is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Calls the CommonLogDao implementation directly with super, skipping the override in this
   * class; a plain call would re-enter the override and recurse without end.
   */
  private void super$insertHeaderWithEntries(HeaderItem headerItem, List items) {
    super.insertHeaderWithEntries(headerItem, items);
  }

  private List super$queryHeadersWithEntries(int limit) {
    return super.queryHeadersWithEntries(limit);
  }

  private void super$removeEntries(List ids) {
    super.removeEntries(ids);
  }

  private void super$removeOldEntries(long timestamp) {
    super.removeOldEntries(timestamp);
  }
}
