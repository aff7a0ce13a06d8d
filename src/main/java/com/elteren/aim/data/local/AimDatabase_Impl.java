/*
 * Defines the on-device SQLite schema of sixteen tables for users, herds, animals, reports,
 * locations, reference lists, events and page content, and supplies the DAOs that read and write
 * them. createOpenHelper wraps a delegate in a RoomOpenHelper, which creates the tables in a new
 * file, checks them with onValidateSchema, and records the open database through onOpen. The same
 * sixteen table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding, renaming or removing a table means
 * editing every one of those places together. Each DAO accessor builds its DAO on first use and
 * then returns that same instance to every thread.
 */
package com.elteren.aim.data.local;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.AnimalDao;
import app.data.dao.AnimalDaoImpl;
import app.data.dao.EventDao;
import app.data.dao.EventDaoImpl;
import app.data.dao.HerdDao;
import app.data.dao.HerdDaoImpl;
import app.data.dao.LocationDao;
import app.data.dao.LocationDaoImpl;
import app.data.dao.ReferenceDataDao;
import app.data.dao.ReferenceDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserReportDao;
import app.data.dao.UserReportDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AimDatabase that supplies the open helper, invalidation tracker, table clearing and
 * lazily built DAOs that its superclass declares.
 */
public final class AimDatabase_Impl extends AimDatabase {

  /**
   * Each DAO field stays null until its accessor first runs. The fields are volatile so that a DAO
   * assigned inside a synchronized block is seen fully built by a thread that reads the field
   * without taking the lock.
   */
  public volatile UserDao _userDao;
  public volatile HerdDao _herdDao;
  public volatile AnimalDao _animalDao;
  public volatile LocationDao _locationDao;
  public volatile UserReportDao _userReportDao;
  public volatile EventDao _eventDao;
  public volatile ReferenceDataDao _referenceDataDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The 11 is the schema version that Room compares with the version stored in the file to
    // choose between creating and migrating. The two strings passed after the delegate are the
    // identity hashes that the row in room_master_table is checked against.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In user, only allow_edit may be null. Inserting a null into any of the other columns
        // fails with a NOT NULL constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `token` TEXT NOT NULL, `langId` TEXT NOT NULL, `client_code` TEXT NOT NULL, `allow_edit` INTEGER, PRIMARY KEY(`id`))");
        // In herd, id_type, allow_edit, id_user_location, national_code and address may be null.
        // Although animal_qty reads like a number, it is stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `herd` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location_id` TEXT NOT NULL, `location_label` TEXT NOT NULL, `id_type` TEXT, `id_number` TEXT NOT NULL, `nik` TEXT NOT NULL, `email` TEXT NOT NULL, `animal_qty` TEXT NOT NULL, `allow_edit` INTEGER, `id_user_location` INTEGER, `national_code` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // In animal, only birth_date, image and allow_edit may be null. The age columns are stored
        // as TEXT, as is herd_id, which has no foreign key to herd.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `animal` (`id` TEXT NOT NULL, `identification` TEXT NOT NULL, `species` TEXT NOT NULL, `sex` TEXT NOT NULL, `age` TEXT NOT NULL, `age_unit` TEXT NOT NULL, `age_value` TEXT NOT NULL, `birth_date` TEXT, `herd_id` TEXT NOT NULL, `national_code` TEXT NOT NULL, `image` TEXT, `allow_edit` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_report` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `herd_report` (`id` TEXT NOT NULL, `rCode` TEXT NOT NULL, `herdId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // user_location and event use an INTEGER PRIMARY KEY AUTOINCREMENT column, so SQLite
        // assigns uid when a row is inserted with a null uid. Because this declaration has no NOT
        // NULL, onValidateSchema expects uid with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_location` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `species` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `breed` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `speciesId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disease` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drug` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `dose_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `procedure` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sign` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `date` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`pageId` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`pageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vaccination_program` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity. INSERT OR REPLACE on the fixed id
        // overwrites the one row instead of adding a second, so running this again after a
        // destructive migration leaves exactly one row. The hash written here must equal the first
        // hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9883882eeaff8825d23822798f092ff1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same sixteen tables that createAllTables creates, quoting each name with
        // backticks as that method does. room_master_table is not in the list, because
        // createAllTables rewrites its row afterwards.
        for (String _table : new String[] {"user","herd","animal","user_report","herd_report","user_location","location","species","breed","disease","drug","procedure","sign","event","content","vaccination_program"}) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Callbacks are told after the drops, so they see the emptied schema. mCallbacks is null
        // when none were registered, which the check guards against.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Notifies registered callbacks that the file was newly created. No table work happens
        // here, because the tables come from createAllTables.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // The database is open: Room's invalidation tracker and the DAOs work on it from here on.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the callbacks
        // run, so a callback that queries through this database already finds it open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs. The schema declares no FTS tables,
        // as the empty shadow-table map in createInvalidationTracker shows.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // With no FTS tables, there are no triggers to rebuild after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares every table found in the database with the schema the entities expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, position in the primary key (0 when
        // the column is not part of the key) and default value. Example: id is TEXT, not null, and
        // the first and only key column, while allow_edit is INTEGER, nullable and not in the key.
        // The map size of 8 matches the eight columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsUser.put("langId", new TableInfo.Column("langId", "TEXT", true, 0, null, 1));
        _columnsUser.put("client_code", new TableInfo.Column("client_code", "TEXT", true, 0, null, 1));
        _columnsUser.put("allow_edit", new TableInfo.Column("allow_edit", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the table's actual columns, foreign keys and indices from the open file, so the
        // comparison below is made against what is really stored on disk.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // The check stops at the first table that differs, so later tables are not examined. The
        // message names the table and its entity class and then prints the expected and found
        // descriptions. If, for example, phone were nullable in the file, this branch would return
        // false for user.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.elteren.aim.data.local.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // herd declares thirteen columns, with id as the single key column. The nullable entries
        // here must mirror the columns that createAllTables declares without NOT NULL, or
        // validation fails on a freshly created file.
        final HashMap<String, TableInfo.Column> _columnsHerd = new HashMap<String, TableInfo.Column>(13);
        _columnsHerd.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHerd.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsHerd.put("location_id", new TableInfo.Column("location_id", "TEXT", true, 0, null, 1));
        _columnsHerd.put("location_label", new TableInfo.Column("location_label", "TEXT", true, 0, null, 1));
        _columnsHerd.put("id_type", new TableInfo.Column("id_type", "TEXT", false, 0, null, 1));
        _columnsHerd.put("id_number", new TableInfo.Column("id_number", "TEXT", true, 0, null, 1));
        _columnsHerd.put("nik", new TableInfo.Column("nik", "TEXT", true, 0, null, 1));
        _columnsHerd.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsHerd.put("animal_qty", new TableInfo.Column("animal_qty", "TEXT", true, 0, null, 1));
        _columnsHerd.put("allow_edit", new TableInfo.Column("allow_edit", "INTEGER", false, 0, null, 1));
        _columnsHerd.put("id_user_location", new TableInfo.Column("id_user_location", "INTEGER", false, 0, null, 1));
        _columnsHerd.put("national_code", new TableInfo.Column("national_code", "TEXT", false, 0, null, 1));
        _columnsHerd.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHerd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHerd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHerd = new TableInfo("herd", _columnsHerd, _foreignKeysHerd, _indicesHerd);
        final TableInfo _existingHerd = TableInfo.read(_db, "herd");
        if (!_infoHerd.equals(_existingHerd)) {
          return new RoomOpenHelper.ValidationResult(false, "herd(com.elteren.aim.data.local.entity.HerdEntity).\n"
                  + " Expected:\n" + _infoHerd + "\n"
                  + " Found:\n" + _existingHerd);
        }
        // The twelve animal columns expect TEXT everywhere except allow_edit. birth_date, image
        // and allow_edit are the only columns marked as not requiring a value.
        final HashMap<String, TableInfo.Column> _columnsAnimal = new HashMap<String, TableInfo.Column>(12);
        _columnsAnimal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAnimal.put("identification", new TableInfo.Column("identification", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("species", new TableInfo.Column("species", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age_unit", new TableInfo.Column("age_unit", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age_value", new TableInfo.Column("age_value", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("birth_date", new TableInfo.Column("birth_date", "TEXT", false, 0, null, 1));
        _columnsAnimal.put("herd_id", new TableInfo.Column("herd_id", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("national_code", new TableInfo.Column("national_code", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAnimal.put("allow_edit", new TableInfo.Column("allow_edit", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnimal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimal = new TableInfo("animal", _columnsAnimal, _foreignKeysAnimal, _indicesAnimal);
        final TableInfo _existingAnimal = TableInfo.read(_db, "animal");
        if (!_infoAnimal.equals(_existingAnimal)) {
          return new RoomOpenHelper.ValidationResult(false, "animal(com.elteren.aim.data.local.entity.AnimalEntity).\n"
                  + " Expected:\n" + _infoAnimal + "\n"
                  + " Found:\n" + _existingAnimal);
        }
        // user_report and herd_report each have a TEXT id key and two required TEXT columns, and
        // neither declares foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsUserReport = new HashMap<String, TableInfo.Column>(3);
        _columnsUserReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserReport.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsUserReport.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserReport = new TableInfo("user_report", _columnsUserReport, _foreignKeysUserReport, _indicesUserReport);
        final TableInfo _existingUserReport = TableInfo.read(_db, "user_report");
        if (!_infoUserReport.equals(_existingUserReport)) {
          return new RoomOpenHelper.ValidationResult(false, "user_report(com.elteren.aim.data.local.entity.UserReportEntity).\n"
                  + " Expected:\n" + _infoUserReport + "\n"
                  + " Found:\n" + _existingUserReport);
        }
        final HashMap<String, TableInfo.Column> _columnsHerdReport = new HashMap<String, TableInfo.Column>(3);
        _columnsHerdReport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHerdReport.put("rCode", new TableInfo.Column("rCode", "TEXT", true, 0, null, 1));
        _columnsHerdReport.put("herdId", new TableInfo.Column("herdId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHerdReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHerdReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHerdReport = new TableInfo("herd_report", _columnsHerdReport, _foreignKeysHerdReport, _indicesHerdReport);
        final TableInfo _existingHerdReport = TableInfo.read(_db, "herd_report");
        if (!_infoHerdReport.equals(_existingHerdReport)) {
          return new RoomOpenHelper.ValidationResult(false, "herd_report(com.elteren.aim.data.local.entity.HerdReportEntity).\n"
                  + " Expected:\n" + _infoHerdReport + "\n"
                  + " Found:\n" + _existingHerdReport);
        }
        final HashMap<String, TableInfo.Column> _columnsUserLocation = new HashMap<String, TableInfo.Column>(2);
        // uid is expected as a nullable INTEGER key column, because its CREATE statement omits NOT
        // NULL even though SQLite fills it in automatically.
        _columnsUserLocation.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsUserLocation.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLocation = new TableInfo("user_location", _columnsUserLocation, _foreignKeysUserLocation, _indicesUserLocation);
        final TableInfo _existingUserLocation = TableInfo.read(_db, "user_location");
        if (!_infoUserLocation.equals(_existingUserLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "user_location(com.elteren.aim.data.local.entity.UserLocationEntity).\n"
                  + " Expected:\n" + _infoUserLocation + "\n"
                  + " Found:\n" + _existingUserLocation);
        }
        // location is keyed by code rather than id, so lookups and upserts through its DAO depend
        // on code being unique.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(2);
        _columnsLocation.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(com.elteren.aim.data.local.entity.LocationEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // The reference-list tables species, disease, procedure, sign and vaccination_program
        // share the same two-column shape, id as the key plus a required name. breed adds
        // speciesId and drug adds dose_unit.
        final HashMap<String, TableInfo.Column> _columnsSpecies = new HashMap<String, TableInfo.Column>(2);
        _columnsSpecies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSpecies.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecies = new TableInfo("species", _columnsSpecies, _foreignKeysSpecies, _indicesSpecies);
        final TableInfo _existingSpecies = TableInfo.read(_db, "species");
        if (!_infoSpecies.equals(_existingSpecies)) {
          return new RoomOpenHelper.ValidationResult(false, "species(com.elteren.aim.data.local.entity.SpeciesEntity).\n"
                  + " Expected:\n" + _infoSpecies + "\n"
                  + " Found:\n" + _existingSpecies);
        }
        // breed.speciesId is a required TEXT column with no foreign key declared, so the database
        // does not enforce that the species exists.
        final HashMap<String, TableInfo.Column> _columnsBreed = new HashMap<String, TableInfo.Column>(3);
        _columnsBreed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBreed.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBreed.put("speciesId", new TableInfo.Column("speciesId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreed = new TableInfo("breed", _columnsBreed, _foreignKeysBreed, _indicesBreed);
        final TableInfo _existingBreed = TableInfo.read(_db, "breed");
        if (!_infoBreed.equals(_existingBreed)) {
          return new RoomOpenHelper.ValidationResult(false, "breed(com.elteren.aim.data.local.entity.BreedEntity).\n"
                  + " Expected:\n" + _infoBreed + "\n"
                  + " Found:\n" + _existingBreed);
        }
        final HashMap<String, TableInfo.Column> _columnsDisease = new HashMap<String, TableInfo.Column>(2);
        _columnsDisease.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDisease.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisease = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisease = new TableInfo("disease", _columnsDisease, _foreignKeysDisease, _indicesDisease);
        final TableInfo _existingDisease = TableInfo.read(_db, "disease");
        if (!_infoDisease.equals(_existingDisease)) {
          return new RoomOpenHelper.ValidationResult(false, "disease(com.elteren.aim.data.local.entity.DiseaseEntity).\n"
                  + " Expected:\n" + _infoDisease + "\n"
                  + " Found:\n" + _existingDisease);
        }
        final HashMap<String, TableInfo.Column> _columnsDrug = new HashMap<String, TableInfo.Column>(3);
        _columnsDrug.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDrug.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDrug.put("dose_unit", new TableInfo.Column("dose_unit", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrug = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrug = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrug = new TableInfo("drug", _columnsDrug, _foreignKeysDrug, _indicesDrug);
        final TableInfo _existingDrug = TableInfo.read(_db, "drug");
        if (!_infoDrug.equals(_existingDrug)) {
          return new RoomOpenHelper.ValidationResult(false, "drug(com.elteren.aim.data.local.entity.DrugEntity).\n"
                  + " Expected:\n" + _infoDrug + "\n"
                  + " Found:\n" + _existingDrug);
        }
        final HashMap<String, TableInfo.Column> _columnsProcedure = new HashMap<String, TableInfo.Column>(2);
        _columnsProcedure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProcedure.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcedure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcedure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcedure = new TableInfo("procedure", _columnsProcedure, _foreignKeysProcedure, _indicesProcedure);
        final TableInfo _existingProcedure = TableInfo.read(_db, "procedure");
        if (!_infoProcedure.equals(_existingProcedure)) {
          return new RoomOpenHelper.ValidationResult(false, "procedure(com.elteren.aim.data.local.entity.ProcedureEntity).\n"
                  + " Expected:\n" + _infoProcedure + "\n"
                  + " Found:\n" + _existingProcedure);
        }
        final HashMap<String, TableInfo.Column> _columnsSign = new HashMap<String, TableInfo.Column>(2);
        _columnsSign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSign.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSign = new TableInfo("sign", _columnsSign, _foreignKeysSign, _indicesSign);
        final TableInfo _existingSign = TableInfo.read(_db, "sign");
        if (!_infoSign.equals(_existingSign)) {
          return new RoomOpenHelper.ValidationResult(false, "sign(com.elteren.aim.data.local.entity.SignEntity).\n"
                  + " Expected:\n" + _infoSign + "\n"
                  + " Found:\n" + _existingSign);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(5);
        // event follows the same uid pattern as user_location. All of its other columns, label,
        // date, value and type, are required TEXT.
        _columnsEvent.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsEvent.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsEvent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsEvent.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.elteren.aim.data.local.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // content is keyed by pageId, so each page holds at most one row of title and value.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(3);
        _columnsContent.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 1, null, 1));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsContent.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (!_infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(com.elteren.aim.data.local.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        final HashMap<String, TableInfo.Column> _columnsVaccinationProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsVaccinationProgram.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVaccinationProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVaccinationProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVaccinationProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVaccinationProgram = new TableInfo("vaccination_program", _columnsVaccinationProgram, _foreignKeysVaccinationProgram, _indicesVaccinationProgram);
        final TableInfo _existingVaccinationProgram = TableInfo.read(_db, "vaccination_program");
        if (!_infoVaccinationProgram.equals(_existingVaccinationProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "vaccination_program(com.elteren.aim.data.local.entity.VaccinationProgramEntity).\n"
                  + " Expected:\n" + _infoVaccinationProgram + "\n"
                  + " Found:\n" + _existingVaccinationProgram);
        }
        // Returned only when all sixteen tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9883882eeaff8825d23822798f092ff1", "1945887332e0b0f78f954e02505c646e");
    // The name comes from the configuration unchanged and is handed to the helper builder as is.
    final Context _context = config.context;
    final String _name = config.name;
    // The delegate is already built at this point, but no file has been opened, because the helper
    // created below opens the database only when it is first requested.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory taken from the configuration decides which SupportSQLiteOpenHelper
    // implementation opens the file. The callback passed to it routes create, upgrade and open
    // events to the delegate above.
    return config.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // watches all sixteen tables, so any write to one of them can notify the observers of queries
    // on that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","herd","animal","user_report","herd_report","user_location","location","species","breed","disease","drug","procedure","sign","event","content","vaccination_program");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM below block
    // until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen deletes share one transaction. If any DELETE throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back, so either all tables end up empty or
      // none do.
      super.beginTransaction();
      // No foreign keys are declared, so the order of the deletes does not matter. Deleting rows
      // does not reset SQLite's AUTOINCREMENT counters, so new rows in user_location and event
      // continue from the last uid that was used.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `herd`");
      _db.execSQL("DELETE FROM `animal`");
      _db.execSQL("DELETE FROM `user_report`");
      _db.execSQL("DELETE FROM `herd_report`");
      _db.execSQL("DELETE FROM `user_location`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `species`");
      _db.execSQL("DELETE FROM `breed`");
      _db.execSQL("DELETE FROM `disease`");
      _db.execSQL("DELETE FROM `drug`");
      _db.execSQL("DELETE FROM `procedure`");
      _db.execSQL("DELETE FROM `sign`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `vaccination_program`");
      super.setTransactionSuccessful();
    } finally {
      // Runs after both success and failure. The transaction is ended through the database object
      // rather than through _db, so the change passes through the RoomDatabase transaction
      // methods.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the file is not compacted here, but the deleted rows are gone all the same.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning that none of them depends on a type converter
    // supplied through the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(HerdDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnimalDao.class, Collections.emptyList());
    _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserReportDao.class, Collections.emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReferenceDataDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs are required, so the returned set is always empty.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are contributed here, so moving an older file to version 11 relies
    // on whatever the configuration supplies.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public AnimalDao animalDao() {
    // Double-checked locking. The unlocked read makes later calls cheap, and the second null check
    // inside the lock stops two racing threads from each building a DAO. If threads A and B both
    // see null, A enters the lock and builds the DAO, and B then finds it non-null and returns A's
    // instance.
    if (_animalDao != null) {
      return _animalDao;
    } else {
      synchronized(this) {
        if(_animalDao == null) {
          _animalDao = new AnimalDaoImpl(this);
        }
        return _animalDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    // Same once-only construction as animalDao, applied to the event DAO and passing this database
    // as the DAO's owner.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ReferenceDataDao referenceDataDao() {
    // ReferenceDataDao is served by a ReferenceDaoImpl, which is built once under the same lock
    // and then cached.
    if (_referenceDataDao != null) {
      return _referenceDataDao;
    } else {
      synchronized(this) {
        if(_referenceDataDao == null) {
          _referenceDataDao = new ReferenceDaoImpl(this);
        }
        return _referenceDataDao;
      }
    }
  }

  @Override
  public HerdDao herdDao() {
    // Same lazy pattern for the herd DAO. It locks on this database object, so it competes with
    // the other DAO accessors only while a DAO is first being built.
    if (_herdDao != null) {
      return _herdDao;
    } else {
      synchronized(this) {
        if(_herdDao == null) {
          _herdDao = new HerdDaoImpl(this);
        }
        return _herdDao;
      }
    }
  }

  @Override
  public UserReportDao userReportDao() {
    // Builds the user report DAO on its first call and returns the cached instance on every later
    // call.
    if (_userReportDao != null) {
      return _userReportDao;
    } else {
      synchronized(this) {
        if(_userReportDao == null) {
          _userReportDao = new UserReportDaoImpl(this);
        }
        return _userReportDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked construction for the user DAO, returning one shared instance for the
    // lifetime of this database object.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // The location DAO is built lazily in the same way, so all seven DAO accessors follow one
    // locking rule.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }
}
