/*
 * Stores and reads user reports through Room for coroutine callers. The constructor prepares an
 * INSERT OR REPLACE adapter that maps id, title and description to statement slots.
 * insertUserReports pushes a whole list through that adapter inside one transaction.
 * getAllUserReports scans the whole table and rebuilds each row into a UserReportEntity.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.UserReportEntity;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserReportDaoImpl implements UserReportDao {
  public final RoomDatabase __db;

  /**
   * Reused for every report in a batch. A report that clashes with an existing row on a
   * primary-key or unique column replaces that row instead of aborting the batch.
   */
  public final EntityInsertionAdapter<UserReportEntity> __insertionAdapterOfUserReportEntity;

  public UserReportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserReportEntity = new EntityInsertionAdapter<UserReportEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_report` (`id`,`title`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, UserReportEntity value) {
        // Null fields are bound as SQL NULL; slots 1 to 3 follow the column order id, title,
        // description.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
  }

  @Override
  public Object insertUserReports(final List<UserReportEntity> reports,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // Runs as a write in Room's transaction context. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already inserted from this list. An empty
    // list commits an empty transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // beginTransaction() begins the transaction, setTransactionSuccessful() marks it successful, endTransaction() ends it
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserReportEntity.insert(reports);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllUserReports(final kotlin.coroutines.Continuation<? super List<UserReportEntity>> continuation) {
    // There is no WHERE, ORDER BY or LIMIT, so every report is loaded into memory at once, in
    // SQLite's scan order.
    final String _sql = "SELECT * FROM user_report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserReportEntity>>() {
      @Override
      public List<UserReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is sized from the cursor's row count. An empty table gives an empty list,
          // never null.
          final List<UserReportEntity> _result = new ArrayList<UserReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserReportEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new UserReportEntity(_tmpId,_tmpTitle,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
