package net.talrolor.kidney;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 类名映射及代理实例创建
 */
public class ProxyRegistry implements Serializable {
    //类名映射hm
    private static HashMap<String, String> hm = new HashMap<>();

    static {
        // Each put adds one decoded key and value pair. A later put with an equal key replaces the
        // earlier value, so the table can end up with fewer than the 24 entries written here.
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hm.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 获取映射的类名
     */
    public static String getClassName(String plugClassName) {
        // Returns null for any name that is not a key, so callers must check before using the
        // result.
        return hm.get(plugClassName);
    }

    /**
     * 获取代理
     */
    public static IActivityLifecycle getProxy(String className) {
        try {
            // Needs a public no-argument constructor. A class that does not implement
            // IActivityLifecycle throws ClassCastException, which is not caught here and reaches
            // the caller.
            return (IActivityLifecycle) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // Reached only after one of the three caught exceptions, so null means lookup or
        // construction failed.
        return null;
    }

    /**
     * 判定是否是容器里的activity
     */
    public static boolean isOA(Activity activity) {
        // Matches the activity's runtime class name against the values, not the keys.
        // HashMap.containsValue scans every entry.
        return hm.containsValue(activity.getClass().getName());
    }

}
