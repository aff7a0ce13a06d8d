package com.elteren.aim.data.local;

import androidx.room.RoomDatabase;

import app.data.dao.AnimalDao;
import app.shared.core.data.local.dao.AnimalSpeciesDb;
import app.data.dao.EventDao;
import app.data.dao.HerdDao;
import app.data.dao.LocationDao;
import app.data.dao.ReferenceDataDao;
import app.data.dao.UserDao;

/**
 * Room generates the concrete subclass; each abstract getter returns the DAO bound to this one
 * database instance.
 */
public abstract class AimDatabase extends RoomDatabase {
    public abstract ReferenceDataDao animalEventDao();

    public abstract HerdDao speciesDao();

    public abstract AnimalSpeciesDb speciesDb();

    public abstract LocationDao locationDao();

    public abstract UserDao userDao();

    public abstract AnimalDao animalDao();

    public abstract EventDao eventDao();
}
