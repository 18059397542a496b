/*
 * Room DAO for CacheEntry. Its SQL text and column names come from StringDecoder. Inserts bind all
 * four columns and deletes bind only the id. Each write runs in its own transaction. getAll reads
 * a cursor into new CacheEntry objects, and the cursor is always closed afterwards.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for {@link CacheEntry}; its SQL text and column names are hidden like those of
 * {@link CityInfoDaoImpl} and {@link com.obraren.database.AppDatabase_Impl}.
 */
public final class CacheEntryDaoImpl implements CacheEntryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;
    private final EntityDeletionOrUpdateAdapter<CacheEntry> __deletionAdapterOfCacheEntry;

    public CacheEntryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The bind positions 1 to 4 must match the column order of the insert statement that
        // createQuery returns.
        this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, CacheEntry value) {
                if (value.getId() == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, value.getId());
                }
                if (value.getCityName() == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, value.getCityName());
                }
                if (value.getCityId() == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, value.getCityId());
                }
                // type is a primitive int, so it is never null and needs no null check.
                _stmt.bindLong(4, value.getType());
            }
        };
        // Binds only position 1, the id, so a delete is keyed by the primary key alone.
        this.__deletionAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement _stmt, CacheEntry value) {
                if (value.getId() == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, value.getId());
                }
            }
        };
    }

    @Override
    public List<CacheEntry> getAll() {
        // 0 means the query has no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if a column name does not exist in the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Sized to the row count so that the list does not grow while rows are added.
            final List<CacheEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The id is kept nullable. A NULL name or code comes back from getString as null,
                // while getInt returns 0 for a NULL type.
                final Integer _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                _result.add(new CacheEntry(_id, _cursor.getString(_cursorIndexOfCityName),
                        _cursor.getString(_cursorIndexOfCityId), _cursor.getInt(_cursorIndexOfType)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheEntry.insert(entry);
            // Marks the transaction as successful. If insert throws first, endTransaction rolls
            // the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns how many rows were removed; that count is not used here.
            __deletionAdapterOfCacheEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
