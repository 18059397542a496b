/*
 * Maps DrinkSummary to the three-column DRINK_SUMMARY table the same way DrinkBeanDao handles
 * drinks. Properties fixes the column positions, and bindValues fills statement slots 1 to 3.
 * readEntity reads from a cursor offset, and the key methods track the generated id.
 */
package com.lorvaria.drinkcounter.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "DRINK_SUMMARY".
 */
public class DrinkSummaryDao extends AbstractDao<DrinkSummary, Long> {

    public static final String TABLENAME = "DRINK_SUMMARY";

    /**
     * Properties of entity DrinkSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position read from the cursor; the final argument is the SQL
         * name, with _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        public final static Property Ml = new Property(2, int.class, "ml", false, "ML");
    }


    public DrinkSummaryDao(DaoConfig config) {
        super(config);
    }

    public DrinkSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so creating a table that exists is skipped rather than raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nothing here makes DAY unique, so the table itself allows several summaries for one day.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINK_SUMMARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" INTEGER NOT NULL ," + // 1: day
                "\"ML\" INTEGER NOT NULL );"); // 2: ml
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINK_SUMMARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkSummary entity) {
        // Reset first, so a summary with no id leaves slot 1 NULL instead of keeping an earlier
        // binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 NULL lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slot equals ordinal + 1: day goes in slot 2 and ml in slot 3.
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getMl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkSummary entity) {
        // Android statement version; it must bind the same slots as the version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getMl());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, giving null when the id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrinkSummary readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id, day and ml at offset, offset+1 and
        // offset+2.
        DrinkSummary entity = new DrinkSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // day
            cursor.getInt(offset + 2) // ml
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrinkSummary entity, int offset) {
        // Overwrites an existing summary's fields from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.getInt(offset + 1));
        entity.setMl(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DrinkSummary entity, long rowId) {
        // Stores the new row id on the summary, so hasKey now reports it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrinkSummary entity) {
        // A null summary yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkSummary entity) {
        // False for a summary that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows stored summaries to be updated in place.
        return true;
    }
    
}
