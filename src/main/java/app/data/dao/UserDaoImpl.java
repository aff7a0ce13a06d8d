package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.ContentEntity;
import com.elteren.aim.data.local.entity.UserEntity;
import com.elteren.aim.data.local.entity.UserLocationEntity;

import h.s.v.d;
import h.u.i_2;
import h.u.m_2;
import h.u.o_2;
import h.u.q;
import h.u.u.b;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for user, user_location and content tables; every call shares one database handle.
 */
public final class UserDaoImpl implements UserDao {
  public final m_2 __db;

  public final i_2<UserEntity> __insertionAdapterOfUserEntity;

  public final i_2<UserLocationEntity> __insertionAdapterOfUserLocationEntity;

  public final i_2<ContentEntity> __insertionAdapterOfContentEntity;

  public final q __preparedStmtOfUpdateAllowEdit;

  public UserDaoImpl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new i_2<UserEntity>(__db) {
      @Override
      public String c() {
        // OR ABORT makes a duplicate key throw instead of replacing, so callers must not insert an
        // existing user twice.
        return "INSERT OR ABORT INTO `user` (`id`,`name`,`email`,`phone`,`token`,`langId`,`client_code`,`allow_edit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(h.w.a.f stmt, UserEntity value) {
        if (value.getId() == null) {
          stmt.f0(1);
        } else {
          stmt.H(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.f0(2);
        } else {
          stmt.H(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.f0(3);
        } else {
          stmt.H(3, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.f0(4);
        } else {
          stmt.H(4, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.f0(5);
        } else {
          stmt.H(5, value.getToken());
        }
        if (value.getLangId() == null) {
          stmt.f0(6);
        } else {
          stmt.H(6, value.getLangId());
        }
        if (value.getClientCode() == null) {
          stmt.f0(7);
        } else {
          stmt.H(7, value.getClientCode());
        }
        // Booleans are stored as integers: true becomes 1, false 0, and a null flag stays NULL
        // rather than defaulting to false.
        final Integer _tmp;
        if (value.getAllowEdit() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAllowEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.f0(8);
        } else {
          stmt.K(8, _tmp);
        }
      }
    };
    this.__insertionAdapterOfUserLocationEntity = new i_2<UserLocationEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `user_location` (`uid`,`description`) VALUES (?,?)";
      }

      @Override
      public void e(h.w.a.f stmt, UserLocationEntity value) {
        if (value.getUid() == null) {
          stmt.f0(1);
        } else {
          // uid is bound as an integer; a null uid is bound as NULL.
          stmt.K(1, value.getUid());
        }
        if (value.getDescription() == null) {
          stmt.f0(2);
        } else {
          stmt.H(2, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfContentEntity = new i_2<ContentEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `content` (`pageId`,`title`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void e(h.w.a.f stmt, ContentEntity value) {
        if (value.getPageId() == null) {
          stmt.f0(1);
        } else {
          stmt.H(1, value.getPageId());
        }
        if (value.getTitle() == null) {
          stmt.f0(2);
        } else {
          stmt.H(2, value.getTitle());
        }
        if (value.getValue() == null) {
          stmt.f0(3);
        } else {
          stmt.H(3, value.getValue());
        }
      }
    };
    this.__preparedStmtOfUpdateAllowEdit = new q(__db) {
      @Override
      public String c() {
        // No WHERE clause: the flag is set on every row of the user table, not just the current
        // user.
        final String _query = "UPDATE user SET allow_edit = ?";
        return _query;
      }
    };
    // allocated but never stored
    new AtomicBoolean(false);
  }

  @Override
  public Object insertUser(final UserEntity entity, final l.j.d<? super l.h_2> cont) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // c() begins the transaction, p() marks it successful, g() ends it
        __db.c();
        try {
          __insertionAdapterOfUserEntity.g(entity);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, cont);
  }

  @Override
  public int countEvents() {
    final String _sql = "SELECT COUNT(uid) FROM event";
    final o_2 _statement = o_2.c(_sql, 0);
    // b() runs before the blocking query and must stay first.
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always produces one row, so the zero fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public Object getLastUser(final l.j.d<? super UserEntity> continuation) {
    // "Last" means the highest id in text order, because id is read as a string; for example "9"
    // sorts after "10".
    final String _sql = "SELECT * FROM user ORDER BY id DESC LIMIT 1";
    final o_2 _statement = o_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d.i(_cursor, "id");
          final int _cursorIndexOfName = d.i(_cursor, "name");
          final int _cursorIndexOfEmail = d.i(_cursor, "email");
          final int _cursorIndexOfPhone = d.i(_cursor, "phone");
          final int _cursorIndexOfToken = d.i(_cursor, "token");
          final int _cursorIndexOfLangId = d.i(_cursor, "langId");
          final int _cursorIndexOfClientCode = d.i(_cursor, "client_code");
          final int _cursorIndexOfAllowEdit = d.i(_cursor, "allow_edit");
          final UserEntity _result;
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
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpLangId;
            if (_cursor.isNull(_cursorIndexOfLangId)) {
              _tmpLangId = null;
            } else {
              _tmpLangId = _cursor.getString(_cursorIndexOfLangId);
            }
            final String _tmpClientCode;
            if (_cursor.isNull(_cursorIndexOfClientCode)) {
              _tmpClientCode = null;
            } else {
              _tmpClientCode = _cursor.getString(_cursorIndexOfClientCode);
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
              // Any nonzero stored value reads back as true, and only NULL maps to a null flag.
              _tmpAllowEdit = _tmp != 0;
            }
            _result = new UserEntity(_tmpId,_tmpName,_tmpEmail,_tmpPhone,_tmpToken,_tmpLangId,_tmpClientCode,_tmpAllowEdit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastUserLocation(final l.j.d<? super UserLocationEntity> continuation) {
    final String _sql = "SELECT * FROM user_location ORDER BY uid DESC LIMIT 1";
    final o_2 _statement = o_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<UserLocationEntity>() {
      @Override
      public UserLocationEntity call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = d.i(_cursor, "uid");
          final int _cursorIndexOfDescription = d.i(_cursor, "description");
          final UserLocationEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result = new UserLocationEntity(_tmpUid,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastUserId(final l.j.d<? super String> continuation) {
    final String _sql = "SELECT id FROM user ORDER BY id DESC LIMIT 1";
    final o_2 _statement = o_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllowEdit(final boolean allowEdit,
      final l.j.d<? super l.h_2> continuation) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // The cached update statement is fetched and bound before the transaction starts; the
        // argument is 1 for true and 0 for false.
        final h.w.a.f _stmt = __preparedStmtOfUpdateAllowEdit.a();
        int _argIndex = 1;
        final int _tmp = allowEdit ? 1 : 0;
        _stmt.K(_argIndex, _tmp);
        __db.c();
        try {
          _stmt.S();
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
          // hand the cached statement back for reuse
          final q _shared = __preparedStmtOfUpdateAllowEdit;
          // The flag is reset only when this statement is the shared cached one, so a separately
          // created statement does not clear it.
          if (_stmt == _shared.c) {
            _shared.a.set(false);
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserLocation(final UserLocationEntity userLocation,
      final l.j.d<? super Long> continuation) {
    return h.u.f.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The statement is driven by hand here, not through the adapter helpers, so the inserted
        // row id can be returned.
        __db.c();
        try {
          final i_2<UserLocationEntity> _adapter = __insertionAdapterOfUserLocationEntity;
          final h.w.a.f _stmt = _adapter.a();
          final long _result;
          try {
            _adapter.e(_stmt, userLocation);
            // t0() runs the insert and yields the new row id as a long.
            _result = _stmt.t0();
          } catch (Throwable _error) {
            // On failure the statement is handed back through d() before rethrowing, and the
            // transaction is not marked successful.
            _adapter.d(_stmt);
            throw _error;
          }
          // hand the cached statement back for reuse
          if (_stmt == _adapter.c) {
            _adapter.a.set(false);
          }
          __db.p();
          return _result;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertContent(final ContentEntity content,
      final l.j.d<? super l.h_2> continuation) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        __db.c();
        try {
          // A content row with an existing pageId makes this throw, and the transaction then rolls
          // back.
          __insertionAdapterOfContentEntity.g(content);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object getContentByPageId(final String pageId,
      final l.j.d<? super ContentEntity> continuation) {
    // A null pageId binds NULL, and = NULL never matches, so the result is null. When several rows
    // match, only the first is returned.
    final String _sql = "SELECT * FROM content WHERE pageId = ?";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.H(_argIndex, pageId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<ContentEntity>() {
      @Override
      public ContentEntity call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = d.i(_cursor, "pageId");
          final int _cursorIndexOfTitle = d.i(_cursor, "title");
          final int _cursorIndexOfValue = d.i(_cursor, "value");
          final ContentEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new ContentEntity(_tmpPageId,_tmpTitle,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }
}
