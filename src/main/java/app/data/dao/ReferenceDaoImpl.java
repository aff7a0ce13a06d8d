/*
 * Stores and searches seven reference tables through coroutine-style Room calls: breed, species,
 * drug, procedure, sign, disease and vaccination_program. The constructor builds one INSERT OR
 * REPLACE adapter per table. Each insert method writes a whole list through its adapter inside a
 * single transaction on Room's transaction dispatcher. Each find method binds a caller-supplied
 * LIKE pattern and a row limit into a pooled query and runs it on the query dispatcher. It then
 * maps every cursor row to an entity by column name and finally closes the cursor and releases the
 * query. The breed search also filters by species id.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.BreedEntity;
import com.elteren.aim.data.local.entity.DiseaseEntity;
import com.elteren.aim.data.local.entity.DrugEntity;
import com.elteren.aim.data.local.entity.ProcedureEntity;
import com.elteren.aim.data.local.entity.SignEntity;
import com.elteren.aim.data.local.entity.SpeciesEntity;
import com.elteren.aim.data.local.entity.VaccinationProgramEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Every field is set once in the constructor and is final. Each adapter is shared by all insert
 * calls on this instance.
 */
public final class ReferenceDaoImpl implements ReferenceDataDao {
    /**
     * All adapters are created from this database, and every insert and find call runs against it.
     */
    public final RoomDatabase db;

    /**
     * Writes breed rows with id, name and speciesId, all bound as strings.
     */
    public final EntityInsertionAdapter<BreedEntity> breedInsertionAdapter;

    public final EntityInsertionAdapter<SpeciesEntity> speciesInsertionAdapter;

    /**
     * Writes drug rows with three string columns, the third stored under the SQL name dose_unit.
     */
    public final EntityInsertionAdapter<DrugEntity> drugInsertionAdapter;

    public final EntityInsertionAdapter<ProcedureEntity> procedureInsertionAdapter;

    public final EntityInsertionAdapter<SignEntity> signInsertionAdapter;

    public final EntityInsertionAdapter<DiseaseEntity> diseaseInsertionAdapter;

    /**
     * Writes rows of the vaccination_program table, whose SQL name uses an underscore unlike the
     * entity class name.
     */
    public final EntityInsertionAdapter<VaccinationProgramEntity> vaccinationProgramInsertionAdapter;

    public ReferenceDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key before
        // inserting. For example, if id is the key, inserting id "b1" twice keeps only the second
        // breed.
        this.breedInsertionAdapter = new EntityInsertionAdapter<BreedEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order in this INSERT fixes the placeholder order used by bind: id 1,
                // name 2, speciesId 3.
                return "INSERT OR REPLACE INTO `breed` (`id`,`name`,`speciesId`) VALUES (?,?,?)";
            }

            // Unlike the numeric uid of events, every column here is bound with bindString,
            // including id. Null fields are bound as SQL NULL because bindString takes a value,
            // not null.
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final BreedEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getSpeciesId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSpeciesId());
                }
            }
        };
        // Species rows carry only id and name, bound as strings in that order.
        this.speciesInsertionAdapter = new EntityInsertionAdapter<SpeciesEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `species` (`id`,`name`) VALUES (?,?)";
            }

            // Same null handling as the breed adapter: a null id or name becomes SQL NULL, not an
            // empty string.
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final SpeciesEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
            }
        };
        // The drug table's third column is named dose_unit in SQL, while the entity exposes it
        // through getDoseUnit. findDrugs reads it back under the same dose_unit name, so both
        // places must change together.
        this.drugInsertionAdapter = new EntityInsertionAdapter<DrugEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `drug` (`id`,`name`,`dose_unit`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final DrugEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // A null dose unit is stored as NULL, and findDrugs turns it back into null.
                if (value.getDoseUnit() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDoseUnit());
                }
            }
        };
        // Procedure rows use the same two-column shape as species: id at placeholder 1, name at
        // placeholder 2.
        this.procedureInsertionAdapter = new EntityInsertionAdapter<ProcedureEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `procedure` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final ProcedureEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
            }
        };
        // Signs use the same id-then-name layout, and a conflicting key replaces the stored sign.
        this.signInsertionAdapter = new EntityInsertionAdapter<SignEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sign` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final SignEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
            }
        };
        // Diseases use the same id-then-name layout as signs and procedures.
        this.diseaseInsertionAdapter = new EntityInsertionAdapter<DiseaseEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `disease` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final DiseaseEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
            }
        };
        // vaccination_program rows hold only id and name. findVaccinationPrograms reads them back
        // under those same column names.
        this.vaccinationProgramInsertionAdapter = new EntityInsertionAdapter<VaccinationProgramEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vaccination_program` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                    final VaccinationProgramEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
            }
        };
    }

    /**
     * Writes a whole list of procedures as one unit of work on Room's transaction dispatcher,
     * which the true flag selects.
     */
    @Override
    public Object insertProcedures(final List<ProcedureEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The begin, mark-successful, end order is required. If setTransactionSuccessful() is skipped, for
                // example because the adapter throws, the end call in finally rolls the batch
                // back.
                db.beginTransaction();
                try {
                    // insert(entities) uses the adapter's statement to bind and execute each
                    // entity in turn. An empty list executes nothing and the transaction commits
                    // with no change. Duplicates in the list are applied in order, so with INSERT
                    // OR REPLACE the last entry with a given key wins.
                    procedureInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Follows the same shape as insertProcedures. All species in the list are written in one
     * transaction, so a failure partway through leaves none of them stored.
     */
    @Override
    public Object insertSpecies(final List<SpeciesEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Species with ids that are already stored replace those rows, so a repeated
                    // import updates names rather than raising a constraint error.
                    speciesInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes a list of drugs, each with its dose_unit, atomically. If one entity fails to bind or
     * insert, endTransaction rolls back the drugs already written in this call.
     */
    @Override
    public Object insertDrugs(final List<DrugEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Each drug's id, name and dose unit are written together in one row, so a
                    // drug stored with a null dose unit keeps its id and name.
                    drugInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes the whole list of vaccination programs in one transaction. A program whose key
     * conflicts with a stored one replaces it instead of failing the batch.
     */
    @Override
    public Object insertVaccinationPrograms(final List<VaccinationProgramEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // For a list of three programs, all three rows are committed together when
                    // setTransactionSuccessful is reached, or none are if an insert throws first.
                    vaccinationProgramInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes a list of diseases inside one transaction, using the shared disease adapter.
     */
    @Override
    public Object insertDiseases(final List<DiseaseEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Duplicate keys within the list are resolved in list order: the later entry
                    // overwrites the earlier one.
                    diseaseInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes a list of signs atomically, with the same rollback behavior as the other list
     * inserts.
     */
    @Override
    public Object insertSigns(final List<SignEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // The signs are written in list order; with INSERT OR REPLACE a later entry
                    // with a key already seen overwrites the earlier one.
                    signInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes breeds in one transaction. Each breed's speciesId must be the same string callers
     * later pass to findBreeds, or that breed will not be found under its species.
     */
    @Override
    public Object insertBreeds(final List<BreedEntity> entities,
            final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // A null speciesId is stored as NULL, and such a breed cannot be returned by
                    // findBreeds, whose equality test on speciesId never matches NULL.
                    breedInsertionAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Searches procedures by name pattern, returning at most limit rows as a list that is empty
     * rather than null when nothing matches.
     */
    @Override
    public Object findProcedures(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<ProcedureEntity>> $completion) {
        // query is bound as the LIKE pattern itself, with no wildcards added, so callers supply
        // them. "%pox%" matches any name containing pox, while "pox" matches only a name equal to
        // it, ignoring ASCII case. The bound limit goes to LIMIT: 0 returns an empty list, and a
        // negative value imposes no upper bound.
        final String _sql = "SELECT * FROM procedure WHERE name LIKE ? LIMIT ?";
        // Two argument slots are filled by index: 1 for the pattern, 2 for the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null query is bound as NULL. name LIKE NULL is never true, so the result is an empty
        // list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // The int limit is widened to long for binding, so a limit of 20 is bound as 20L.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs this as a read outside any explicit transaction. The callable
        // captures the statement already bound above.
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ProcedureEntity>>() {
            @Override
            public List<ProcedureEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    // Indices are resolved by name before any row is read. If the table lacks id
                    // or name, getColumnIndexOrThrow throws here.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The query has no ORDER BY, so the order of the returned rows, and which rows
                    // survive the LIMIT, is whatever SQLite produces.
                    final List<ProcedureEntity> _result = new ArrayList<ProcedureEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProcedureEntity _item;
                        final String _tmpId;
                        // The isNull checks carry NULL columns through as null fields on the
                        // entity.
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
                        // id and name are passed to the entity constructor by position, in that
                        // order.
                        _item = new ProcedureEntity(_tmpId, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes first and then the pooled statement returns to the pool.
                    // Both steps run even if the mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches vaccination programs with the same pattern and limit rules as findProcedures.
     */
    @Override
    public Object findVaccinationPrograms(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<VaccinationProgramEntity>> $completion) {
        // For example, the pattern "%rabies%" with limit 5 returns at most five programs whose
        // name contains rabies.
        final String _sql = "SELECT * FROM vaccination_program WHERE name LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null query again binds NULL and yields an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // The limit goes into the second slot, matching the second ? in the SQL.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<VaccinationProgramEntity>>() {
            @Override
            public List<VaccinationProgramEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<VaccinationProgramEntity> _result = new ArrayList<VaccinationProgramEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VaccinationProgramEntity _item;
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
                        _item = new VaccinationProgramEntity(_tmpId, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches signs by name pattern. The caller supplies both the wildcards and the maximum
     * number of rows.
     */
    @Override
    public Object findSigns(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<SignEntity>> $completion) {
        // The pattern "%" matches every sign whose name is not NULL, so the limit alone caps how
        // many are returned.
        final String _sql = "SELECT * FROM sign WHERE name LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // A limit of 0 leaves the query valid but returns no rows.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SignEntity>>() {
            @Override
            public List<SignEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<SignEntity> _result = new ArrayList<SignEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SignEntity _item;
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
                        _item = new SignEntity(_tmpId, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches diseases by name, using the same binding and cursor handling as the other
     * single-filter searches.
     */
    @Override
    public Object findDiseases(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<DiseaseEntity>> $completion) {
        // LIKE compares ASCII letters without regard to case by default, so "%Flu%" and "%flu%"
        // return the same diseases.
        final String _sql = "SELECT * FROM disease WHERE name LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DiseaseEntity>>() {
            @Override
            public List<DiseaseEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The list is sized from the cursor's row count, which the LIMIT bounds.
                    final List<DiseaseEntity> _result = new ArrayList<DiseaseEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DiseaseEntity _item;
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
                        _item = new DiseaseEntity(_tmpId, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches species by name pattern and maps each row to a SpeciesEntity with id and name.
     */
    @Override
    public Object findSpecies(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<SpeciesEntity>> $completion) {
        // Species ids returned here are the strings that findBreeds expects as its speciesId
        // argument.
        final String _sql = "SELECT * FROM species WHERE name LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SpeciesEntity>>() {
            @Override
            public List<SpeciesEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<SpeciesEntity> _result = new ArrayList<SpeciesEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SpeciesEntity _item;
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
                        _item = new SpeciesEntity(_tmpId, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches breeds within one species. Only rows whose name matches the pattern and whose
     * speciesId equals the given id are returned, at most limit of them.
     */
    @Override
    public Object findBreeds(final String query, final String speciesId, final int limit,
            final kotlin.coroutines.Continuation<? super List<BreedEntity>> $completion) {
        // Both conditions must hold, and speciesId uses =, which does no wildcard matching. With
        // query "%", speciesId "s1" and limit 10, up to ten breeds of species s1 are returned.
        final String _sql = "SELECT * FROM breed WHERE name LIKE ? AND speciesId = ? LIMIT ?";
        // Three slots are filled: pattern 1, species id 2, limit 3. The _argIndex assignments must
        // stay in step with the order of the ? marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // A null speciesId is bound as NULL, and speciesId = NULL is never true. No breeds are
        // returned, even if some rows have a NULL speciesId.
        if (speciesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, speciesId);
        }
        _argIndex = 3;
        // The limit is bound last because LIMIT is the third placeholder in this query.
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<BreedEntity>>() {
            @Override
            public List<BreedEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // speciesId is read back under the same column name the breed adapter writes.
                    final int _cursorIndexOfSpeciesId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speciesId");
                    final List<BreedEntity> _result = new ArrayList<BreedEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BreedEntity _item;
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
                        final String _tmpSpeciesId;
                        if (_cursor.isNull(_cursorIndexOfSpeciesId)) {
                            _tmpSpeciesId = null;
                        } else {
                            _tmpSpeciesId = _cursor.getString(_cursorIndexOfSpeciesId);
                        }
                        // The three values are passed in the constructor order used by the breed
                        // adapter: id, name, speciesId.
                        _item = new BreedEntity(_tmpId, _tmpName, _tmpSpeciesId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Searches drugs by name pattern and reads back the dose unit alongside id and name.
     */
    @Override
    public Object findDrugs(final String query, final int limit,
            final kotlin.coroutines.Continuation<? super List<DrugEntity>> $completion) {
        // The dose unit plays no part in the filter. Only name is matched against the pattern.
        final String _sql = "SELECT * FROM drug WHERE name LIKE ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DrugEntity>>() {
            @Override
            public List<DrugEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The lookup uses the SQL column name dose_unit, not doseUnit. Renaming the
                    // column means changing it here and in the INSERT of drugInsertionAdapter.
                    final int _cursorIndexOfDoseUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dose_unit");
                    final List<DrugEntity> _result = new ArrayList<DrugEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DrugEntity _item;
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
                        final String _tmpDoseUnit;
                        if (_cursor.isNull(_cursorIndexOfDoseUnit)) {
                            _tmpDoseUnit = null;
                        } else {
                            _tmpDoseUnit = _cursor.getString(_cursorIndexOfDoseUnit);
                        }
                        // The dose unit is passed third, matching its position in the drug INSERT.
                        _item = new DrugEntity(_tmpId, _tmpName, _tmpDoseUnit);
                        _result.add(_item);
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
