/*
 * Reads and writes location rows for Kotlin coroutine callers through Room. The constructor builds
 * one insertion adapter that maps each LocationEntity's code and name onto an INSERT OR REPLACE
 * statement. insertLocations feeds a whole list through that adapter inside a single transaction.
 * searchLocations binds a LIKE pattern and a page window, runs the query through
 * CoroutinesRoom.execute, and maps each cursor row back into a LocationEntity.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.LocationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDaoImpl implements LocationDao {
  /**
   * Shared database handle; every query and transaction in this class goes through it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  public LocationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO and reused for each row. A row that collides with an
    // existing one on a primary-key or unique column replaces that row rather than failing.
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `location` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, LocationEntity value) {
        // Null fields are bound as SQL NULL; placeholder 1 is code and 2 is name, following the
        // column list of the INSERT.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public Object insertLocations(final List<LocationEntity> locations,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The true flag makes Room run the callable as a write in its transaction context. The
    // returned Object is either Unit or the coroutine suspension marker.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // beginTransaction() begins the transaction, setTransactionSuccessful() marks it successful, endTransaction() ends it
        __db.beginTransaction();
        try {
          // All rows go in under one transaction: if any insert throws, setTransactionSuccessful() is never reached and
          // endTransaction() rolls the whole batch back.
          __insertionAdapterOfLocationEntity.insert(locations);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchLocations(final String name, final int offset, final int limit,
      final kotlin.coroutines.Continuation<? super List<LocationEntity>> continuation) {
    // The pattern is bound exactly as given, so callers must supply their own wildcards: "Nor%"
    // matches names starting with Nor. A null name makes LIKE yield NULL, so no rows come back.
    final String _sql = "SELECT * FROM location WHERE name LIKE ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Parameters follow SQL order, not method order: slot 2 is LIMIT and slot 3 is OFFSET. For
    // example, offset 20 with limit 10 returns the 21st to 30th matching rows.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        // The cursor is closed and the pooled query released in finally, even when mapping a row
        // throws; the statement must not be used after release.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows arrive in SQLite's scan order, since the query has no ORDER BY. No match gives an
          // empty list, never null.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationEntity _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new LocationEntity(_tmpCode,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
