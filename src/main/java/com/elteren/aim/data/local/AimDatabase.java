/*
 * Room database base type that hands out seven data access objects, one each for reference data,
 * herds, user reports, locations, users, animals and events; a concrete subclass supplies every
 * accessor.
 */
package com.elteren.aim.data.local;

import androidx.room.RoomDatabase;

import app.data.dao.AnimalDao;
import app.data.dao.EventDao;
import app.data.dao.HerdDao;
import app.data.dao.LocationDao;
import app.data.dao.ReferenceDataDao;
import app.data.dao.UserDao;
import app.data.dao.UserReportDao;

public abstract class AimDatabase extends RoomDatabase {
    public abstract ReferenceDataDao referenceDataDao();

    public abstract HerdDao herdDao();

    public abstract UserReportDao userReportDao();

    public abstract LocationDao locationDao();

    public abstract UserDao userDao();

    public abstract AnimalDao animalDao();

    public abstract EventDao eventDao();
}
