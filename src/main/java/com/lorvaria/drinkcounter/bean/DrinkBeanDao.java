/*
 * Maps DrinkBean to the DRINK_BEAN table. The column indexes fixed in Properties follow the CREATE
 * TABLE order, and bindValues writes an entity into statement slots 1 to 6. readEntity reads
 * cursor columns starting at a given offset. The key methods tell greenDAO whether a bean is new
 * and set its id after an insert.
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
 * DAO for table "DRINK_BEAN".
 */
public class DrinkBeanDao extends AbstractDao<DrinkBean, Long> {

    public static final String TABLENAME = "DRINK_BEAN";

    /**
     * Properties of entity DrinkBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions the cursor reads use; the last argument is the
         * SQL column name, with _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Ml = new Property(4, int.class, "ml", false, "ML");
        public final static Property ActualMl = new Property(5, int.class, "actualMl", false, "ACTUAL_ML");
    }


    public DrinkBeanDao(DaoConfig config) {
        super(config);
    }

    public DrinkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite reusing ids of deleted rows; every other column is NOT NULL,
        // matching the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DRINK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" INTEGER NOT NULL ," + // 1: day
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"ML\" INTEGER NOT NULL ," + // 4: ml
                "\"ACTUAL_ML\" INTEGER NOT NULL );"); // 5: actualMl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrinkBean entity) {
        // When a statement is reused, clearing it first stops a null id from carrying over the
        // previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, slot 1 stays NULL and SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, so the property with ordinal n binds at slot n + 1.
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMl());
        stmt.bindLong(6, entity.getActualMl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrinkBean entity) {
        // Same binding for the Android statement type; both versions must fill the same slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMl());
        stmt.bindLong(6, entity.getActualMl());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same reader work when these columns start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrinkBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id, day, time, type, ml and actualMl at
        // offset through offset+5.
        DrinkBean entity = new DrinkBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // day
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // ml
            cursor.getInt(offset + 5) // actualMl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrinkBean entity, int offset) {
        // Overwrites every field of an existing bean from the row instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMl(cursor.getInt(offset + 4));
        entity.setActualMl(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DrinkBean entity, long rowId) {
        // Copies the row id SQLite generated into the bean, so later updates and deletes can
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrinkBean entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkBean entity) {
        // A null id marks a bean that has not been inserted; unlike getKey, a null entity makes
        // this throw.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO issue UPDATE statements for stored beans.
        return true;
    }
    
}
