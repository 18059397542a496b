/*
 * Maps CityInfo objects to and from rows of one SQLite table through Room. Every write method
 * first runs Room's check against suspending transactions, then runs its adapter or shared
 * statement between beginTransaction and endTransaction, so an exception rolls the write back.
 * Every read method fills a pooled RoomSQLiteQuery and runs it outside any explicit transaction.
 * It then resolves fourteen column indices by name and copies each row into a new CityInfo. The
 * insertion and update adapters share bindCityInfo, so the positions it binds must match both
 * statements, with the update statement taking the key after them.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obraren.database.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for {@link CityInfo}; all SQL text and column names come from {@link StringDecoder}.
 */
public final class CityInfoDaoImpl implements CityInfoDao {
    /**
     * The one database every method runs against; its transaction calls bracket each write, and
     * its query path serves each read.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused by both insert and insertAll; it binds a full row through
     * bindCityInfo, so a column added to the entity must be added there.
     */
    private final EntityInsertionAdapter<CityInfo> __insertionAdapterOfCityInfo;
    /**
     * Binds only the key, at position 1, so its statement must have exactly that one placeholder;
     * every other field of the passed object is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<CityInfo> __deletionAdapterOfCityInfo;
    /**
     * Binds the fourteen column values and then the key, so its statement's placeholders must
     * follow that same order or every argument shifts.
     */
    private final EntityDeletionOrUpdateAdapter<CityInfo> __updateAdapterOfCityInfo;
    /**
     * Reused by updateByKey with two arguments: an int value at position 1 and a key string at
     * position 2.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateByKey;
    /**
     * Reused by updateCityNames with four string arguments, the city code bound last.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCityNames;

    /**
     * Creates every adapter and shared statement once, up front. Room calls each createQuery when
     * it needs to compile that statement, and reuses the compiled form while no other caller holds
     * it. These objects must therefore live as long as this DAO and stay tied to this one
     * database.
     */
    public CityInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCityInfo = new EntityInsertionAdapter<CityInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, CityInfo value) {
                // Insert binds the same fourteen positions that the update statement uses for its
                // columns, so one change in bindCityInfo affects both writes.
                bindCityInfo(_stmt, value);
            }
        };
        this.__deletionAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, CityInfo value) {
                // uid is an int widened to long. A CityInfo that holds only the right uid is
                // enough to delete the row, because no other field is read.
                _stmt.bindLong(1, value.uid);
            }
        };
        this.__updateAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, CityInfo value) {
                // The shared binder fills positions 1 to 14, which leaves position 15 free for the
                // key; reordering either side would bind the key to a column.
                bindCityInfo(_stmt, value);
                // WHERE uid = ?
                _stmt.bindLong(15, value.uid);
            }
        };
        this.__preparedStmtOfUpdateByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
        this.__preparedStmtOfUpdateCityNames = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                return StringDecoder.decode("");
            }
        };
    }

    // Binds all 14 entity columns in table order.
    private static void bindCityInfo(SupportSQLiteStatement _stmt, CityInfo value) {
        // uid is written straight from the public field, while every other value is read through
        // its getter.
        _stmt.bindLong(1, value.uid);
        // pid goes through bindLong with no null check, so this position is never bound as NULL.
        _stmt.bindLong(2, value.getPid());
        // Each nullable string is tested first because bindNull and bindString are separate calls;
        // a null getter result becomes SQL NULL instead of being passed to bindString.
        if (value.getCityCode() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, value.getCityCode());
        }
        if (value.getName__cn() == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, value.getName__cn());
        }
        if (value.getDistrict_cn() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, value.getDistrict_cn());
        }
        if (value.getProvince() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, value.getProvince());
        }
        if (value.getLatitude() == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindString(8, value.getLongitude());
        }
        if (value.getRoad() == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindString(9, value.getRoad());
        }
        // Booleans are stored as integers, with true binding 1 and false binding 0. This matches
        // the nonzero test the readers use when they turn the value back into a boolean.
        _stmt.bindLong(10, (long) (value.isDone() ? 1 : 0));
        _stmt.bindLong(11, (long) (value.isRemind() ? 1 : 0));
        // The two temperatures and the weather are bound as text under the same null rule as the
        // other strings.
        if (value.getMixTemperature() == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindString(12, value.getMixTemperature());
        }
        if (value.getMaxTemperature() == null) {
            _stmt.bindNull(13);
        } else {
            _stmt.bindString(13, value.getMaxTemperature());
        }
        if (value.getWeather() == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindString(14, value.getWeather());
        }
    }

    @Override
    public void delete(CityInfo info) {
        // Room's check that this blocking call is not made from inside a suspending transaction's
        // context; it runs before any transaction is opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the key and runs the delete. The affected-row count it returns is
            // discarded, so deleting a uid that is not stored completes silently.
            __deletionAdapterOfCityInfo.handle(info);
            // Reached only when handle did not throw; otherwise endTransaction below ends the
            // transaction without marking it successful, so the delete is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CityInfo> getAll() {
        StringDecoder.decode("");
        // Acquires a pooled query object with zero argument slots. It must be released after the
        // cursor is closed, which the finally block does on every exit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query outside any explicit transaction, without asking Room to copy the cursor
        // and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are found by column name, not by position, so the order of columns in the
            // result does not matter. A missing column throws here, before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMixTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // The list is presized from the row count; an empty table yields an empty list, never
            // null.
            final List<CityInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CityInfo _item = new CityInfo();
                // Each row becomes a new object. uid is assigned to the public field, and the
                // other thirteen values go through setters.
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                _item.setPid(_cursor.getInt(_cursorIndexOfPid));
                _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _item.setName__cn(_cursor.getString(_cursorIndexOfName__cn));
                _item.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
                _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _item.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                // Any nonzero stored value reads back as true, not only 1.
                _item.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
                _item.setRemind(_tmp_1 != 0);
                _item.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemp));
                _item.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemp));
                _item.setWeather(_cursor.getString(_cursorIndexOfWeather));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, both on a normal return
            // and on an exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(CityInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the object through bindCityInfo and executes the insert; this call hands no
            // row id back to the caller.
            __insertionAdapterOfCityInfo.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCityNames(String code, String name, String district, String province) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. All four positions are rebound below on every call,
        // so no value from an earlier call stays bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCityNames.acquire();
        // The parameter order differs from the placeholder order: name, district and province fill
        // positions 1 to 3, and code fills position 4. For example, updateCityNames("101", "A",
        // "B", "C") binds A, B, C and then 101.
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (district == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, district);
        }
        _argIndex = 3;
        if (province == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, province);
        }
        _argIndex = 4;
        if (code == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, code);
        }
        // Binding happens before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
            // The count of changed rows is ignored, so a code that matches nothing is not reported
            // to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Runs after endTransaction in the finally block, so the statement is handed back to
            // its shared slot even when the update threw.
            __preparedStmtOfUpdateCityNames.release(_stmt);
        }
    }

    @Override
    public CityInfo getByUid(int uid) {
        StringDecoder.decode("");
        // Acquires one argument slot, bound below with the int uid widened to long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMixTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final CityInfo _result;
            // Only the first row is mapped: no row gives null, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfUid);
                _result.setPid(_cursor.getInt(_cursorIndexOfPid));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setName__cn(_cursor.getString(_cursorIndexOfName__cn));
                _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemp));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemp));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                // A missing uid gives null rather than an exception, so callers must check the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CityInfo getByCityCode(String code) {
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        // A null code is bound as SQL NULL instead of throwing; which rows that matches depends on
        // the query text.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDistrict_cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMixTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMaxTemp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final CityInfo _result;
            // The row is mapped exactly as in getByUid; when nothing matches, the method returns
            // null.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfUid);
                _result.setPid(_cursor.getInt(_cursorIndexOfPid));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setName__cn(_cursor.getString(_cursorIndexOfName__cn));
                _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrict_cn));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemp));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemp));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(CityInfo... args) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All objects are inserted inside the single transaction opened above. If one insert
            // throws, none of them is kept, and an empty array inserts nothing but still commits.
            __insertionAdapterOfCityInfo.insert(args);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CityInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds fifteen arguments and runs the update. If no row has that uid, nothing
            // changes and no error is raised, because the affected count is discarded.
            __updateAdapterOfCityInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CityInfo getByName(String name) {
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL rather than rejected.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // These index variables have different names from the ones in the other readers, but
            // they feed the same setters in the same order.
            final int _cursorIndexOfNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDistrictCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final CityInfo _result;
            // Only the first matching row is returned; if several rows share the name, which one
            // comes first depends on the query.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfUid);
                _result.setPid(_cursor.getInt(_cursorIndexOfPid));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setName__cn(_cursor.getString(_cursorIndexOfNameCn));
                _result.setDistrict_cn(_cursor.getString(_cursorIndexOfDistrictCn));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMixTemperature(_cursor.getString(_cursorIndexOfMixTemperature));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateByKey(int value, String key) {
        __db.assertNotSuspendingTransaction();
        // Argument 1 is the int value widened to long, and argument 2 is the key, or NULL when the
        // key is null. For example, updateByKey(1, "x") binds 1 and then "x".
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByKey.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        _argIndex = 2;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        // As in updateCityNames, binding is done before the transaction opens, and only the
        // execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the finally block, so the shared statement is free
            // for the next call even when execution failed.
            __preparedStmtOfUpdateByKey.release(_stmt);
        }
    }
}
