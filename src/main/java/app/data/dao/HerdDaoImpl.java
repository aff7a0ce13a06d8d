package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.elteren.aim.data.local.entity.HerdEntity;
import com.elteren.aim.data.local.entity.HerdReportEntity;

import h.u.i_2;
import h.u.m_2;
import h.u.o_2;
import h.u.q;
import h.w.a.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HerdDaoImpl implements HerdDao {
  private final m_2 __db;

  private final i_2<HerdEntity> __insertionAdapterOfHerdEntity;

  private final i_2<HerdReportEntity> __insertionAdapterOfHerdReportEntity;

  private final q __preparedStmtOfUpdateAllowEdit;

  private final q __preparedStmtOfUpdateHerd;

  public HerdDaoImpl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHerdEntity = new i_2<HerdEntity>(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a second insert with the same id overwrite the stored row. The column
        // order here must match the bind indices 1 to 13 below.
        return "INSERT OR REPLACE INTO `herd` (`id`,`name`,`location_id`,`location_label`,`id_type`,`id_number`,`nik`,`email`,`animal_qty`,`allow_edit`,`id_user_location`,`national_code`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f statement,
          final HerdEntity entity) {
        // Every nullable field binds through f0 when null and through a typed setter otherwise.
        // That keeps NULL in the column instead of failing on a null value.
        if (entity.getId() == null) {
          statement.f0(1);
        } else {
          statement.H(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.f0(2);
        } else {
          statement.H(2, entity.getName());
        }
        if (entity.getLocationId() == null) {
          statement.f0(3);
        } else {
          statement.H(3, entity.getLocationId());
        }
        if (entity.getLocationLabel() == null) {
          statement.f0(4);
        } else {
          statement.H(4, entity.getLocationLabel());
        }
        if (entity.getIdType() == null) {
          statement.f0(5);
        } else {
          statement.H(5, entity.getIdType());
        }
        if (entity.getIdNumber() == null) {
          statement.f0(6);
        } else {
          statement.H(6, entity.getIdNumber());
        }
        if (entity.getNik() == null) {
          statement.f0(7);
        } else {
          statement.H(7, entity.getNik());
        }
        if (entity.getEmail() == null) {
          statement.f0(8);
        } else {
          statement.H(8, entity.getEmail());
        }
        if (entity.getAnimalQty() == null) {
          statement.f0(9);
        } else {
          statement.H(9, entity.getAnimalQty());
        }
        // The Boolean is stored as 1 or 0, and null stays NULL. The read side turns any nonzero
        // value back into true.
        final Integer _tmp;
        if (entity.getAllowEdit() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAllowEdit() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.f0(10);
        } else {
          statement.K(10, _tmp);
        }
        // The user location is an Integer bound with K, unlike the string columns, which use H.
        if (entity.getUserLocationId() == null) {
          statement.f0(11);
        } else {
          statement.K(11, entity.getUserLocationId());
        }
        if (entity.getNationalCode() == null) {
          statement.f0(12);
        } else {
          statement.H(12, entity.getNationalCode());
        }
        if (entity.getAddress() == null) {
          statement.f0(13);
        } else {
          statement.H(13, entity.getAddress());
        }
      }
    };
    this.__insertionAdapterOfHerdReportEntity = new i_2<HerdReportEntity>(__db) {
      @Override
      public String c() {
        // Replaces a report row with the same id. Lists of reports are written inside one
        // c()/p()/g() block.
        return "INSERT OR REPLACE INTO `herd_report` (`id`,`rCode`,`herdId`) VALUES (?,?,?)";
      }

      @Override
      public void e(final f statement,
          final HerdReportEntity entity) {
        if (entity.getId() == null) {
          statement.f0(1);
        } else {
          statement.H(1, entity.getId());
        }
        if (entity.getRCode() == null) {
          statement.f0(2);
        } else {
          statement.H(2, entity.getRCode());
        }
        if (entity.getHerdId() == null) {
          statement.f0(3);
        } else {
          statement.H(3, entity.getHerdId());
        }
      }
    };
    this.__preparedStmtOfUpdateAllowEdit = new q(__db) {
      @Override
      public String c() {
        // Bind order is allow_edit, then id_type, then id, as set in updateAllowEdit.
        final String _query = "UPDATE herd SET allow_edit = ?, id_type = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHerd = new q(__db) {
      @Override
      public String c() {
        // The placeholder order differs from the method's parameter order: email is 5th and
        // id_type is 6th. updateHerd binds by this SQL order.
        final String _query = "UPDATE herd SET name = ?, location_id = ?, location_label = ?, id_number = ?, email = ?, id_type = ?, animal_qty = ?, nik = ?  WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getHerdsByUserLocation(final int userLocationId, final int offset, final int limit,
      final l.j.d<? super List<HerdEntity>> arg0) {
    // LIMIT comes before OFFSET, so limit goes to index 2 and offset to 3. For example, limit 20
    // and offset 40 return rows 41 to 60.
    final String _sql = "SELECT * FROM herd WHERE id_user_location = ? LIMIT ? OFFSET ?";
    final o_2 _statement = o_2.c(_sql, 3);
    int _argIndex = 1;
    _statement.K(_argIndex, userLocationId);
    _argIndex = 2;
    _statement.K(_argIndex, limit);
    _argIndex = 3;
    _statement.K(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        // The cursor and the statement are both released in the finally block, even if mapping
        // throws.
        final Cursor _cursor = h.u.u.b.a(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * keeps working if the column order changes.
          final int _cursorIndexOfId = h.s.v.d.i(_cursor, "id");
          final int _cursorIndexOfName = h.s.v.d.i(_cursor, "name");
          final int _cursorIndexOfLocationId = h.s.v.d.i(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = h.s.v.d.i(_cursor, "location_label");
          final int _cursorIndexOfIdType = h.s.v.d.i(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = h.s.v.d.i(_cursor, "id_number");
          final int _cursorIndexOfNik = h.s.v.d.i(_cursor, "nik");
          final int _cursorIndexOfEmail = h.s.v.d.i(_cursor, "email");
          final int _cursorIndexOfAnimalQty = h.s.v.d.i(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = h.s.v.d.i(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = h.s.v.d.i(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = h.s.v.d.i(_cursor, "national_code");
          final int _cursorIndexOfAddress = h.s.v.d.i(_cursor, "address");
          // Capacity is taken from the row count, so an empty result gives an empty list, never
          // null.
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
            // NULL stays null, 0 becomes false, and any other integer becomes true.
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
            // The argument order must follow the HerdEntity constructor, not the SQL column order.
            _item = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, arg0);
  }

  @Override
  public Object getAllHerds(final int offset, final int limit,
      final l.j.d<? super List<HerdEntity>> arg0) {
    // Has no filter or ORDER BY. Limit is bound at 1 and offset at 2.
    final String _sql = "SELECT * FROM herd LIMIT ? OFFSET ?";
    final o_2 _statement = o_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.K(_argIndex, limit);
    _argIndex = 2;
    _statement.K(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        final Cursor _cursor = h.u.u.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.s.v.d.i(_cursor, "id");
          final int _cursorIndexOfName = h.s.v.d.i(_cursor, "name");
          final int _cursorIndexOfLocationId = h.s.v.d.i(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = h.s.v.d.i(_cursor, "location_label");
          final int _cursorIndexOfIdType = h.s.v.d.i(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = h.s.v.d.i(_cursor, "id_number");
          final int _cursorIndexOfNik = h.s.v.d.i(_cursor, "nik");
          final int _cursorIndexOfEmail = h.s.v.d.i(_cursor, "email");
          final int _cursorIndexOfAnimalQty = h.s.v.d.i(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = h.s.v.d.i(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = h.s.v.d.i(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = h.s.v.d.i(_cursor, "national_code");
          final int _cursorIndexOfAddress = h.s.v.d.i(_cursor, "address");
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
          _statement.d();
        }
      }
    }, arg0);
  }

  @Override
  public Object getHerdById(final String id,
      final l.j.d<? super HerdEntity> arg1) {
    final String _sql = "SELECT * FROM herd WHERE id = ?";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. `id = NULL` matches nothing, so the result is null.
    if (id == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.H(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<HerdEntity>() {
      @Override
      public HerdEntity call() throws Exception {
        final Cursor _cursor = h.u.u.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.s.v.d.i(_cursor, "id");
          final int _cursorIndexOfName = h.s.v.d.i(_cursor, "name");
          final int _cursorIndexOfLocationId = h.s.v.d.i(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = h.s.v.d.i(_cursor, "location_label");
          final int _cursorIndexOfIdType = h.s.v.d.i(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = h.s.v.d.i(_cursor, "id_number");
          final int _cursorIndexOfNik = h.s.v.d.i(_cursor, "nik");
          final int _cursorIndexOfEmail = h.s.v.d.i(_cursor, "email");
          final int _cursorIndexOfAnimalQty = h.s.v.d.i(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = h.s.v.d.i(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = h.s.v.d.i(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = h.s.v.d.i(_cursor, "national_code");
          final int _cursorIndexOfAddress = h.s.v.d.i(_cursor, "address");
          final HerdEntity _result;
          // Only the first row is read. Any further rows with the same id are ignored.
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
            _result = new HerdEntity(_tmpId,_tmpName,_tmpLocationId,_tmpLocationLabel,_tmpIdType,_tmpIdNumber,_tmpNik,_tmpEmail,_tmpAnimalQty,_tmpAllowEdit,_tmpUserLocationId,_tmpNationalCode,_tmpAddress);
          } else {
            // No matching row yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, arg1);
  }

  @Override
  public Object searchHerdsByName(final String name, final int from, final int limit,
      final l.j.d<? super List<HerdEntity>> arg2) {
    // The name is passed to LIKE unchanged, so any % or _ wildcards must come from the caller. A
    // null name matches no rows.
    final String _sql = "SELECT * FROM herd WHERE name LIKE ? LIMIT ? OFFSET ?";
    final o_2 _statement = o_2.c(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.H(_argIndex, name);
    }
    _argIndex = 2;
    _statement.K(_argIndex, limit);
    _argIndex = 3;
    // The parameter named from is the row offset and is bound last, after limit.
    _statement.K(_argIndex, from);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<HerdEntity>>() {
      @Override
      public List<HerdEntity> call() throws Exception {
        final Cursor _cursor = h.u.u.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.s.v.d.i(_cursor, "id");
          final int _cursorIndexOfName = h.s.v.d.i(_cursor, "name");
          final int _cursorIndexOfLocationId = h.s.v.d.i(_cursor, "location_id");
          final int _cursorIndexOfLocationLabel = h.s.v.d.i(_cursor, "location_label");
          final int _cursorIndexOfIdType = h.s.v.d.i(_cursor, "id_type");
          final int _cursorIndexOfIdNumber = h.s.v.d.i(_cursor, "id_number");
          final int _cursorIndexOfNik = h.s.v.d.i(_cursor, "nik");
          final int _cursorIndexOfEmail = h.s.v.d.i(_cursor, "email");
          final int _cursorIndexOfAnimalQty = h.s.v.d.i(_cursor, "animal_qty");
          final int _cursorIndexOfAllowEdit = h.s.v.d.i(_cursor, "allow_edit");
          final int _cursorIndexOfUserLocationId = h.s.v.d.i(_cursor, "id_user_location");
          final int _cursorIndexOfNationalCode = h.s.v.d.i(_cursor, "national_code");
          final int _cursorIndexOfAddress = h.s.v.d.i(_cursor, "address");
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
          _statement.d();
        }
      }
    }, arg2);
  }

  @Override
  public Object getReportsByHerdId(final String herdId,
      final l.j.d<? super List<HerdReportEntity>> arg1) {
    final String _sql = "SELECT * FROM herd_report WHERE herdId = ?";
    final o_2 _statement = o_2.c(_sql, 1);
    int _argIndex = 1;
    if (herdId == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.H(_argIndex, herdId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.u.f.a(__db, false, _cancellationSignal, new Callable<List<HerdReportEntity>>() {
      @Override
      public List<HerdReportEntity> call() throws Exception {
        final Cursor _cursor = h.u.u.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.s.v.d.i(_cursor, "id");
          final int _cursorIndexOfRCode = h.s.v.d.i(_cursor, "rCode");
          final int _cursorIndexOfHerdId = h.s.v.d.i(_cursor, "herdId");
          // Reports are returned in storage order with no ORDER BY. An unknown herd gives an empty
          // list.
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
            _item = new HerdReportEntity(_tmpId,_tmpRCode,_tmpHerdId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertHerd(final HerdEntity herd,
      final l.j.d<? super l.h_2> arg1) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // The insert runs between c() and p(). If it throws, p() is skipped and g() still runs in
        // finally.
        __db.c();
        try {
          __insertionAdapterOfHerdEntity.g(herd);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateAllowEdit(final String id, final String idType, final boolean allowEdit,
      final l.j.d<? super Integer> arg2) {
    return h.u.f.b(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement taken here is handed back through d() in finally, after g(). Binds must be
        // set before c().
        final f _stmt = __preparedStmtOfUpdateAllowEdit.a();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, matching the insert adapter's encoding.
        final int _tmp = allowEdit ? 1 : 0;
        _stmt.K(_argIndex, _tmp);
        _argIndex = 2;
        if (idType == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, idType);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, id);
        }
        __db.c();
        try {
          // The Integer from S() is returned to the caller unchanged.
          final Integer _result = _stmt.S();
          __db.p();
          return _result;
        } finally {
          __db.g();
          __preparedStmtOfUpdateAllowEdit.d(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object insertHerds(final List<HerdEntity> records,
      final l.j.d<? super l.h_2> arg1) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        __db.c();
        try {
          // The whole list is written within one c()/p()/g() block, so a failure partway reaches
          // g() without p(). An empty list writes nothing.
          __insertionAdapterOfHerdEntity.f(records);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateHerd(final String id, final String name, final String locationId,
      final String locationLabel, final String idNumber, final String idType, final String email,
      final String animalQty, final String nik, final l.j.d<? super l.h_2> arg9) {

    return h.u.f.b(__db, true,new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        // Indices follow the SQL placeholder order, not the parameter order. email goes to 5,
        // idType to 6, and id last at 9.
        final f _stmt = __preparedStmtOfUpdateHerd.a();
        int _argIndex = 1;
        if (name == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, name);
        }
        _argIndex = 2;
        if (locationId == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, locationId);
        }
        _argIndex = 3;
        if (locationLabel == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, locationLabel);
        }
        _argIndex = 4;
        if (idNumber == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, idNumber);
        }
        _argIndex = 5;
        if (email == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, email);
        }
        _argIndex = 6;
        if (idType == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, idType);
        }
        _argIndex = 7;
        if (animalQty == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, animalQty);
        }
        _argIndex = 8;
        if (nik == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, nik);
        }
        _argIndex = 9;
        if (id == null) {
          _stmt.f0(_argIndex);
        } else {
          _stmt.H(_argIndex, id);
        }
        __db.c();
        try {
          // The result of S() is discarded, so an id that matches no row completes silently.
          _stmt.S();
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
          __preparedStmtOfUpdateHerd.d(_stmt);
        }
      }
    }, arg9);
  }

  @Override
  public Object insertHerdReports(final List<HerdReportEntity> reports,
      final l.j.d<? super l.h_2> arg1) {
    return h.u.f.b(__db, true, new Callable<l.h_2>() {
      @Override
      public l.h_2 call() throws Exception {
        __db.c();
        try {
          // Reports sharing an id with stored rows replace them, via the adapter's OR REPLACE.
          __insertionAdapterOfHerdReportEntity.f(reports);
          __db.p();
          return l.h_2.a;
        } finally {
          __db.g();
        }
      }
    }, arg1);
  }
}
