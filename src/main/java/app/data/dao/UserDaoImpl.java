/*
 * Implements the user operations against Room, pairing each method with one SQL statement. The
 * constructor prepares three insertion adapters, which abort on conflict, and two shared
 * statements for a table-wide update and delete. Write methods run these between beginTransaction
 * and endTransaction, then hand any shared statement back. Read methods acquire a pooled query,
 * run it through CoroutinesRoom.execute, map at most one cursor row into an entity or value, and
 * release the query in finally. countEvents is the only read that blocks its caller.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.ContentEntity;
import com.elteren.aim.data.local.entity.UserEntity;
import com.elteren.aim.data.local.entity.UserLocationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDaoImpl implements UserDao {
  public final RoomDatabase __db;

  /**
   * Holds the compiled INSERT for user rows, reused across calls to insertUser.
   */
  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public final EntityInsertionAdapter<UserLocationEntity> __insertionAdapterOfUserLocationEntity;

  public final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

  /**
   * Holds the compiled UPDATE, reused across calls. Each acquire must be paired with a release so
   * the cached statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAllowEdit;

  /**
   * Holds the compiled DELETE; it follows the same acquire and release pairing as the update
   * statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // A conflict on a unique or primary-key column makes the insert throw a constraint exception
    // instead of replacing the row. That exception rolls back the surrounding transaction.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user` (`id`,`name`,`email`,`phone`,`token`,`langId`,`client_code`,`allow_edit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getLangId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLangId());
        }
        if (value.getClientCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientCode());
        }
        // allow_edit is stored as an integer: true becomes 1 and false becomes 0. A null Boolean
        // stays NULL rather than defaulting to false.
        final Integer _tmp;
        if (value.getAllowEdit() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAllowEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    // uid is bound as a long when it is set. A null uid is bound as NULL, so any key assignment is
    // left to the table's own definition.
    this.__insertionAdapterOfUserLocationEntity = new EntityInsertionAdapter<UserLocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_location` (`uid`,`description`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, UserLocationEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    // Inserts one page's content. Under OR ABORT, a row that clashes with an existing key fails
    // rather than overwriting it.
    this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `content` (`pageId`,`title`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ContentEntity value) {
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // There is no WHERE clause, so one call sets allow_edit on every user row at once.
    this.__preparedStmtOfUpdateAllowEdit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET allow_edit = ?";
        return _query;
      }
    };
    // Empties the whole user table in one statement.
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user";
      }
    };
    // allocated but never stored
    new AtomicBoolean(false);
  }

  @Override
  public Object insertUser(final UserEntity entity, final kotlin.coroutines.Continuation<? super kotlin.Unit> cont) {
    // The true flag runs the insert in Room's transaction context. A constraint failure reaches
    // the awaiting coroutine as an exception, and nothing is stored.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // beginTransaction() begins the transaction, setTransactionSuccessful() marks it successful, endTransaction() ends it
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(entity);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public int countEvents() {
    // COUNT(uid) skips rows whose uid is NULL and returns 0 for an empty table. As an aggregate it
    // always yields one row, so the else branch only covers an empty cursor.
    final String _sql = "SELECT COUNT(uid) FROM event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // assertNotSuspendingTransaction() runs before the blocking query and must stay first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getLastUser(final kotlin.coroutines.Continuation<? super UserEntity> continuation) {
    // "Last" means highest id. If ids are stored as text they compare as text, so "9" sorts above
    // "10". An empty table gives a null result.
    final String _sql = "SELECT * FROM user ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's position is resolved by name once; a missing column throws before any
          // field is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "langId");
          final int _cursorIndexOfClientCode = CursorUtil.getColumnIndexOrThrow(_cursor, "client_code");
          final int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final UserEntity _result;
          // Only the first row is mapped; with no rows, the caller receives null.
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
            // allow_edit comes back through an Integer so that NULL stays null. Any nonzero value
            // reads as true: 1 or 2 gives true, and 0 gives false.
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
            _result = new UserEntity(_tmpId,_tmpName,_tmpEmail,_tmpPhone,_tmpToken,_tmpLangId,_tmpClientCode,_tmpAllowEdit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastUserLocation(final kotlin.coroutines.Continuation<? super UserLocationEntity> continuation) {
    // The row with the highest uid is returned. A NULL uid comes back as a null Integer rather
    // than 0.
    final String _sql = "SELECT * FROM user_location ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserLocationEntity>() {
      @Override
      public UserLocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastUserId(final kotlin.coroutines.Continuation<? super String> continuation) {
    // Reads only the id column. The caller gets null both for an empty table and for a row whose
    // id is NULL, and cannot tell the two cases apart.
    final String _sql = "SELECT id FROM user ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllowEdit(final boolean allowEdit,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The flag
        // becomes 1 or 0, matching how the insertion adapter writes allow_edit.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllowEdit.acquire();
        int _argIndex = 1;
        final int _tmp = allowEdit ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so the call succeeds even when there are no user
          // rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // The release happens after endTransaction and inside finally, so the statement returns
          // to the cache whether the update commits or throws.
          __db.endTransaction();
          // hand the cached statement back for reuse
          final SharedSQLiteStatement _shared = __preparedStmtOfUpdateAllowEdit;
          _shared.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserLocation(final UserLocationEntity userLocation,
      final kotlin.coroutines.Continuation<? super Long> continuation) {
    // The new row id reaches the coroutine boxed as a Long. Under OR ABORT, a conflict throws
    // instead, and no id is delivered.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // insertAndReturnId runs the insert and yields the new row id as a long.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfUserLocationEntity.insertAndReturnId(userLocation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertContent(final ContentEntity content,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // This is the same one-row transaction as insertUser: a conflict skips
        // setTransactionSuccessful, and the insert is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentEntity.insert(content);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getContentByPageId(final String pageId,
      final kotlin.coroutines.Continuation<? super ContentEntity> continuation) {
    // Equality never matches NULL in SQL, so a null pageId finds no row and gives a null result.
    final String _sql = "SELECT * FROM content WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContentEntity>() {
      @Override
      public ContentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final ContentEntity _result;
          // If several rows share a pageId, only the first one the cursor returns is mapped, and
          // the rest are ignored.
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUsers(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Follows the same acquire, transaction and release order as updateAllowEdit, with nothing
        // to bind.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
        __db.beginTransaction();
        try {
          // Deleting from an empty table is not an error, and the row count is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUsers.release(_stmt);
        }
      }
    }, continuation);
  }
}
