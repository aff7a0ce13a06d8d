/*
 * Implements the event operations on a Room database as coroutine-style calls. Each public method
 * wraps its SQL work in a Callable and passes it to CoroutinesRoom.execute together with the
 * caller's continuation. The insert adapter and the two DELETE statements are built once in the
 * constructor and shared across calls, and each write runs inside an explicit transaction. Each
 * read acquires a pooled query per call, maps cursor rows to EventEntity by column name, and
 * closes the cursor and releases the query when it is done.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.EventEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EventDaoImpl implements EventDao {
    /**
     * Every operation runs against this database, and the adapter and shared statements below are
     * bound to this same instance.
     */
    public final RoomDatabase db;

    /**
     * Built once. Each insert call acquires a compiled statement from it, binds one entity,
     * executes it and releases the statement.
     */
    public final EntityInsertionAdapter<EventEntity> insertionAdapter;

    /**
     * This is a reusable compiled DELETE. Each use must acquire it, bind it, execute it and
     * release it. The release has to happen even on failure so that later calls can reuse the
     * statement.
     */
    public final SharedSQLiteStatement deleteByUidStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public EventDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // INSERT OR REPLACE resolves a conflict on a unique or primary key by deleting the
        // existing row and inserting the new one. For example, if uid is the key, inserting uid 5
        // twice leaves one row holding the second event's values.
        this.insertionAdapter = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `event` (`uid`,`label`,`date`,`value`,`type`) VALUES (?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column order of the INSERT: uid 1, label 2,
            // date 3, value 4, type 5. Each null field is bound explicitly as SQL NULL because
            // bindLong and bindString take a value, not null.
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final EventEntity value) {
                if (value.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    // uid is an Integer. It is unboxed here and widened to long, so a stored uid
                    // of 7 is bound as 7L.
                    statement.bindLong(1, value.getUid());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getLabel());
                }
                if (value.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDate());
                }
                if (value.getValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getValue());
                }
                if (value.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getType());
                }
            }
        };
        // The uid placeholder is bound on each call in deleteByUid, so one compiled statement
        // serves every uid.
        this.deleteByUidStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM event WHERE uid = ?";
                return _query;
            }
        };
        // Has no placeholders and clears the whole event table in a single statement.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM event";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final EventEntity event, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The true flag makes Room run the callable as a write on its transaction dispatcher.
        // Begin, mark successful and end keep the insert atomic: if bind or the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // A null event fails inside bind as soon as its getters are called, before
                    // anything is written.
                    insertionAdapter.insert(event);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByUid(final int uid, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. Its release
                // sits in finally after endTransaction, so it returns for reuse whether or not the
                // delete succeeds.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
                _stmt.bindLong(1, uid);
                db.beginTransaction();
                try {
                    // A uid with no matching row deletes nothing, and the call still completes
                    // normally with Unit.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release must follow endTransaction. The statement goes back to the shared
                    // slot only after it has finished executing inside this transaction.
                    deleteByUidStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Nothing needs binding here. Deleting from an already empty table also completes
                // normally.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllEvents(final kotlin.coroutines.Continuation<? super List<EventEntity>> $completion) {
        // Rows are sorted by the stored date value. For text values SQLite compares character by
        // character, so a date stored as "10" sorts before one stored as "9".
        final String _sql = "SELECT * FROM event ORDER BY date ASC";
        // Takes a pooled query with zero argument slots. It must be released exactly once, and the
        // finally block below does that after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag marks this as a read, so Room uses its query dispatcher rather than the
        // transaction dispatcher. A new CancellationSignal is created for each call.
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Column indices are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order SELECT * returns. If a column is
                    // missing, this throws instead of misreading data.
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // getCount only sizes the list. An empty table yields an empty list, not null.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final Integer _tmpUid;
                        // The isNull check keeps a NULL uid as null, instead of letting getInt
                        // turn it into a number.
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        }
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // Arguments are passed in the entity's constructor order: uid, label,
                        // date, value, type. The last four are all Strings, so a swap among them
                        // would still compile.
                        _item = new EventEntity(_tmpUid, _tmpLabel, _tmpDate, _tmpValue, _tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, so the query goes back to
                    // the pool only after nothing reads from it. Both steps run even if the
                    // mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getEventByUid(final int uid, final kotlin.coroutines.Continuation<? super EventEntity> $completion) {
        final String _sql = "SELECT * FROM event WHERE uid = ?";
        // Reserves one argument slot. The uid is bound before the callable is created, so the
        // captured statement is ready when Room runs it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final EventEntity _result;
                    // moveToFirst reads only the first matching row. If no row matches, the result
                    // is null and reaches the caller as a null EventEntity.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        }
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result = new EventEntity(_tmpUid, _tmpLabel, _tmpDate, _tmpValue, _tmpType);
                    } else {
                        // No row matched the uid, so the caller receives null instead of an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
