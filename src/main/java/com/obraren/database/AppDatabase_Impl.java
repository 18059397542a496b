/*
 * Room-generated implementation of AppDatabase. createOpenHelper builds the SQLite helper whose
 * delegate creates, drops, migrates and validates the two tables for version 2.
 * createInvalidationTracker tells Room which tables to watch for changes. The DAO getters lazily
 * create one DAO per database instance, and clearAllTables empties the stored data off the main
 * thread.
 */
package com.obraren.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.CacheEntryDao;
import unnamed.CacheEntryDaoImpl;
import unnamed.CityInfoDao;
import unnamed.CityInfoDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Created on first use by getInfoDao; volatile so a thread that skips the lock still sees a
    // fully built instance.
    private volatile CacheEntryDao _infoDao;

    private volatile CityInfoDao _cityDao;


    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both statements run in one transaction, so either both take effect or neither does.
            super.beginTransaction();
            _db.execSQL(unnamed.StringDecoder.decode(""));
            _db.execSQL(unnamed.StringDecoder.decode(""));
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, even when a statement throws;
            // without setTransactionSuccessful it rolls back.
            super.endTransaction();
            // The query's cursor is closed at once; only the side effect of running the statement
            // is used.
            _db.query(unnamed.StringDecoder.decode("")).close();
            // Skipped while an enclosing transaction is still open, for example when
            // clearAllTables itself was called inside one, since endTransaction above then only
            // ends the nested level.
            if (!_db.inTransaction()) {
                _db.execSQL(unnamed.StringDecoder.decode(""));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the schema declares no shadow tables and no views, so only the two
        // table names passed next are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 2 must match the @Database version. The two strings passed after
        // the delegate are the schema identity hashes that RoomOpenHelper checks against the ones
        // stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file has no schema yet; the four statements build the full
                // version 2 layout in one pass.
                _db.execSQL(unnamed.StringDecoder.decode(""));
                _db.execSQL(unnamed.StringDecoder.decode(""));
                _db.execSQL(unnamed.StringDecoder.decode(""));
                _db.execSQL(unnamed.StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called for a destructive migration. The two statements remove the stored tables,
                // and then every registered callback is told so it can react before the tables are
                // recreated.
                _db.execSQL(unnamed.StringDecoder.decode(""));
                _db.execSQL(unnamed.StringDecoder.decode(""));
                // mCallbacks stays null when the builder registered no callbacks, so the loop is
                // guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker is set up on it, and
                // both happen before user callbacks run, so those callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations run. With no FTS shadow tables
                // in this schema, it has nothing to match.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No extra steps are needed after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected layout of the first table (14 columns) and compares it with
                // what is actually on disk. Each Column lists name, SQL type, not-null flag,
                // primary-key position (1 means the first and only key column, 0 means none),
                // default value and origin.
                final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(14);
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 1, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                _columnsCity.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCity = new TableInfo(unnamed.StringDecoder.decode(""), _columnsCity, _foreignKeysCity, _indicesCity);
                final TableInfo _existingCity = TableInfo.read(_db, unnamed.StringDecoder.decode(""));
                // On a mismatch the check stops here, so the second table is not examined. The
                // message joins the expected and found TableInfo, and RoomOpenHelper then refuses
                // to open the database.
                if (! _infoCity.equals(_existingCity)) {
                    return new RoomOpenHelper.ValidationResult(false, unnamed.StringDecoder.decode("") + _infoCity + unnamed.StringDecoder.decode("") + _existingCity);
                }
                // The second table has 5 columns. Its primary-key column, listed first, is not
                // marked not-null, unlike the first table's key.
                final HashMap<String, TableInfo.Column> _columnsCacheEntry = new HashMap<String, TableInfo.Column>(5);
                _columnsCacheEntry.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 1, null, 1));
                _columnsCacheEntry.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCacheEntry.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCacheEntry.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), true, 0, null, 1));
                _columnsCacheEntry.put(unnamed.StringDecoder.decode(""), new TableInfo.Column(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCacheEntry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCacheEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCacheEntry = new TableInfo(unnamed.StringDecoder.decode(""), _columnsCacheEntry, _foreignKeysCacheEntry, _indicesCacheEntry);
                final TableInfo _existingCacheEntry = TableInfo.read(_db, unnamed.StringDecoder.decode(""));
                if (! _infoCacheEntry.equals(_existingCacheEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, unnamed.StringDecoder.decode("") + _infoCacheEntry + unnamed.StringDecoder.decode("") + _existingCacheEntry);
                }
                // Returned only when both tables match exactly, with no foreign keys and no
                // indices expected.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
        // configuration.name is the database file name; if it is null, the helper opens an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen on the Room builder decides the concrete SQLite helper; this method
        // only supplies the name and callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public CacheEntryDao getInfoDao() {
        // Fast path without locking once the DAO exists.
        if (_infoDao != null) {
            return _infoDao;
        } else {
            // Locks on the database instance and checks again, so two threads racing past the null
            // check still share one CacheEntryDaoImpl.
            synchronized(this) {
                if(_infoDao == null) {
                    _infoDao = new CacheEntryDaoImpl(this);
                }
                return _infoDao;
            }
        }
    }

    @Override
    public CityInfoDao getCityDao() {
        // Same double-checked pattern as getInfoDao, guarded by the same lock on this instance.
        if (_cityDao != null) {
            return _cityDao;
        } else {
            synchronized(this) {
                if(_cityDao == null) {
                    _cityDao = new CityInfoDaoImpl(this);
                }
                return _cityDao;
            }
        }
    }
}
