/*
 * Builds a single Room database from the application context on the first getInstance call and
 * hands out it and its city DAO; release drops both references so a later getInstance builds a new
 * one.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.obraren.database.AppDatabase;

/**
 * Lazily created singleton holding the Room database.
 */
public class DatabaseHolder {

    private static volatile DatabaseHolder instance;
    private AppDatabase database;

    private DatabaseHolder(Context context) {
        // Destructive fallback means a schema version change with no migration wipes and recreates
        // the tables, losing stored rows.
        this.database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, StringDecoder.decode(""))
                .fallbackToDestructiveMigration()
                .build();
    }

    public static DatabaseHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder(context);
                }
            }
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public CityInfoDao getDao() {
        return database.getCityDao();
    }

    public void release() {
        if (database != null) {
            database = null;
            instance = null;
        }
    }
}
