/*
 * Each method runs its SQL on the RoomDatabase passed in. Inserts go through one reusable
 * insertion adapter inside a transaction, reads acquire a pooled query and map each cursor row to
 * a FrogItem, and deletes build an IN list sized to the ids. Every call first asserts it is not
 * inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bramenia.android.frog.persistence.FrogItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Room 2.6 implementation of FrogItemDao over table frog_item (see StorageDatabase_Impl).
 */
public final class FrogItemDao_Impl implements FrogItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FrogItem> __insertionAdapterOfFrogItem;

  public FrogItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrogItem = new EntityInsertionAdapter<FrogItem>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a FrogItem with id 0 does not store 0 as its id; OR
        // ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `frog_item` (`data`,`timestamp`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FrogItem value) {
        // Binding positions follow the column order data, timestamp, id of the INSERT above.
        statement.bindBlob(1, value.getData());
        statement.bindLong(2, value.getTimestamp());
        statement.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<FrogItem> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, none of them is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrogItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FrogItem> getOldest(final int limit) {
    final String _sql = "SELECT * FROM frog_item ORDER BY id ASC LIMIT ?";
    // Pooled statement; the finally block releases it together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once; a missing column throws instead of reading wrong data.
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getOldest(0) returns an empty list; rows come back in ascending id order.
      final List<FrogItem> _result = new ArrayList<FrogItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final byte[] _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.add(new FrogItem(_tmpData, _tmpTimestamp, _tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM frog_item WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: three ids give IN (?,?,?), so the SQL is compiled anew on each call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which equals no row, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
