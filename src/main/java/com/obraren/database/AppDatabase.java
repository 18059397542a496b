/*
 * Room database over the CityInfo and CacheEntry entities at schema version 2, with no schema
 * export. Room's generated subclass supplies both DAO getters.
 */
package com.obraren.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obraren.database.bean.CityInfo;

import unnamed.CacheEntry;
import unnamed.CacheEntryDao;
import unnamed.CityInfoDao;

@Database(entities = {CityInfo.class, CacheEntry.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CacheEntryDao getInfoDao();
    public abstract CityInfoDao getCityDao();
}
