/*
 * Implements the herd DAO on a Room database. Each read builds a pooled RoomSQLiteQuery, binds its
 * arguments and hands a Callable to CoroutinesRoom.execute, and that Callable maps each cursor
 * row, column by column, into a HerdEntity or HerdReportEntity. Writes go through the same execute
 * path marked as transactional, and each runs its statement between beginTransaction,
 * setTransactionSuccessful and endTransaction. The constructor builds the insertion adapters and
 * the two shared update statements once, and calls reuse them, so the column order in their SQL
 * and the bind indices in each method must stay in step. Nullable columns map to null fields, and
 * allow_edit is stored as 1, 0 or NULL.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.local.entity.HerdReportEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one set of adapters and shared statements for the database passed to the constructor, and
 * every method runs against that same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HerdDaoImpl implements HerdDao {
  // The database that every query, transaction and adapter in this class runs against.
  private final RoomDatabase __db;

  // Writes HerdEntity rows with INSERT OR REPLACE, and both insertHerd and insertHerds use it.
  private final EntityInsertionAdapter<HerdEntity> __insertionAdapterOfHerdEntity;

  // Writes HerdReportEntity rows for insertHerdReports.
  private final EntityInsertionAdapter<HerdReportEntity> __insertionAdapterOfHerdReportEntity;

  // A compiled UPDATE reused across updateAllowEdit calls: each call acquires it, binds, runs it
  // and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllowEdit;

  // Follows the same acquire, bind, run and release pattern for updateHerd's nine-placeholder
  // UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHerd;

  // Each adapter and statement supplies its SQL through createQuery, and the column order written
  // there fixes the bind positions used later in this class.
  public HerdDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHerdEntity = new EntityInsertionAdapter<HerdEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint, such as a key already
        // present, is replaced instead of failing the insert. The thirteen placeholders are filled
        // in this column order by bind().
        return "INSERT OR REPLACE INTO `herd` (`id`,`name`,`location_id`,`location_label`,`id_type`,`id_number`,`nik`,`email`,`animal_qty`,`allow_edit`,`id_user_location`,`national_code`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 13 in the column order of createQuery, and a null field binds SQL
      // NULL rather than a string or number.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HerdEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationId());
        }
        if (entity.getLocationLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocationLabel());
        }
        if (entity.getIdType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIdType());
        }
        if (entity.getIdNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIdNumber());
        }
        if (entity.getNik() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNik());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getAnimalQty() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAnimalQty());
        }
        // allow_edit is a nullable Boolean stored as an integer: true binds 1, false binds 0 and
        // null binds NULL, which keeps the three states distinct.
        final Integer _tmp;
        if (entity.getAllowEdit() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAllowEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        // The user location id is the only other numeric column and binds as a long; the remaining
        // fields bind as text.
        if (entity.getUserLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserLocationId());
        }
        // national_code and address come last, after the numeric user location id, matching
        // placeholders 12 and 13.
        if (entity.getNationalCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNationalCode());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAddress());
        }
      }
    };
    // Report rows use the same OR REPLACE pattern with three text columns, id, rCode and herdId,
    // bound at positions 1 to 3.
    this.__insertionAdapterOfHerdReportEntity = new EntityInsertionAdapter<HerdReportEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `herd_report` (`id`,`rCode`,`herdId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HerdReportEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRCode());
        }
        if (entity.getHerdId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHerdId());
        }
      }
    };
    // Sets both allow_edit and id_type on the herd matched by id, with the placeholders filled as
    // flag, id type, then id.
    this.__preparedStmtOfUpdateAllowEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE herd SET allow_edit = ?, id_type = ? WHERE id = ?";
        return _query;
      }
    };
    // Overwrites eight herd columns in the order listed, with id bound last at position 9;
    // allow_edit, id_user_location, national_code and address are left as they were.
    this.__preparedStmtOfUpdateHerd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE herd SET name = ?, location_id = ?, location_label = ?, id_number = ?, email = ?, id_type = ?, animal_qty = ?, nik = ?  WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns one page of herds whose id_user_location equals the argument, as a list that is empty
  // when nothing matches.
  @Override
  public Object getHerdsByUserLocation(final int userLocationId, final int offset, final int limit,
      final kotlin.coroutines.Continuation<? super List<HerdEntity>> arg0) {
    // Filters on the integer id_user_location column; with no ORDER BY, pages are cut from rows in
    // the order SQLite returns them.
    final String _sql = "SELECT * FROM herd WHERE id_user_location = ? LIMIT ? OFFSET ?";
    // Acquires a pooled query with room for three arguments, and the finally block inside the
    // Callable releases it once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userLocationId);
    _argIndex = 2;
    // LIMIT comes before OFFSET in the SQL, so limit binds at 2 and offset at 3 even though the
    // parameters arrive as offset, limit. For example, offset 20 with limit 10 gives the 21st to
    // 30th rows returned.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Passed to execute so the running query can be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a read outside a transaction; execute runs the Callable off the caller's
    // thread and resumes the continuation with its result.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and getColumnIndexOrThrow
          // throws if a column is absent from the result, for example when the table no longer has
          // a column this mapping expects from SELECT *.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_label");
          final int _cursorIndexOfIdType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfNik = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAnimalQty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // Pre-sized to the row count; an empty result gives an empty list, not null.
          final List<HerdEntity> _result = new ArrayList<HerdEntity>(_cursor.getCount());
          // The cursor starts before the first row, so each pass of moveToNext reads one row and
          // the loop ends after the last.
          while (_cursor.moveToNext()) {
            final HerdEntity _item;
            final String _tmpId;
            // Each text column is checked with isNull first, so a NULL becomes a null field
            // instead of being read through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            final String _tmpLocationLabel;
            if (_cursor.isNull(_cursorIndexOfLocationLabel)) {
              _tmpLocationLabel = null;
            } else {
              _tmpLocationLabel = _cursor.getString(_cursorIndexOfLocationLabel);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpIdNumber;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpIdNumber = null;
            } else {
              _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpNik;
            if (_cursor.isNull(_cursorIndexOfNik)) {
              _tmpNik = null;
            } else {
              _tmpNik = _cursor.getString(_cursorIndexOfNik);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAnimalQty;
            if (_cursor.isNull(_cursorIndexOfAnimalQty)) {
              _tmpAnimalQty = null;
            } else {
              _tmpAnimalQty = _cursor.getString(_cursorIndexOfAnimalQty);
            }
            // Reverses the write mapping: NULL stays null, 0 reads as false and any other integer
            // reads as true, so a stored 2 would also come back true.
            final Boolean _tmpAllowEdit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
            }
            if (_tmp == null) {
              _tmpAllowEdit = null;
            } else {
              _tmpAllowEdit = _tmp != 0;
            }
            // Read with getInt, so the stored value is taken as a 32-bit int.
            final Integer _tmpUserLocationId;
            if (_cursor.isNull(_cursorIndexOfUserLocationId)) {
              _tmpUserLocationId = null;
            } else {
              _tmpUserLocationId = _cursor.getInt(_cursorIndexOfUserLocationId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // Constructor arguments follow the entity's field order, which matches the column list
            // of the insert adapter.
            _item = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws, and
          // the query must not be reused after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Uses the same paging and row mapping as the user-location query but with no filter, so
  // successive pages walk every herd.
  @Override
  public Object getAllHerds(final int offset, final int limit,
      final kotlin.coroutines.Continuation<? super List<HerdEntity>> arg0) {
    final String _sql = "SELECT * FROM herd LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit at position 1 and offset at position 2 follow the LIMIT ? OFFSET ? order; for example,
    // offset 0 with limit 50 reads the first page of 50.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs as a read outside a transaction, like the other queries here.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        // The statement was fully bound before execute was called, so the Callable only queries
        // and maps.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_label");
          final int _cursorIndexOfIdType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfNik = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAnimalQty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // An empty table, or an offset past the last row, gives an empty list.
          final List<HerdEntity> _result = new ArrayList<HerdEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HerdEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            final String _tmpLocationLabel;
            if (_cursor.isNull(_cursorIndexOfLocationLabel)) {
              _tmpLocationLabel = null;
            } else {
              _tmpLocationLabel = _cursor.getString(_cursorIndexOfLocationLabel);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpIdNumber;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpIdNumber = null;
            } else {
              _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpNik;
            if (_cursor.isNull(_cursorIndexOfNik)) {
              _tmpNik = null;
            } else {
              _tmpNik = _cursor.getString(_cursorIndexOfNik);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAnimalQty;
            if (_cursor.isNull(_cursorIndexOfAnimalQty)) {
              _tmpAnimalQty = null;
            } else {
              _tmpAnimalQty = _cursor.getString(_cursorIndexOfAnimalQty);
            }
            // allow_edit decodes the same way as in the other reads: NULL to null, 0 to false and
            // anything else to true.
            final Boolean _tmpAllowEdit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
            }
            if (_tmp == null) {
              _tmpAllowEdit = null;
            } else {
              _tmpAllowEdit = _tmp != 0;
            }
            final Integer _tmpUserLocationId;
            if (_cursor.isNull(_cursorIndexOfUserLocationId)) {
              _tmpUserLocationId = null;
            } else {
              _tmpUserLocationId = _cursor.getInt(_cursorIndexOfUserLocationId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled query is returned even when mapping fails.
          _statement.release();
        }
      }
    }, arg0);
  }

  // Looks up a single herd by id and completes with it, or with null when no row matches.
  @Override
  public Object getHerdById(final String id,
      final kotlin.coroutines.Continuation<? super HerdEntity> arg1) {
    final String _sql = "SELECT * FROM herd WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so that call completes with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The Callable's result type is HerdEntity, and a null result passes through to the
    // continuation unchanged.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HerdEntity>() {
      @Override
      public HerdEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_label");
          final int _cursorIndexOfIdType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfNik = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAnimalQty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final HerdEntity _result;
          // Only the first row of the result is mapped; any later rows are not read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            final String _tmpLocationLabel;
            if (_cursor.isNull(_cursorIndexOfLocationLabel)) {
              _tmpLocationLabel = null;
            } else {
              _tmpLocationLabel = _cursor.getString(_cursorIndexOfLocationLabel);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpIdNumber;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpIdNumber = null;
            } else {
              _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpNik;
            if (_cursor.isNull(_cursorIndexOfNik)) {
              _tmpNik = null;
            } else {
              _tmpNik = _cursor.getString(_cursorIndexOfNik);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAnimalQty;
            if (_cursor.isNull(_cursorIndexOfAnimalQty)) {
              _tmpAnimalQty = null;
            } else {
              _tmpAnimalQty = _cursor.getString(_cursorIndexOfAnimalQty);
            }
            final Boolean _tmpAllowEdit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
            }
            if (_tmp == null) {
              _tmpAllowEdit = null;
            } else {
              _tmpAllowEdit = _tmp != 0;
            }
            final Integer _tmpUserLocationId;
            if (_cursor.isNull(_cursorIndexOfUserLocationId)) {
              _tmpUserLocationId = null;
            } else {
              _tmpUserLocationId = _cursor.getInt(_cursorIndexOfUserLocationId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            // The row becomes one HerdEntity, built with the same thirteen-argument order as the
            // list queries.
            _result = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
          } else {
            // A missing row yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // The parameter from plays the role of the interface's offset.
  @Override
  public Object searchHerdsByName(final String name, final int from, final int limit,
      final kotlin.coroutines.Continuation<? super List<HerdEntity>> arg2) {
    // The name is used as the LIKE pattern exactly as given, so the caller supplies any wildcards;
    // for example, "%bull%" matches any name containing bull, and SQLite's LIKE ignores ASCII case
    // by default.
    final String _sql = "SELECT * FROM herd WHERE name LIKE ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL evaluates to NULL, so no rows match and the list
    // is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // As in the other paged queries, limit binds before offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, from);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs as a read outside a transaction, like the other queries.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_label");
          final int _cursorIndexOfIdType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfNik = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAnimalQty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // Rows whose name is NULL never appear, because NULL LIKE any pattern is not true.
          final List<HerdEntity> _result = new ArrayList<HerdEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HerdEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLocationId;
            if (_cursor.isNull(_cursorIndexOfLocationId)) {
              _tmpLocationId = null;
            } else {
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            }
            final String _tmpLocationLabel;
            if (_cursor.isNull(_cursorIndexOfLocationLabel)) {
              _tmpLocationLabel = null;
            } else {
              _tmpLocationLabel = _cursor.getString(_cursorIndexOfLocationLabel);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpIdNumber;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpIdNumber = null;
            } else {
              _tmpIdNumber = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpNik;
            if (_cursor.isNull(_cursorIndexOfNik)) {
              _tmpNik = null;
            } else {
              _tmpNik = _cursor.getString(_cursorIndexOfNik);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAnimalQty;
            if (_cursor.isNull(_cursorIndexOfAnimalQty)) {
              _tmpAnimalQty = null;
            } else {
              _tmpAnimalQty = _cursor.getString(_cursorIndexOfAnimalQty);
            }
            final Boolean _tmpAllowEdit;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
            }
            if (_tmp == null) {
              _tmpAllowEdit = null;
            } else {
              _tmpAllowEdit = _tmp != 0;
            }
            final Integer _tmpUserLocationId;
            if (_cursor.isNull(_cursorIndexOfUserLocationId)) {
              _tmpUserLocationId = null;
            } else {
              _tmpUserLocationId = _cursor.getInt(_cursorIndexOfUserLocationId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  // Returns every report row whose herdId equals the argument, with no paging.
  @Override
  public Object getReportsByHerdId(final String herdId,
      final kotlin.coroutines.Continuation<? super List<HerdReportEntity>> arg1) {
    // herd_report names its columns herdId and rCode in camel case, unlike the snake_case herd
    // table, so the lookups below use those exact names.
    final String _sql = "SELECT * FROM herd_report WHERE herdId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null herdId binds NULL and so matches no rows.
    if (herdId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, herdId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HerdReportEntity>>() {
      @Override
      public List<HerdReportEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rCode");
          final int _cursorIndexOfHerdId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "herdId");
          // Sized to the row count; a herd with no reports yields an empty list.
          final List<HerdReportEntity> _result = new ArrayList<HerdReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HerdReportEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRCode;
            if (_cursor.isNull(_cursorIndexOfRCode)) {
              _tmpRCode = null;
            } else {
              _tmpRCode = _cursor.getString(_cursorIndexOfRCode);
            }
            final String _tmpHerdId;
            if (_cursor.isNull(_cursorIndexOfHerdId)) {
              _tmpHerdId = null;
            } else {
              _tmpHerdId = _cursor.getString(_cursorIndexOfHerdId);
            }
            // Each report keeps its three columns as nullable strings.
            _item = new HerdReportEntity(_tmpId,_tmpRCode,_tmpHerdId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Writes one herd through the shared adapter, and a row that conflicts on a uniqueness
  // constraint is replaced.
  @Override
  public Object insertHerd(final HerdEntity herd,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    // true runs the Callable as a write inside Room's transaction handling, off the caller's
    // thread.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The insert runs between beginTransaction() and setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped and endTransaction() still runs in
        // finally.
        __db.beginTransaction();
        try {
          // insert binds the entity's fields and executes the OR REPLACE statement once.
          __insertionAdapterOfHerdEntity.insert(herd);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Sets allow_edit and id_type for one herd and completes with how many rows changed, for example
  // 1 for a matching id and 0 when none matches.
  @Override
  public Object updateAllowEdit(final String id, final String idType, final boolean allowEdit,
      final kotlin.coroutines.Continuation<? super Integer> arg2) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement taken here is handed back through release() in finally, after endTransaction(). Binds must be
        // set before beginTransaction().
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowEdit.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0, and this method cannot write NULL to allow_edit because
        // the parameter is a primitive boolean.
        final int _tmp = allowEdit ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null idType sets id_type to NULL rather than leaving it as it was.
        if (idType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idType);
        }
        _argIndex = 3;
        // A null id binds NULL, which matches no row, so the result is 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The Integer from executeUpdateDelete() is returned to the caller unchanged.
          final Integer _result = _stmt.executeUpdateDelete();
          // Reached only if the update did not throw; otherwise endTransaction runs without this
          // call and the change is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAllowEdit.release(_stmt);
        }
      }
    }, arg2);
  }

  // Writes a list of herds in one transaction, using the same OR REPLACE adapter as insertHerd.
  @Override
  public Object insertHerds(final List<HerdEntity> records,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    // Marked transactional like the other writes, so the list insert runs as a write.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written within one beginTransaction()/setTransactionSuccessful()/endTransaction() block, so a failure partway reaches
          // endTransaction() without setTransactionSuccessful(). An empty list writes nothing.
          __insertionAdapterOfHerdEntity.insert(records);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Overwrites the eight editable columns of the herd with the given id, and each null argument
  // sets its column to NULL.
  @Override
  public Object updateHerd(final String id, final String name, final String locationId,
      final String locationLabel, final String idNumber, final String idType, final String email,
      final String animalQty, final String nik, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg9) {

    return androidx.room.CoroutinesRoom.execute(__db, true,new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Takes the shared UPDATE statement, which the finally block returns after endTransaction,
        // so this call holds it only while it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHerd.acquire();
        // Bind positions follow the SQL, not the parameter list: idType binds at 6, after email,
        // although it comes before email in the signature.
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (locationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, locationId);
        }
        _argIndex = 3;
        if (locationLabel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, locationLabel);
        }
        _argIndex = 4;
        if (idNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idNumber);
        }
        _argIndex = 5;
        if (email == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, email);
        }
        _argIndex = 6;
        if (idType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idType);
        }
        _argIndex = 7;
        if (animalQty == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, animalQty);
        }
        _argIndex = 8;
        if (nik == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nik);
        }
        // id fills the WHERE placeholder at 9, and a null id matches no row.
        _argIndex = 9;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Binding is finished before the transaction starts, so only the update itself runs inside
        // it.
        __db.beginTransaction();
        try {
          // The result of executeUpdateDelete() is discarded, so an id that matches no row completes silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateHerd.release(_stmt);
        }
      }
    }, arg9);
  }

  // Stores report rows in one transaction, and rows that conflict on a uniqueness constraint are
  // replaced through OR REPLACE.
  @Override
  public Object insertHerdReports(final List<HerdReportEntity> reports,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If this throws partway, setTransactionSuccessful is not reached, so endTransaction
          // discards every report written in this call.
          __insertionAdapterOfHerdReportEntity.insert(reports);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}
