/*
 * Implements AnimalDao on a Room database. Each method puts its SQL work in a Callable and passes
 * it to CoroutinesRoom.execute, which runs it away from the caller and resumes the continuation
 * with the result. Writes use the insertion adapter or one of three reusable statements built in
 * the constructor; each statement is acquired per call and run inside an explicit transaction.
 * Reads bind their single argument to a pooled RoomSQLiteQuery before scheduling. They then copy
 * each cursor row, column by column, into an AnimalEntity, turning SQL NULL into Java null and
 * allow_edit integers into Boolean.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.AnimalEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so per-call state exists only in the
 * statements each method acquires and releases.
 */
public final class AnimalDaoImpl implements AnimalDao {
  /**
   * Runs every statement and query, and also opens and closes the transactions that the write
   * methods wrap around their work.
   */
  public final androidx.room.RoomDatabase __db;

  /**
   * The column list in its INSERT lines up with bind indexes 1 to 12, so adding or reordering a
   * column means changing the SQL and bind together.
   */
  public final androidx.room.EntityInsertionAdapter<AnimalEntity> __insertionAdapterOfAnimalEntity;

  /**
   * Compiled once and shared by every updateEditableFields call through acquire and release.
   */
  public final SharedSQLiteStatement __updateEditableQuery;

  /**
   * Compiled once and shared by every updateAllFields call; its placeholder order decides the bind
   * indexes used there.
   */
  public final SharedSQLiteStatement __updateAllQuery;

  /**
   * Compiled once and shared by every deleteByHerdId call.
   */
  public final SharedSQLiteStatement __deleteByHerdIdQuery;

  public AnimalDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimalEntity = new androidx.room.EntityInsertionAdapter<AnimalEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint makes SQLite delete the
        // conflicting row and insert this one, so the insert writes all twelve columns, nulls
        // included, instead of failing.
        return "INSERT OR REPLACE INTO `animal` (`id`,`identification`,`species`,`sex`,`age`,`age_unit`,`age_value`,`birth_date`,`herd_id`,`national_code`,`image`,`allow_edit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final AnimalEntity entity) {
        // Each getter is checked before binding because bindString does not take null; a null
        // field is written as SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getIdentification() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdentification());
        }
        if (entity.getSpecies() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpecies());
        }
        if (entity.getSex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSex());
        }
        if (entity.getAge() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAge());
        }
        if (entity.getAgeUnit() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAgeUnit());
        }
        if (entity.getAgeValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAgeValue());
        }
        if (entity.getBirthDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBirthDate());
        }
        if (entity.getHerdId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHerdId());
        }
        if (entity.getNationalCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNationalCode());
        }
        if (entity.getImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage());
        }
        final Integer _tmp;
        // allow_edit is a nullable Boolean stored as an integer: true binds 1, false binds 0 and
        // null binds NULL, so the finders can read back all three states.
        if (entity.getAllowEdit() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAllowEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
      }
    };
    this.__updateEditableQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run allow_edit, birth_date, image, national_code, then id, and
        // updateEditableFields binds indexes 1 to 5 in exactly that order.
        final String _query = "UPDATE animal SET allow_edit = ?, birth_date = ?, image = ?, national_code = ?  WHERE id = ?";
        return _query;
      }
    };
    this.__updateAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // herd_id is not among the columns set by either update, so only insert writes it; the
        // twelfth placeholder is the id in the WHERE clause.
        final String _query = "UPDATE animal SET identification = ?, species = ?, sex = ?, age = ?, age_unit = ?, age_value = ?, birth_date = ?, image = ?, allow_edit = ?, birth_date = ?, national_code = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByHerdIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by herd only, so every animal of that herd goes in one statement.
        final String _query = "DELETE FROM animal WHERE herd_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AnimalEntity animal, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Writes open their own transaction; setTransactionSuccessful() marks success and endTransaction() in finally ends it, so a thrown
    // exception rolls back the insert.
    return (androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnimalEntity.insert(animal);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    },$completion));
  }

  @Override
  public Object insertAll(final List<AnimalEntity> animals, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // One transaction covers the whole list, so a failure on any element rolls back the rows
    // already written from it; an empty list commits without writing anything.
    return (androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnimalEntity.insert(animals);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    },$completion));
  }

  /**
   * Resolves to the count of rows whose id equals the argument; that count is 0 when none match or
   * when id is null, because id = NULL is never true in SQL.
   */
  @Override
  public Object updateAllFields(final String id, final String identification, final String species,
      final String sex, final String age, final String ageUnit, final String ageValue,
      final String birthDate, final String image, final String nationalCode,
      final boolean isAllowEdit, final kotlin.coroutines.Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. The release in the finally block below
        // returns it, so release must run even when the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updateAllQuery.acquire();
        int _argIndex = 1;
        // Strings are null-checked before binding here, as in the insertion adapter, so a null
        // argument writes SQL NULL into that column.
        if (identification == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, identification);
        }
        _argIndex = 2;
        if (species == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, species);
        }
        _argIndex = 3;
        if (sex == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sex);
        }
        _argIndex = 4;
        if (age == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, age);
        }
        _argIndex = 5;
        if (ageUnit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ageUnit);
        }
        _argIndex = 6;
        if (ageValue == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ageValue);
        }
        _argIndex = 7;
        if (birthDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, birthDate);
        }
        _argIndex = 8;
        if (image == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, image);
        }
        _argIndex = 9;
        // isAllowEdit is a primitive, so unlike insert this path can never store NULL; true binds
        // 1 and false binds 0.
        final int _tmp = isAllowEdit ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The statement names birth_date at both position 7 and position 10, so birthDate is bound
        // again here and both assignments write the same value.
        _argIndex = 10;
        if (birthDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, birthDate);
        }
        _argIndex = 11;
        if (nationalCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nationalCode);
        }
        // id goes last because its placeholder sits in the WHERE clause at the end of the SQL.
        _argIndex = 12;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // All binding is done before the transaction starts. endTransaction commits only because
        // setTransactionSuccessful was reached; if executeUpdateDelete throws, the change is
        // rolled back.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __updateAllQuery.release(_stmt);
        }
      }
    },$completion);
  }

  /**
   * Follows the same acquire, bind, transaction and release flow as updateAllFields but sets only
   * four columns. It resolves to the number of rows matched by id.
   */
  @Override
  public Object updateEditableFields(final String id, final String birthDate, final String image,
      final String nationalCode, final boolean isAllowEdit, final kotlin.coroutines.Continuation<? super Integer> $completion) {
    return (androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updateEditableQuery.acquire();
        int _argIndex = 1;
        // allow_edit is bound first here, not ninth as in updateAllFields, because indexes follow
        // this statement's own placeholder order.
        final int _tmp = isAllowEdit ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (birthDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, birthDate);
        }
        _argIndex = 3;
        if (image == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, image);
        }
        _argIndex = 4;
        if (nationalCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nationalCode);
        }
        _argIndex = 5;
        // A null id binds NULL, which matches no row, so the call resolves to 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __updateEditableQuery.release(_stmt);
        }
      }
    },$completion));
  }

  /**
   * Resolves to Unit and ignores the count returned by executeUpdateDelete. A null herdId deletes
   * nothing because herd_id = NULL is never true, so rows without a herd are kept.
   */
  @Override
  public Object deleteByHerdId(final String herdId, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return (androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByHerdIdQuery.acquire();
        int _argIndex = 1;
        if (herdId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, herdId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteByHerdIdQuery.release(_stmt);
        }
      }
    },$completion));
  }

  /**
   * Resolves to every animal whose herd_id equals the argument. The false flag runs it as a plain
   * read, and the CancellationSignal lets Room stop the work if the calling coroutine is
   * cancelled.
   */
  @Override
  public Object findByHerdId(final String herdId,
      final kotlin.coroutines.Continuation<? super List<AnimalEntity>> $completion) {
    final String _sql = "SELECT * FROM animal WHERE herd_id = ?";
    // The query comes from Room's pool sized for one argument and is bound on the calling thread,
    // before the callable runs. The finally block inside the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (herdId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, herdId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return (androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnimalEntity>>() {
      @Override
      public List<AnimalEntity> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal passed to
        // DBUtil.query, and it is closed in the finally block.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if any of the twelve columns is missing, so a schema mismatch fails here rather
          // than partway through a row.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identification");
          final int _cursorIndexOfSpecies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAgeUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_unit");
          final int _cursorIndexOfAgeValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_value");
          final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
          final int _cursorIndexOfHerdId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "herd_id");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          // Capacity comes from the row count. When no row matches, the loop never runs and the
          // result is an empty list, not null.
          final List<AnimalEntity> _result = new ArrayList<AnimalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimalEntity _item;
            final String _tmpId;
            // Each column is checked with isNull first, so SQL NULL becomes Java null rather than
            // a default value such as an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdentification;
            if (_cursor.isNull(_cursorIndexOfIdentification)) {
              _tmpIdentification = null;
            } else {
              _tmpIdentification = _cursor.getString(_cursorIndexOfIdentification);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpAgeUnit;
            if (_cursor.isNull(_cursorIndexOfAgeUnit)) {
              _tmpAgeUnit = null;
            } else {
              _tmpAgeUnit = _cursor.getString(_cursorIndexOfAgeUnit);
            }
            final String _tmpAgeValue;
            if (_cursor.isNull(_cursorIndexOfAgeValue)) {
              _tmpAgeValue = null;
            } else {
              _tmpAgeValue = _cursor.getString(_cursorIndexOfAgeValue);
            }
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final String _tmpHerdId;
            if (_cursor.isNull(_cursorIndexOfHerdId)) {
              _tmpHerdId = null;
            } else {
              _tmpHerdId = _cursor.getString(_cursorIndexOfHerdId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Boolean _tmpAllowEdit;
            final Integer _tmp;
            // allow_edit is read as an integer and kept null when the column is NULL, so a missing
            // flag is not mistaken for false.
            if (_cursor.isNull(_cursorIndexOfAllowEdit)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowEdit);
            }
            if (_tmp == null) {
              _tmpAllowEdit = null;
            } else {
              // Any nonzero value reads as true: a stored 1 gives true, a stored 0 gives false,
              // and a stored 2 would also give true.
              _tmpAllowEdit = _tmp != 0;
            }
            // Arguments follow the order of AnimalEntity's constructor: id, identification,
            // species, sex, age, age unit, age value, birth date, herd id, national code, image
            // and allow edit.
            _item = new AnimalEntity(_tmpId,_tmpIdentification,_tmpSpecies,_tmpSex,_tmpAge,_tmpAgeUnit,_tmpAgeValue,_tmpBirthDate,_tmpHerdId,_tmpNationalCode,_tmpImage,_tmpAllowEdit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the pooled query
          // returned; _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    },$completion));
  }

  /**
   * Builds the same entity as findByHerdId, but LIMIT 1 means at most one row is read. No match,
   * or a null id, resolves to null.
   */
  @Override
  public Object findById(final String id, final kotlin.coroutines.Continuation<? super AnimalEntity> $completion) {
    final String _sql = "SELECT * FROM animal WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return (androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnimalEntity>() {
      @Override
      public AnimalEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identification");
          final int _cursorIndexOfSpecies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAgeUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_unit");
          final int _cursorIndexOfAgeValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_value");
          final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
          final int _cursorIndexOfHerdId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "herd_id");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final AnimalEntity _result;
          // moveToFirst is false on an empty cursor, which sends control to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdentification;
            if (_cursor.isNull(_cursorIndexOfIdentification)) {
              _tmpIdentification = null;
            } else {
              _tmpIdentification = _cursor.getString(_cursorIndexOfIdentification);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpAgeUnit;
            if (_cursor.isNull(_cursorIndexOfAgeUnit)) {
              _tmpAgeUnit = null;
            } else {
              _tmpAgeUnit = _cursor.getString(_cursorIndexOfAgeUnit);
            }
            final String _tmpAgeValue;
            if (_cursor.isNull(_cursorIndexOfAgeValue)) {
              _tmpAgeValue = null;
            } else {
              _tmpAgeValue = _cursor.getString(_cursorIndexOfAgeValue);
            }
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final String _tmpHerdId;
            if (_cursor.isNull(_cursorIndexOfHerdId)) {
              _tmpHerdId = null;
            } else {
              _tmpHerdId = _cursor.getString(_cursorIndexOfHerdId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
            // Mapping per column matches findByHerdId, including the three-state allow_edit.
            _result = new AnimalEntity(_tmpId,_tmpIdentification,_tmpSpecies,_tmpSex,_tmpAge,_tmpAgeUnit,_tmpAgeValue,_tmpBirthDate,_tmpHerdId,_tmpNationalCode,_tmpImage,_tmpAllowEdit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup matches findByHerdId: the cursor is closed and the pooled query released on
          // both the success and the failure paths.
          _cursor.close();
          _statement.release();
        }
      }
    },$completion));
  }

  /**
   * Maps the row like findById but filters on national_code. With no ORDER BY, if several rows
   * share a code, LIMIT 1 returns whichever row SQLite reads first.
   */
  @Override
  public Object findByNationalCode(final String nationalCode,
      final kotlin.coroutines.Continuation<? super AnimalEntity> $completion) {
    final String _sql = "SELECT * FROM animal WHERE national_code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and national_code = NULL matches nothing, so animals with no code
    // cannot be found this way and the call resolves to null.
    if (nationalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nationalCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return (androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnimalEntity>() {
      @Override
      public AnimalEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdentification = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identification");
          final int _cursorIndexOfSpecies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "species");
          final int _cursorIndexOfSex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAgeUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_unit");
          final int _cursorIndexOfAgeValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "age_value");
          final int _cursorIndexOfBirthDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
          final int _cursorIndexOfHerdId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "herd_id");
          final int _cursorIndexOfNationalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "national_code");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAllowEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "allow_edit");
          final AnimalEntity _result;
          // An empty cursor leaves _result null, and that null is what the caller gets back.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIdentification;
            if (_cursor.isNull(_cursorIndexOfIdentification)) {
              _tmpIdentification = null;
            } else {
              _tmpIdentification = _cursor.getString(_cursorIndexOfIdentification);
            }
            final String _tmpSpecies;
            if (_cursor.isNull(_cursorIndexOfSpecies)) {
              _tmpSpecies = null;
            } else {
              _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpAgeUnit;
            if (_cursor.isNull(_cursorIndexOfAgeUnit)) {
              _tmpAgeUnit = null;
            } else {
              _tmpAgeUnit = _cursor.getString(_cursorIndexOfAgeUnit);
            }
            final String _tmpAgeValue;
            if (_cursor.isNull(_cursorIndexOfAgeValue)) {
              _tmpAgeValue = null;
            } else {
              _tmpAgeValue = _cursor.getString(_cursorIndexOfAgeValue);
            }
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            final String _tmpHerdId;
            if (_cursor.isNull(_cursorIndexOfHerdId)) {
              _tmpHerdId = null;
            } else {
              _tmpHerdId = _cursor.getString(_cursorIndexOfHerdId);
            }
            final String _tmpNationalCode;
            if (_cursor.isNull(_cursorIndexOfNationalCode)) {
              _tmpNationalCode = null;
            } else {
              _tmpNationalCode = _cursor.getString(_cursorIndexOfNationalCode);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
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
            // Same constructor order as the other two finders, so changing AnimalEntity's
            // parameters means updating all three mappings.
            _result = new AnimalEntity(_tmpId,_tmpIdentification,_tmpSpecies,_tmpSex,_tmpAge,_tmpAgeUnit,_tmpAgeValue,_tmpBirthDate,_tmpHerdId,_tmpNationalCode,_tmpImage,_tmpAllowEdit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    },$completion));
  }
}
