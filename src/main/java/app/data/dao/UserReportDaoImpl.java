package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.UserReportEntity;

import h.s.v.d;
import h.u.i_2;
import h.u.m_2;
import h.u.o_2;
import h.u.u.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for user_report rows through the shared database handle.
 */
public final class UserReportDaoImpl implements UserReportDao {
  public final m_2 __db;

  public final i_2<UserReportEntity> __insertionAdapterOfUserReportEntity;

  public UserReportDaoImpl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserReportEntity = new i_2<UserReportEntity>(__db) {
      @Override
      public String c() {
        // OR REPLACE overwrites any existing report with the same key instead of failing.
        return "INSERT OR REPLACE INTO `user_report` (`id`,`title`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void e(h.w.a.f stmt, UserReportEntity value) {
        if (value.getId() == null) {
          stmt.f0(1);
        } else {
          stmt.H(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.f0(2);
        } else {
          stmt.H(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.f0(3);
        } else {
          stmt.H(3, value.getDescription());
        }
      }
    };
  }

  @Override
  public Object insertUserReports(final List<UserReportEntity> reports,
      final l.j.d<? super l.h_2> continuation) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // c() begins the transaction, p() marks it successful, g() ends it
        __db.c();
        try {
          // The whole list is inserted in one transaction, so a failure partway leaves no rows
          // from this call.
          __insertionAdapterOfUserReportEntity.f(reports);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllUserReports(final l.j.d<? super List<UserReportEntity>> continuation) {
    // Reads every row with no ordering, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM user_report";
    final o_2 _statement = o_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<UserReportEntity>>() {
      @Override
      public List<UserReportEntity> call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d.i(_cursor, "id");
          final int _cursorIndexOfTitle = d.i(_cursor, "title");
          final int _cursorIndexOfDescription = d.i(_cursor, "description");
          // Returns an empty list, never null, when the table has no rows.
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
          // The cursor and query are released even when mapping a row throws.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }
}
