package com.elteren.aim.data.local;

import android.content.Context;

import h.u.l_2;
import h.u.n_2;

import app.data.dao.AnimalDao;
import com.elteren.aim.data.local.dao.AnimalDao_Impl;
import app.data.dao.EventDao;
import com.elteren.aim.data.local.dao.EventDao_Impl;
import app.data.dao.HerdDao;
import com.elteren.aim.data.local.dao.HerdDao_Impl;
import app.data.dao.LocationDao;
import com.elteren.aim.data.local.dao.LocationDao_Impl;
import app.data.dao.ReferenceDataDao;
import com.elteren.aim.data.local.dao.ReferenceDataDao_Impl;
import app.data.dao.UserDao;
import com.elteren.aim.data.local.dao.UserDao_Impl;
import app.data.dao.UserReportDao;
import com.elteren.aim.data.local.dao.UserReportDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database class with one lazily created DAO per interface. It holds the schema for sixteen
 * tables, a check of that schema against an existing file, and a routine that empties every table.
 */
public final class AimDatabase_Impl extends AimDatabase {

  /**
   * The DAO fields are volatile so that the unsynchronized first check in each accessor sees a
   * fully built instance that another thread published.
   */
  public volatile UserDao _userDao;
  public volatile HerdDao _herdDao;
  public volatile AnimalDao _animalDao;
  public volatile LocationDao _locationDao;
  public volatile UserReportDao _userReportDao;
  public volatile EventDao _eventDao;
  public volatile ReferenceDataDao _referenceDataDao;

  @Override
  public h.w.a.c f(h.u.g config) {
    // The 11 passed here goes with the two hash strings that close this call. The first of those
    // strings is the same value that is written into room_master_table below, so a change to any
    // table needs all of these kept in step.
    final n_2 _openCallback = new n_2(config, new n_2.a(11) {
      @Override
      public void a(h.w.a.b _db) {
        // Every CREATE uses IF NOT EXISTS, so running this block against a file that already has
        // some of the tables adds only the missing ones and does not fail.
        _db.F("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `token` TEXT NOT NULL, `langId` TEXT NOT NULL, `client_code` TEXT NOT NULL, `allow_edit` INTEGER, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `herd` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location_id` TEXT NOT NULL, `location_label` TEXT NOT NULL, `id_type` TEXT, `id_number` TEXT NOT NULL, `nik` TEXT NOT NULL, `email` TEXT NOT NULL, `animal_qty` TEXT NOT NULL, `allow_edit` INTEGER, `id_user_location` INTEGER, `national_code` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `animal` (`id` TEXT NOT NULL, `identification` TEXT NOT NULL, `species` TEXT NOT NULL, `sex` TEXT NOT NULL, `age` TEXT NOT NULL, `age_unit` TEXT NOT NULL, `age_value` TEXT NOT NULL, `birth_date` TEXT, `herd_id` TEXT NOT NULL, `national_code` TEXT NOT NULL, `image` TEXT, `allow_edit` INTEGER, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `user_report` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `herd_report` (`id` TEXT NOT NULL, `rCode` TEXT NOT NULL, `herdId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // uid is an AUTOINCREMENT INTEGER PRIMARY KEY without NOT NULL. The validator therefore
        // expects its not-null flag to be false.
        _db.F("CREATE TABLE IF NOT EXISTS `user_location` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT NOT NULL)");
        _db.F("CREATE TABLE IF NOT EXISTS `location` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        _db.F("CREATE TABLE IF NOT EXISTS `species` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `breed` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `speciesId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `disease` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `drug` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `dose_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `procedure` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS `sign` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // event also keys on an AUTOINCREMENT uid. Rows deleted later do not free their ids for
        // reuse, because SQLite keeps the highest id ever issued.
        _db.F("CREATE TABLE IF NOT EXISTS `event` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `date` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL)");
        _db.F("CREATE TABLE IF NOT EXISTS `content` (`pageId` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`pageId`))");
        _db.F("CREATE TABLE IF NOT EXISTS `vaccination_program` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row under the fixed id 42. INSERT OR REPLACE overwrites that
        // row instead of adding a second one when this block runs again.
        _db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string must equal the first hash passed after the callback above. If only one
        // of them changes, the stored value and the expected value stop matching.
        _db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9883882eeaff8825d23822798f092ff1')");
      }

      // Compares every table found in the database with the schema the entities expect.
      @Override
      public n_2.b b(h.w.a.b _db) {
        // The map is sized to the column count: 8 here, 13 for herd, 12 for animal. Each entry
        // gives the column name, its type, whether it is NOT NULL, and its place in the primary
        // key (1 for the key column, 0 for the rest).
        final HashMap<String, h.u.u.c.a> _columnsUser = new HashMap<String, h.u.u.c.a>(8);
        _columnsUser.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new h.u.u.c.a("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("phone", new h.u.u.c.a("phone", "TEXT", true, 0, null, 1));
        _columnsUser.put("token", new h.u.u.c.a("token", "TEXT", true, 0, null, 1));
        _columnsUser.put("langId", new h.u.u.c.a("langId", "TEXT", true, 0, null, 1));
        _columnsUser.put("client_code", new h.u.u.c.a("client_code", "TEXT", true, 0, null, 1));
        // allow_edit is the only nullable column in user, which matches the DDL where it has no
        // NOT NULL.
        _columnsUser.put("allow_edit", new h.u.u.c.a("allow_edit", "INTEGER", false, 0, null, 1));
        // Foreign keys and indices are expected to be empty. An existing table that has either one
        // does not compare equal and fails the check.
        final HashSet<h.u.u.c.b> _foreignKeysUser = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesUser = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoUser = new h.u.u.c("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final h.u.u.c _existingUser = h.u.u.c.a(_db, "user");
        // Equality covers the columns, foreign keys and indices built above. A single extra,
        // missing or retyped column in the file is enough to fail.
        if (!_infoUser.equals(_existingUser)) {
          // The failure message includes both the expected and the found description, so the
          // mismatch can be read straight from it.
          return new n_2.b(false, "user(com.elteren.aim.data.local.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, h.u.u.c.a> _columnsHerd = new HashMap<String, h.u.u.c.a>(13);
        _columnsHerd.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsHerd.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        _columnsHerd.put("location_id", new h.u.u.c.a("location_id", "TEXT", true, 0, null, 1));
        _columnsHerd.put("location_label", new h.u.u.c.a("location_label", "TEXT", true, 0, null, 1));
        // id_type, allow_edit, id_user_location, national_code and address are the nullable herd
        // columns, the same five that lack NOT NULL in the herd DDL.
        _columnsHerd.put("id_type", new h.u.u.c.a("id_type", "TEXT", false, 0, null, 1));
        _columnsHerd.put("id_number", new h.u.u.c.a("id_number", "TEXT", true, 0, null, 1));
        _columnsHerd.put("nik", new h.u.u.c.a("nik", "TEXT", true, 0, null, 1));
        _columnsHerd.put("email", new h.u.u.c.a("email", "TEXT", true, 0, null, 1));
        _columnsHerd.put("animal_qty", new h.u.u.c.a("animal_qty", "TEXT", true, 0, null, 1));
        _columnsHerd.put("allow_edit", new h.u.u.c.a("allow_edit", "INTEGER", false, 0, null, 1));
        _columnsHerd.put("id_user_location", new h.u.u.c.a("id_user_location", "INTEGER", false, 0, null, 1));
        _columnsHerd.put("national_code", new h.u.u.c.a("national_code", "TEXT", false, 0, null, 1));
        _columnsHerd.put("address", new h.u.u.c.a("address", "TEXT", false, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysHerd = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesHerd = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoHerd = new h.u.u.c("herd", _columnsHerd, _foreignKeysHerd, _indicesHerd);
        final h.u.u.c _existingHerd = h.u.u.c.a(_db, "herd");
        if (!_infoHerd.equals(_existingHerd)) {
          return new n_2.b(false, "herd(com.elteren.aim.data.local.entity.HerdEntity).\n"
                  + " Expected:\n" + _infoHerd + "\n"
                  + " Found:\n" + _existingHerd);
        }
        final HashMap<String, h.u.u.c.a> _columnsAnimal = new HashMap<String, h.u.u.c.a>(12);
        _columnsAnimal.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsAnimal.put("identification", new h.u.u.c.a("identification", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("species", new h.u.u.c.a("species", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("sex", new h.u.u.c.a("sex", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age", new h.u.u.c.a("age", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age_unit", new h.u.u.c.a("age_unit", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("age_value", new h.u.u.c.a("age_value", "TEXT", true, 0, null, 1));
        // In animal only birth_date, image and allow_edit may be null. national_code is NOT NULL
        // here, unlike in herd.
        _columnsAnimal.put("birth_date", new h.u.u.c.a("birth_date", "TEXT", false, 0, null, 1));
        _columnsAnimal.put("herd_id", new h.u.u.c.a("herd_id", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("national_code", new h.u.u.c.a("national_code", "TEXT", true, 0, null, 1));
        _columnsAnimal.put("image", new h.u.u.c.a("image", "TEXT", false, 0, null, 1));
        _columnsAnimal.put("allow_edit", new h.u.u.c.a("allow_edit", "INTEGER", false, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysAnimal = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesAnimal = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoAnimal = new h.u.u.c("animal", _columnsAnimal, _foreignKeysAnimal, _indicesAnimal);
        final h.u.u.c _existingAnimal = h.u.u.c.a(_db, "animal");
        if (!_infoAnimal.equals(_existingAnimal)) {
          return new n_2.b(false, "animal(com.elteren.aim.data.local.entity.AnimalEntity).\n"
                  + " Expected:\n" + _infoAnimal + "\n"
                  + " Found:\n" + _existingAnimal);
        }
        final HashMap<String, h.u.u.c.a> _columnsUserReport = new HashMap<String, h.u.u.c.a>(3);
        _columnsUserReport.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsUserReport.put("title", new h.u.u.c.a("title", "TEXT", true, 0, null, 1));
        _columnsUserReport.put("description", new h.u.u.c.a("description", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysUserReport = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesUserReport = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoUserReport = new h.u.u.c("user_report", _columnsUserReport, _foreignKeysUserReport, _indicesUserReport);
        final h.u.u.c _existingUserReport = h.u.u.c.a(_db, "user_report");
        if (!_infoUserReport.equals(_existingUserReport)) {
          return new n_2.b(false, "user_report(com.elteren.aim.data.local.entity.UserReportEntity).\n"
                  + " Expected:\n" + _infoUserReport + "\n"
                  + " Found:\n" + _existingUserReport);
        }
        final HashMap<String, h.u.u.c.a> _columnsHerdReport = new HashMap<String, h.u.u.c.a>(3);
        _columnsHerdReport.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsHerdReport.put("rCode", new h.u.u.c.a("rCode", "TEXT", true, 0, null, 1));
        _columnsHerdReport.put("herdId", new h.u.u.c.a("herdId", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysHerdReport = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesHerdReport = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoHerdReport = new h.u.u.c("herd_report", _columnsHerdReport, _foreignKeysHerdReport, _indicesHerdReport);
        final h.u.u.c _existingHerdReport = h.u.u.c.a(_db, "herd_report");
        if (!_infoHerdReport.equals(_existingHerdReport)) {
          return new n_2.b(false, "herd_report(com.elteren.aim.data.local.entity.HerdReportEntity).\n"
                  + " Expected:\n" + _infoHerdReport + "\n"
                  + " Found:\n" + _existingHerdReport);
        }
        final HashMap<String, h.u.u.c.a> _columnsUserLocation = new HashMap<String, h.u.u.c.a>(2);
        // The not-null flag is false even though uid is the primary key, which mirrors the DDL
        // that does not declare it NOT NULL.
        _columnsUserLocation.put("uid", new h.u.u.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsUserLocation.put("description", new h.u.u.c.a("description", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysUserLocation = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesUserLocation = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoUserLocation = new h.u.u.c("user_location", _columnsUserLocation, _foreignKeysUserLocation, _indicesUserLocation);
        final h.u.u.c _existingUserLocation = h.u.u.c.a(_db, "user_location");
        if (!_infoUserLocation.equals(_existingUserLocation)) {
          return new n_2.b(false, "user_location(com.elteren.aim.data.local.entity.UserLocationEntity).\n"
                  + " Expected:\n" + _infoUserLocation + "\n"
                  + " Found:\n" + _existingUserLocation);
        }
        final HashMap<String, h.u.u.c.a> _columnsLocation = new HashMap<String, h.u.u.c.a>(2);
        _columnsLocation.put("code", new h.u.u.c.a("code", "TEXT", true, 1, null, 1));
        _columnsLocation.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysLocation = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesLocation = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoLocation = new h.u.u.c("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final h.u.u.c _existingLocation = h.u.u.c.a(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new n_2.b(false, "location(com.elteren.aim.data.local.entity.LocationEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        final HashMap<String, h.u.u.c.a> _columnsSpecies = new HashMap<String, h.u.u.c.a>(2);
        _columnsSpecies.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsSpecies.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysSpecies = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesSpecies = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoSpecies = new h.u.u.c("species", _columnsSpecies, _foreignKeysSpecies, _indicesSpecies);
        final h.u.u.c _existingSpecies = h.u.u.c.a(_db, "species");
        if (!_infoSpecies.equals(_existingSpecies)) {
          return new n_2.b(false, "species(com.elteren.aim.data.local.entity.SpeciesEntity).\n"
                  + " Expected:\n" + _infoSpecies + "\n"
                  + " Found:\n" + _existingSpecies);
        }
        final HashMap<String, h.u.u.c.a> _columnsBreed = new HashMap<String, h.u.u.c.a>(3);
        _columnsBreed.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsBreed.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        _columnsBreed.put("speciesId", new h.u.u.c.a("speciesId", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysBreed = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesBreed = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoBreed = new h.u.u.c("breed", _columnsBreed, _foreignKeysBreed, _indicesBreed);
        final h.u.u.c _existingBreed = h.u.u.c.a(_db, "breed");
        if (!_infoBreed.equals(_existingBreed)) {
          return new n_2.b(false, "breed(com.elteren.aim.data.local.entity.BreedEntity).\n"
                  + " Expected:\n" + _infoBreed + "\n"
                  + " Found:\n" + _existingBreed);
        }
        final HashMap<String, h.u.u.c.a> _columnsDisease = new HashMap<String, h.u.u.c.a>(2);
        _columnsDisease.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsDisease.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysDisease = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesDisease = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoDisease = new h.u.u.c("disease", _columnsDisease, _foreignKeysDisease, _indicesDisease);
        final h.u.u.c _existingDisease = h.u.u.c.a(_db, "disease");
        if (!_infoDisease.equals(_existingDisease)) {
          return new n_2.b(false, "disease(com.elteren.aim.data.local.entity.DiseaseEntity).\n"
                  + " Expected:\n" + _infoDisease + "\n"
                  + " Found:\n" + _existingDisease);
        }
        final HashMap<String, h.u.u.c.a> _columnsDrug = new HashMap<String, h.u.u.c.a>(3);
        _columnsDrug.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsDrug.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        _columnsDrug.put("dose_unit", new h.u.u.c.a("dose_unit", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysDrug = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesDrug = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoDrug = new h.u.u.c("drug", _columnsDrug, _foreignKeysDrug, _indicesDrug);
        final h.u.u.c _existingDrug = h.u.u.c.a(_db, "drug");
        if (!_infoDrug.equals(_existingDrug)) {
          return new n_2.b(false, "drug(com.elteren.aim.data.local.entity.DrugEntity).\n"
                  + " Expected:\n" + _infoDrug + "\n"
                  + " Found:\n" + _existingDrug);
        }
        final HashMap<String, h.u.u.c.a> _columnsProcedure = new HashMap<String, h.u.u.c.a>(2);
        _columnsProcedure.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsProcedure.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysProcedure = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesProcedure = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoProcedure = new h.u.u.c("procedure", _columnsProcedure, _foreignKeysProcedure, _indicesProcedure);
        final h.u.u.c _existingProcedure = h.u.u.c.a(_db, "procedure");
        if (!_infoProcedure.equals(_existingProcedure)) {
          return new n_2.b(false, "procedure(com.elteren.aim.data.local.entity.ProcedureEntity).\n"
                  + " Expected:\n" + _infoProcedure + "\n"
                  + " Found:\n" + _existingProcedure);
        }
        final HashMap<String, h.u.u.c.a> _columnsSign = new HashMap<String, h.u.u.c.a>(2);
        _columnsSign.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsSign.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysSign = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesSign = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoSign = new h.u.u.c("sign", _columnsSign, _foreignKeysSign, _indicesSign);
        final h.u.u.c _existingSign = h.u.u.c.a(_db, "sign");
        if (!_infoSign.equals(_existingSign)) {
          return new n_2.b(false, "sign(com.elteren.aim.data.local.entity.SignEntity).\n"
                  + " Expected:\n" + _infoSign + "\n"
                  + " Found:\n" + _existingSign);
        }
        final HashMap<String, h.u.u.c.a> _columnsEvent = new HashMap<String, h.u.u.c.a>(5);
        // Same pattern as user_location: the AUTOINCREMENT key is flagged nullable and is the
        // first and only key column.
        _columnsEvent.put("uid", new h.u.u.c.a("uid", "INTEGER", false, 1, null, 1));
        _columnsEvent.put("label", new h.u.u.c.a("label", "TEXT", true, 0, null, 1));
        _columnsEvent.put("date", new h.u.u.c.a("date", "TEXT", true, 0, null, 1));
        _columnsEvent.put("value", new h.u.u.c.a("value", "TEXT", true, 0, null, 1));
        _columnsEvent.put("type", new h.u.u.c.a("type", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysEvent = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesEvent = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoEvent = new h.u.u.c("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final h.u.u.c _existingEvent = h.u.u.c.a(_db, "event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new n_2.b(false, "event(com.elteren.aim.data.local.entity.EventEntity).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        final HashMap<String, h.u.u.c.a> _columnsContent = new HashMap<String, h.u.u.c.a>(3);
        // content keys on pageId instead of id. Its primary-key position is 1 as for every other
        // single-column key.
        _columnsContent.put("pageId", new h.u.u.c.a("pageId", "TEXT", true, 1, null, 1));
        _columnsContent.put("title", new h.u.u.c.a("title", "TEXT", true, 0, null, 1));
        _columnsContent.put("value", new h.u.u.c.a("value", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysContent = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesContent = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoContent = new h.u.u.c("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final h.u.u.c _existingContent = h.u.u.c.a(_db, "content");
        if (!_infoContent.equals(_existingContent)) {
          return new n_2.b(false, "content(com.elteren.aim.data.local.entity.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        final HashMap<String, h.u.u.c.a> _columnsVaccinationProgram = new HashMap<String, h.u.u.c.a>(2);
        _columnsVaccinationProgram.put("id", new h.u.u.c.a("id", "TEXT", true, 1, null, 1));
        _columnsVaccinationProgram.put("name", new h.u.u.c.a("name", "TEXT", true, 0, null, 1));
        final HashSet<h.u.u.c.b> _foreignKeysVaccinationProgram = new HashSet<h.u.u.c.b>(0);
        final HashSet<h.u.u.c.d> _indicesVaccinationProgram = new HashSet<h.u.u.c.d>(0);
        final h.u.u.c _infoVaccinationProgram = new h.u.u.c("vaccination_program", _columnsVaccinationProgram, _foreignKeysVaccinationProgram, _indicesVaccinationProgram);
        final h.u.u.c _existingVaccinationProgram = h.u.u.c.a(_db, "vaccination_program");
        if (!_infoVaccinationProgram.equals(_existingVaccinationProgram)) {
          return new n_2.b(false, "vaccination_program(com.elteren.aim.data.local.entity.VaccinationProgramEntity).\n"
                  + " Expected:\n" + _infoVaccinationProgram + "\n"
                  + " Found:\n" + _existingVaccinationProgram);
        }
        // Reached only when all sixteen tables matched.
        return new n_2.b(true, null);
      }
    }, "9883882eeaff8825d23822798f092ff1", "1945887332e0b0f78f954e02505c646e");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context throws before the open helper is created. _name is passed on without any
    // check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The open callback built above goes into the helper together with the context and name.
    return new h.w.a.g.b(_context, _name, _openCallback, false);
  }

  @Override
  public l_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name every table created above. The order here is the same as the CREATE
    // order. A table added to the schema but left out of this list is not included here.
    return new l_2(this, _shadowTablesMap, _viewTables, "user","herd","animal","user_report","herd_report","user_location","location","species","breed","disease","drug","procedure","sign","event","content","vaccination_program");
  }

  @Override
  public void d() {
    // The steps before the try run outside of it, so a failure there skips the finally block.
    super.a();
    final h.w.a.b _db = super.d.q0();
    // Everything inside the try is paired with the call in finally, which runs even when a DELETE
    // throws.
    try {
      super.c();
      // No table declares a foreign key, so the order of these deletes does not matter.
      _db.F("DELETE FROM `user`");
      _db.F("DELETE FROM `herd`");
      _db.F("DELETE FROM `animal`");
      _db.F("DELETE FROM `user_report`");
      _db.F("DELETE FROM `herd_report`");
      // Deleting all rows does not reset AUTOINCREMENT counters, so new uid values in
      // user_location and event continue past the old maximum.
      _db.F("DELETE FROM `user_location`");
      _db.F("DELETE FROM `location`");
      _db.F("DELETE FROM `species`");
      _db.F("DELETE FROM `breed`");
      _db.F("DELETE FROM `disease`");
      _db.F("DELETE FROM `drug`");
      _db.F("DELETE FROM `procedure`");
      _db.F("DELETE FROM `sign`");
      _db.F("DELETE FROM `event`");
      _db.F("DELETE FROM `content`");
      _db.F("DELETE FROM `vaccination_program`");
      // This call comes after the last DELETE, so an exception in any delete skips it.
      super.p();
    } finally {
      super.g();
      _db.w0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when this condition is false, and it runs after the deletion block has
      // ended.
      if (!_db.C0()) {
        _db.F("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> j() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter. A DAO added
    // later needs an entry here too.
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
  public Set<Class<? extends h.u.t.a>> i() {
    // No auto-migration specs exist, so the set is always empty.
    final HashSet<Class<? extends h.u.t.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends h.u.t.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<h.u.t.b> h(Map<Class<? extends h.u.t.a>, h.u.t.a> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations are supplied from here.
    return Arrays.asList(new h.u.t.b[0]);
  }

  /**
   * Each DAO accessor uses double-checked locking. The fast path reads the volatile field without
   * locking, and the synchronized block creates the DAO at most once per database instance.
   */
  @Override
  public AnimalDao animalDao() {
    if (_animalDao != null) {
      return _animalDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and taking the lock.
        if(_animalDao == null) {
          _animalDao = new AnimalDao_Impl(this);
        }
        return _animalDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ReferenceDataDao referenceDataDao() {
    if (_referenceDataDao != null) {
      return _referenceDataDao;
    } else {
      synchronized(this) {
        if(_referenceDataDao == null) {
          _referenceDataDao = new ReferenceDataDao_Impl(this);
        }
        return _referenceDataDao;
      }
    }
  }

  @Override
  public HerdDao herdDao() {
    if (_herdDao != null) {
      return _herdDao;
    } else {
      synchronized(this) {
        if(_herdDao == null) {
          _herdDao = new HerdDao_Impl(this);
        }
        return _herdDao;
      }
    }
  }

  @Override
  public UserReportDao userReportDao() {
    if (_userReportDao != null) {
      return _userReportDao;
    } else {
      synchronized(this) {
        if(_userReportDao == null) {
          _userReportDao = new UserReportDao_Impl(this);
        }
        return _userReportDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
