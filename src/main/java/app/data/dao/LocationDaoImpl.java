package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.LocationEntity;

import h.s.v.d;
import h.u.i_2;
import h.u.m_2;
import h.u.o_2;
import h.u.u.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the location table; every call runs against the single database handle passed in
 * at construction.
 */
public final class LocationDaoImpl implements LocationDao {
  public final m_2 __db;

  public final i_2<LocationEntity> __insertionAdapterOfLocationEntity;

  public LocationDaoImpl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new i_2<LocationEntity>(__db) {
      @Override
      public String c() {
        // OR REPLACE means a row whose key collides with an existing one overwrites it, so
        // re-inserting the same list is idempotent.
        return "INSERT OR REPLACE INTO `location` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      public void e(h.w.a.f stmt, LocationEntity value) {
        // Null fields are bound as SQL NULL rather than skipped, so placeholder positions 1 and 2
        // always match the column list.
        if (value.getCode() == null) {
          stmt.f0(1);
        } else {
          stmt.H(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.f0(2);
        } else {
          stmt.H(2, value.getName());
        }
      }
    };
  }

  @Override
  public Object insertLocations(final List<LocationEntity> locations,
      final l.j.d<? super l.h_2> continuation) {
    // The true argument runs the work inside a transaction on the database's own executor.
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // c() begins the transaction, p() marks it successful, g() ends it
        __db.c();
        try {
          // All rows go in under one transaction: if any insert throws, p() is never reached and
          // g() rolls the whole batch back.
          __insertionAdapterOfLocationEntity.f(locations);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object searchLocations(final String name, final int offset, final int limit,
      final l.j.d<? super List<LocationEntity>> continuation) {
    // LIKE matches the pattern exactly as passed; wildcards such as % must already be in name. A
    // null name binds NULL, which matches no row.
    final String _sql = "SELECT * FROM location WHERE name LIKE ? LIMIT ? OFFSET ?";
    final o_2 _statement = o_2.c(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.H(_argIndex, name);
    }
    // Binding order follows the placeholders: limit is the second ? and offset the third, the
    // reverse of the parameter order.
    _argIndex = 2;
    _statement.K(_argIndex, limit);
    _argIndex = 3;
    _statement.K(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = d.i(_cursor, "code");
          final int _cursorIndexOfName = d.i(_cursor, "name");
          // The cursor count is only a capacity hint; an empty result returns an empty list, never
          // null.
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
          // The cursor is closed and the query released even when mapping throws, so the statement
          // is not leaked.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }
}
