/*
 * Lazily builds one Room StatDatabase and shares it. The database name is a decoded prefix plus
 * the current process name after two replaceAll passes, so processes with different names open
 * separate databases. getDao goes through getDatabase, so the first call to either one builds the
 * database.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String processName = AppUtils.getCurProcessName(context);
        // Falls back to the package name when the current process name cannot be found.
        if (processName == null) {
            processName = context.getPackageName();
        }
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        database = Room.databaseBuilder(context, StatDatabase.class, StringDecoder.decode("") + processName).build();
    }

    public static StatDatabase getDatabase() {
        // Double-checked locking: the volatile field means other threads only see the holder after
        // it is fully constructed, and the second check stops two threads from both building it.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
