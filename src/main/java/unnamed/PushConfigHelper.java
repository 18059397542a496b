/*
 * Stores pushed configuration and command values in PushPreferences. applyConfig compares each
 * incoming config's version with the stored one and applies only newer configs. applyCommand
 * applies its entries every time, with no version check. Both convert their entries through
 * toPairs into key and value pairs before handing them to PushPreferences.
 */
package unnamed;

import android.util.Pair;

import com.xiaomi.xmpush.thrift.ag;
import com.xiaomi.xmpush.thrift.ah;
import com.xiaomi.xmpush.thrift.h;
import com.xiaomi.xmpush.thrift.i;
import com.xiaomi.xmpush.thrift.q;
import com.xiaomi.xmpush.thrift.s;

import java.util.ArrayList;
import java.util.List;

public class PushConfigHelper {

    /**
     * commit writes synchronously and blocks until the value is stored.
     */
    public static void saveVersion(PushPreferences preferences, h type, int ver) {
        String key = versionKey(type);
        preferences.sharedPrefs.edit().putInt(key, ver).commit();
    }

    public static int getVersion(PushPreferences context, h type) {
        String key = versionKey(type);
        // MISC_CONFIG starts at version 1, all other types at 0
        int defaultVersion = 1;
        switch (type) {
            case MISC_CONFIG:
                break;
            default:
                defaultVersion = 0;
                break;
        }
        return context.sharedPrefs.getInt(key, defaultVersion);
    }

    /**
     * One preference key per type, so each type keeps its own version.
     */
    private static String versionKey(h type) {
        return "oc_version_" + type.a();
    }

    public static void applyConfig(PushPreferences preferences, ah configs) {
        for (q config : configs.a()) {
            h type = config.d();
            int ver = config.a();
            // Suppose the stored version is 3. An incoming 4 is saved and applied. An incoming 3
            // or lower is skipped. The version is saved before the values are applied.
            if (ver > getVersion(preferences, type)) {
                saveVersion(preferences, type, ver);
                List<Pair<Integer, Object>> pairs = toPairs(config.b_3, false);
                preferences.setConfigPairs(pairs);
            }
        }
    }

    public static void applyCommand(PushPreferences preferences, ag commands) {
        List<Pair<Integer, Object>> pairs = toPairs(commands.a(), true);
        preferences.setCommandPairs(pairs);
    }

    /**
     * If CollectionUtils2 reports the list empty, this returns null rather than an empty list, and
     * that null is passed on to the preferences.
     */
    private static List<Pair<Integer, Object>> toPairs(List<s> a, boolean fromCmd) {
        if (CollectionUtils2.isEmpty(a)) {
            return null;
        }
        List<Pair<Integer, Object>> pairs = new ArrayList<>();
        for (s con : a) {
            int key = con.a();
            i type = i.a(con.c());
            // Entries whose type code i.a cannot map are dropped.
            if (type == null) {
                continue;
            }
            // For commands with the c flag set, the key is paired with a null value, and the
            // type-specific read is skipped.
            if (fromCmd && con.c) {
                pairs.add(new Pair<>(key, null));
                continue;
            }
            Pair<Integer, Object> pair;
            pair = switch (type) {
                case INT -> new Pair<>(key, con.f());
                case LONG -> new Pair<>(key, con.h());
                case STRING -> new Pair<>(key, con.j());
                case BOOLEAN -> new Pair<>(key, con.l());
                default -> null;
            };
            pairs.add(pair);
        }
        return pairs;
    }
}
