/*
 * Runs EntryDao against two tables: headers, and entries that point to them through header_id.
 * Inserts go through insertion adapters built once in the constructor, and single-row deletes go
 * through reusable shared statements. The id-list delete and the join query build their SQL on
 * each call. Every write runs inside a transaction on __db that commits only when
 * setTransactionSuccessful is reached.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of EntryDao over the carp_header / carp_entry tables that
 * CarpDatabase_Impl creates. Each multi-step method of EntryDao runs inside one transaction here.
 */
public final class EntryDao_Impl extends EntryDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<HeaderItem> __insertionAdapterOfHeaderItem;

  private final EntityInsertionAdapter<EntryItem> __insertionAdapterOfEntryItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public EntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeaderItem = new EntityInsertionAdapter<HeaderItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next rowid: a new HeaderItem
        // with id 0 gets a fresh id, which insertHeader returns. OR ABORT makes a duplicate id
        // throw.
        return "INSERT OR ABORT INTO `carp_header` (`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HeaderItem value) {
        statement.bindBlob(1, value.getData());
        statement.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfEntryItem = new EntityInsertionAdapter<EntryItem>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as for headers; header_id is bound as given, so entries must carry the id
        // that insertHeader returned.
        return "INSERT OR ABORT INTO `carp_entry` (`data`,`header_id`,`id`,`timestamp`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntryItem value) {
        statement.bindBlob(1, value.getData());
        statement.bindLong(2, value.getHeaderId());
        statement.bindLong(3, value.getId());
        statement.bindLong(4, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only headers that no entry references, because the LEFT JOIN leaves entryId NULL
        // for them. With headers 1 and 2 and entries only under 1, header 2 is removed, and no
        // entry row is touched.
        return "\n"
                + "        DELETE FROM carp_header WHERE id IN\n"
                + "            (SELECT headerId FROM\n"
                + "                (SELECT header.id as headerId, entry.id as entryId\n"
                + "                    FROM carp_header as header\n"
                + "                        LEFT JOIN carp_entry as entry ON header.id = entry.header_id\n"
                + "                    WHERE entryId IS NULL))\n"
                + "    ";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the entry row only; its header stays until the orphan cleanup above removes it.
        return "DELETE FROM carp_entry WHERE id = ?";
      }
    };
  }

  @Override
  public void deleteEntry(final long entryId) {
    __db.beginTransaction();
    try {
      // If EntryDao's body throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back every step it made.
      super.deleteEntry(entryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntries(final List<Long> entryIds) {
    __db.beginTransaction();
    try {
      super.deleteEntries(entryIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Pair<HeaderItem, List<EntryItem>>> loadGroupedEntries(final int limit) {
    __db.beginTransaction();
    try {
      final List<Pair<HeaderItem, List<EntryItem>>> _result = super.loadGroupedEntries(limit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHeaderWithEntries(final HeaderItem headerItem, final List<EntryItem> entryItems) {
    __db.beginTransaction();
    try {
      super.insertHeaderWithEntries(headerItem, entryItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertHeader(final HeaderItem headerItem) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite stored, which is the generated one when the item's id was 0.
      final long _result = __insertionAdapterOfHeaderItem.insertAndReturnId(headerItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntries(final List<EntryItem> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries go in within one transaction: if one insert aborts, none of the list is kept.
      __insertionAdapterOfEntryItem.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally, so the shared compiled statement
    // becomes reusable again even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM carp_entry WHERE id IN (");
    // One placeholder per id: three ids give IN (?,?,?), bound from index 1 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled on each call rather than shared, since the placeholder count depends on the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        // A null id binds NULL, which matches no row because NULL never equals a value in SQL.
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
  public List<HeaderAndEntry> queryEntries(final int limit) {
    // The inner join skips entries whose header is missing, and with no ORDER BY the query does
    // not fix which rows the limit keeps.
    final String _sql = "\n"
            + "        SELECT entry.header_id as headerId, entry.id as entryId,\n"
            + "            header.data as headerData, entry.data as entryData\n"
            + "            FROM carp_entry as entry\n"
            + "                INNER JOIN carp_header as header ON entry.header_id = header.id\n"
            + "            LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HeaderAndEntry> _result = new ArrayList<HeaderAndEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by position in SELECT order: headerId, entryId, headerData, entryData.
        _result.add(new HeaderAndEntry(_cursor.getLong(0), _cursor.getLong(1), _cursor.getBlob(2), _cursor.getBlob(3)));
      }
      return _result;
    } finally {
      // Closed and released in finally so that an exception while reading leaks neither the cursor
      // nor the statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
