package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.EventEntity;

import h.u.i_2;
import h.u.m_2;
import h.u.o_2;
import h.u.q;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l.h_2;

/**
 * Persistence for events keyed by an integer uid, with upsert, lookup and delete operations.
 */
public final class EventDaoImpl implements EventDao {
    public final m_2 db;

    public final i_2<EventEntity> insertionAdapter;

    public final q deleteByUidStatement;

    public final q deleteAllStatement;

    public EventDaoImpl(final m_2 __db) {
        this.db = __db;
        this.insertionAdapter = new i_2<EventEntity>(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE on uid makes insert an upsert. An event whose uid matches an
                // existing row overwrites all five of its columns.
                return "INSERT OR REPLACE INTO `event` (`uid`,`label`,`date`,`value`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(final h.w.a.f statement, final EventEntity value) {
                if (value.getUid() == null) {
                    statement.f0(1);
                } else {
                    statement.K(1, value.getUid());
                }
                if (value.getLabel() == null) {
                    statement.f0(2);
                } else {
                    statement.H(2, value.getLabel());
                }
                if (value.getDate() == null) {
                    statement.f0(3);
                } else {
                    // date is stored as text, so getAllEvents sorts it as a string. Ascending
                    // order is chronological only if every date uses a fixed-width year-first
                    // form, such as "2021-03-04" sorting before "2021-11-01".
                    statement.H(3, value.getDate());
                }
                if (value.getValue() == null) {
                    statement.f0(4);
                } else {
                    statement.H(4, value.getValue());
                }
                if (value.getType() == null) {
                    statement.f0(5);
                } else {
                    statement.H(5, value.getType());
                }
            }
        };
        // This reusable delete statement is acquired per call and must be released after each use.
        this.deleteByUidStatement = new q(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM event WHERE uid = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new q(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM event";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final EventEntity event, final l.j.d<? super h_2> $completion) {
        return h.u.f.b(db, true, new Callable<h_2>() {
            @Override
            public h_2 call() throws Exception {
                db.c();
                try {
                    insertionAdapter.g(event);
                    db.p();
                    return h_2.a;
                } finally {
                    db.g();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByUid(final int uid, final l.j.d<? super h_2> $completion) {
        return h.u.f.b(db, true, new Callable<h_2>() {
            @Override
            public h_2 call() throws Exception {
                // The statement is acquired and bound before the transaction starts. It is
                // released in finally only after the transaction has ended, so it is never held
                // across calls.
                final h.w.a.f _stmt = deleteByUidStatement.a();
                _stmt.K(1, uid);
                db.c();
                try {
                    // S() executes the delete as an update statement. The number of rows removed
                    // is not passed back to the caller.
                    _stmt.S();
                    db.p();
                    return h_2.a;
                } finally {
                    db.g();
                    // The release comes after the end of the transaction. The shared statement
                    // must always be handed back, even when the delete throws.
                    deleteByUidStatement.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final l.j.d<? super h_2> $completion) {
        return h.u.f.b(db, true, new Callable<h_2>() {
            @Override
            public h_2 call() throws Exception {
                final h.w.a.f _stmt = deleteAllStatement.a();
                db.c();
                try {
                    _stmt.S();
                    db.p();
                    return h_2.a;
                } finally {
                    db.g();
                    deleteAllStatement.d(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllEvents(final l.j.d<? super List<EventEntity>> $completion) {
        // date is text, so this is a lexicographic order (see the note on the insert binding).
        // Rows with a NULL date sort first.
        final String _sql = "SELECT * FROM event ORDER BY date ASC";
        // There are no bind arguments, so the placeholder count is 0.
        final o_2 _statement = o_2.c(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return h.u.f.a(db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                final Cursor _cursor = h.u.u.b.a(db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = h.s.v.d.i(_cursor, "uid");
                    final int _cursorIndexOfLabel = h.s.v.d.i(_cursor, "label");
                    final int _cursorIndexOfDate = h.s.v.d.i(_cursor, "date");
                    final int _cursorIndexOfValue = h.s.v.d.i(_cursor, "value");
                    final int _cursorIndexOfType = h.s.v.d.i(_cursor, "type");
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final Integer _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            // getInt reads uid as a 32-bit value. That matches the int uid used by
                            // the lookup and delete methods.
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
                        _item = new EventEntity(_tmpUid, _tmpLabel, _tmpDate, _tmpValue, _tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.d();
                }
            }
        }, $completion);
    }

    @Override
    public Object getEventByUid(final int uid, final l.j.d<? super EventEntity> $completion) {
        final String _sql = "SELECT * FROM event WHERE uid = ?";
        final o_2 _statement = o_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.K(_argIndex, uid);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return h.u.f.a(db, false, _cancellationSignal, new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                final Cursor _cursor = h.u.u.b.a(db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = h.s.v.d.i(_cursor, "uid");
                    final int _cursorIndexOfLabel = h.s.v.d.i(_cursor, "label");
                    final int _cursorIndexOfDate = h.s.v.d.i(_cursor, "date");
                    final int _cursorIndexOfValue = h.s.v.d.i(_cursor, "value");
                    final int _cursorIndexOfType = h.s.v.d.i(_cursor, "type");
                    final EventEntity _result;
                    // uid is matched by equality, so at most the first row is read. An empty
                    // cursor gives a null result instead of an exception.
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
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.d();
                }
            }
        }, $completion);
    }
}
