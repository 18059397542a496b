/*
 * Gathers device, network, locale, ROM and clipboard details through static helpers that callers
 * can use in any order. Service names, property keys, intent strings and format patterns all come
 * from StringDecoder, either when the class loads or on each call. Three static caches hold state
 * between calls: imei, userAgent and cachedDimensionPixelSize. getRomType reads system properties
 * through getSystemProperty on newer releases and a properties file on older ones.
 * setViewHeightToCachedDimension gets its height from getCachedDimensionPixelSize, so both share
 * that cached value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.obraren.tool.utils.OSUtilsEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfoUtils
{
    /**
     * Property keys are grouped by the ROM code they produce in getRomType: group 2 gives
     * ROM_TYPE_TWO, group 3 gives THREE, group 5 gives FIVE, and groups 1 and 6 both give SIX.
     * They are decoded once during class initialisation, so every call uses the same keys.
     */
    private static final String PROP_KEY_GROUP_2A = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_2B = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_2C = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_5A = StringDecoder.decode("");
    /**
     * This is not a key but a substring that the value of PROP_KEY_GROUP_5A must contain.
     */
    private static final String PROP_VALUE_GROUP_5A = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_5B = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_5C = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_5D = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_3A = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_3B = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_3C = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_1A = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_1B = StringDecoder.decode("");
    private static final String PROP_KEY_GROUP_6A = StringDecoder.decode("");

    /**
     * getRomType returns ROM_TYPE_DEFAULT when no property group matches or when the older file
     * path fails.
     */
    public static final int ROM_TYPE_DEFAULT = 1;
    public static final int ROM_TYPE_TWO = 2;
    public static final int ROM_TYPE_THREE = 3;
    public static final int ROM_TYPE_FOUR = 4;
    public static final int ROM_TYPE_FIVE = 5;
    public static final int ROM_TYPE_SIX = 6;

    /**
     * Get the current network type
     *
     * @param context Context
     * @return the current network type. If there is no active network, returns empty.
     */
    public static String getNetworkType(Context context)
    {
        // The empty string stays the result when there is no active network or when anything in
        // the try block throws.
        String netType = "";
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return netType;
            }
            // Wi-Fi, mobile and every other connection type each map to a decoded label. Mobile
            // connections are split further by subtype into three buckets.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        netType = StringDecoder.decode("");
                        break;
                    // Any mobile subtype not listed above lands here, including newer and unknown
                    // subtypes.
                    default:
                        netType = StringDecoder.decode("");
                        break;
                }
            } else {
                netType = StringDecoder.decode("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return netType;
    }

    /**
     * Once this holds a non-empty value, getImei returns it straight away, without checking the
     * version or the permission again.
     */
    private static String imei = "";

    /**
     * Get imei
     *
     * @param ctx Context
     * @return imei
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context ctx)
    {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        } else {
            // On API 29 and above, and when the permission is missing, the method returns empty
            // without caching anything, so every later call repeats these checks.
            if (Build.VERSION.SDK_INT >= 29) {
                return "" ;
            }
            if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return "" ;
            }
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
            // API 26 and above use getImei, and older releases use getDeviceId. A null result is
            // cached as null, and TextUtils.isEmpty treats it as empty, so the next call queries
            // the TelephonyManager again.
            if (Build.VERSION.SDK_INT >= 26) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
            return imei;
        }
    }
    /**
     * Get time zone id
     *
     * @return the current device's time zone id
     */
    public static String getTimeZoneId()
    {
        // The default time zone is read on every call, so changes made through TimeZone.setDefault
        // show up immediately.
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * Get brand value
     *
     * @return the current device's brand name
     */
    public static String getBrand()
    {
        return android.os.Build.BRAND;
    }

    /**
     * Get value of system property
     *
     * @param key          key of the value to get
     * @param defaultValue value to return if no value was found
     * @return the value of the system property with the key
     */
    private static String getSystemProperty(String key, String defaultValue)
    {
        try {
            // A class is loaded by its decoded name, and its public method taking two Strings is
            // invoked. The Class object is passed as the receiver, and reflection ignores the
            // receiver for a static method. Any failure returns defaultValue, including a missing
            // class or method, an invocation error, or a result that is not a String. Callers pass
            // "", so a missing key and a failure look the same.
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method method = clz.getMethod(StringDecoder.decode(""), String.class, String.class);
            String value = (String) method.invoke(clz, key, defaultValue);
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Get a secure setting value
     *
     * @param context Context
     * @return the secure setting value, or null if context is null
     */
    public static String getSecureSettingOrNull(Context context)
    {
        // A null context yields null instead of throwing. Settings.Secure.getString can also
        // return null when the setting is absent.
        return context != null ? android.provider.Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("")) : null;
    }

    /**
     * Cached user agent string
     */
    private static String userAgent;

    /**
     * Does current device's rom match the target android rom type
     *
     * @return current device's rom type that matches any of: {@link #ROM_TYPE_TWO}, {@link #ROM_TYPE_THREE}, {@link #ROM_TYPE_FIVE}, {@link #ROM_TYPE_SIX} or {@link #ROM_TYPE_DEFAULT}
     */
    public static int getRomType()
    {
        String val;

        // Above N_MR1 (API 25), live system properties are queried, and the first matching group
        // decides the result. The two paths check groups in different orders. For example, a
        // device with both group 3 and group 2 keys gets THREE here but TWO on the file path
        // below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {

            if (!TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_3A, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_3B, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_3C, ""))) {
                return ROM_TYPE_THREE;
            }

            if (!TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_2A, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_2B, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_2C, ""))) {
                return ROM_TYPE_TWO;
            }

            // Key 5A counts only when its value contains PROP_VALUE_GROUP_5A. Keys 5B to 5D count
            // whenever they are non-empty.
            val = getSystemProperty(PROP_KEY_GROUP_5A, "");
            if (!TextUtils.isEmpty(val) && val.contains(PROP_VALUE_GROUP_5A)) {
                return ROM_TYPE_FIVE;
            }
            val = getSystemProperty(PROP_KEY_GROUP_5B, "");
            if (!TextUtils.isEmpty(val)) {
                return ROM_TYPE_FIVE;
            }
            val = getSystemProperty(PROP_KEY_GROUP_5C, "");
            if (!TextUtils.isEmpty(val)) {
                return ROM_TYPE_FIVE;
            }
            val = getSystemProperty(PROP_KEY_GROUP_5D, "");
            if (!TextUtils.isEmpty(val)) {
                return ROM_TYPE_FIVE;
            }

            // Keys 1A, 1B and 6A all map to the same code, SIX.
            if (!TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_1A, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_1B, ""))
                    || !TextUtils.isEmpty(getSystemProperty(PROP_KEY_GROUP_6A, ""))
                    ) {
                return ROM_TYPE_SIX;
            }

        } else {

            // Older releases read a properties file under Environment.getRootDirectory(). Here a
            // key counts when it is present at all (non-null), so a key with an empty value
            // matches on this path but not on the newer one.
            FileInputStream is = null;
            Properties prop = null;

            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));

                prop = new Properties();
                prop.load(is);

                // The order on this path is group 2, then 5, then 3, then 1, then 6.
                if (null != prop.getProperty(PROP_KEY_GROUP_2A)
                        || null != prop.getProperty(PROP_KEY_GROUP_2B)
                        || null != prop.getProperty(PROP_KEY_GROUP_2C)) {
                    return ROM_TYPE_TWO;
                }

                // The 5A value is fetched twice; the first fetch guards against null before
                // contains is called.
                if ((null != prop.getProperty(PROP_KEY_GROUP_5A) && prop.getProperty(PROP_KEY_GROUP_5A).contains(PROP_VALUE_GROUP_5A))
                        || null != prop.getProperty(PROP_KEY_GROUP_5B)
                        || null != prop.getProperty(PROP_KEY_GROUP_5C)
                        || null != prop.getProperty(PROP_KEY_GROUP_5D)) {
                    return ROM_TYPE_FIVE;
                }

                if (null != prop.getProperty(PROP_KEY_GROUP_3A)
                        || null != prop.getProperty(PROP_KEY_GROUP_3B)
                        || null != prop.getProperty(PROP_KEY_GROUP_3C)) {
                    return ROM_TYPE_THREE;
                }

                if (null != prop.getProperty(PROP_KEY_GROUP_1A)
                        || null != prop.getProperty(PROP_KEY_GROUP_1B)) {
                    return ROM_TYPE_SIX;
                }

                if (null != prop.getProperty(PROP_KEY_GROUP_6A)) {
                    return ROM_TYPE_SIX;
                }

            } catch (Exception e) {
                // A missing or unreadable file is only logged, and the method then falls through
                // to ROM_TYPE_DEFAULT.
                e.printStackTrace();
            } finally {
                // The finally block runs on every exit, including the early returns inside the
                // try. It closes the stream and clears the loaded properties each time.
                try {
                    if (null != is) {
                        is.close();
                    }
                    if (null != prop) {
                        prop.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ROM_TYPE_DEFAULT;
    }

    /**
     * Get the screen resolution string
     *
     * @param ctx The context used to get information about the screen
     * @return the screen resolution string
     */
    public static String getScreenResolution(Context ctx)
    {
        // The metrics are filled in by the default display of the WindowManager service. The
        // result is the width, a decoded separator, then the height; for example, 1080 and 2340
        // become "1080", separator, "2340".
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode("") + height;
    }

    /**
     * Get the device model
     *
     * @return the device model
     */
    public static String getModel()
    {
        return android.os.Build.MODEL;
    }

    /**
     * Get user agent and cache value for future use; only queried on the main thread
     *
     * @param context Context
     * @return user agent string
     */
    public static String getUserAgent(Context context)
    {
        // A WebView is built only when nothing is cached and the caller is on the main thread.
        // Calls from other threads just return the cached value, which may still be null. If
        // construction throws, the cache stays empty, so a later main-thread call tries again.
        if (TextUtils.isEmpty(userAgent) && (Looper.getMainLooper() == Looper.myLooper())) {
            try {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }


    /**
     * is network connected?
     *
     * @param context Context
     * @return true if network connected
     */
    public static boolean isNetworkConnected(Context context)
    {
        // Returns false for a null context, a null service, no active network or a network that is
        // not connected. Only NoSuchFieldError is caught, so other exceptions reach the caller.
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager connectivity = (ConnectivityManager)
                        context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                if (connectivity != null) {
                    NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        result = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取资源文件下的dimen 数值
     */
    public static int getResourceDimensionPixelSize(Context context)
    {
        int size = 0;
        // A second resource is read only when the first identifier, looked up by decoded name,
        // type and package, exists (non-zero). Otherwise the method returns 0. Results are not
        // cached, unlike getCachedDimensionPixelSize.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId != 0) {
            int identifier = context.getResources().getIdentifier(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
            size = context.getResources().getDimensionPixelSize(identifier);
        }
        return size;
    }

    /**
     * 获取Secure Settings Value 值，如果不存在，返回null
     */

    public static String getSecureSettingValue(Context c)
    {
        // Unlike getSecureSettingOrNull, there is no null check on the context here. The result is
        // null when the setting does not exist.
        String result = Settings.Secure.getString(c.getContentResolver(), StringDecoder.decode(""));
        return result;
    }

    /**
     * get the short display name of the current time zone
     *
     * @return the current time zone
     */
    public static String getTimeZoneDisplayName()
    {
        // Passing false asks for the standard-time name even while daylight saving is in effect.
        // SHORT selects the abbreviated form in the default locale.
        TimeZone tz = TimeZone.getDefault();
        String result = tz.getDisplayName(false, TimeZone.SHORT);
        return result;
    }

    public static void copyToClipboard(Context mContext, String content)
    {
        // Every exception is swallowed silently, so the caller cannot tell whether the copy
        // succeeded.
        try {
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(""));
            clip.setText(content);
        } catch (Exception e) {

        }
    }

    public static void setUserAgent(String ua)
    {
        // Only fills an empty cache; once a user agent is stored, later calls have no effect.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = ua;
        }
    }

    /**
     * 获取语言和国家码，国家码先取 SIM 卡的国家码，取不到时用当前 Locale 的国家码
     */
    public static String getLocaleString(Context mCtx)
    {
        // Both format calls pass the language first, then a country code, each lowercased. The SIM
        // country is preferred. The locale's country is used when the SIM value is null or empty,
        // or when the telephony lookup throws.
        Locale l = Locale.getDefault();
        String countryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mCtx.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                countryIso = telephonyManager.getSimCountryIso();
                if (countryIso != null && !countryIso.equals("")) {
                    countryIso = String.format(StringDecoder.decode(""), l.getLanguage().toLowerCase(), countryIso.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }
        if (countryIso == null || countryIso.equals("")) {
            countryIso = String.format(StringDecoder.decode(""), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
        }
        if (countryIso == null) {
            return StringDecoder.decode("");
        }
        return countryIso;
    }

    /**
     * 获取 intent 解析到的 activity 的包名，如果没有 activity 或包名匹配排除项，就返回null
     */
    public static String getResolvedActivityPackageName(Context mContext)
    {
        // The intent uses a decoded action and category. resolveActivity with flags 0 returns the
        // best matching activity or null.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        ResolveInfo resolveInfo = mContext.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return null;
        }
        // A match whose package equals the decoded excluded name is reported as null, the same as
        // no match.
        if (resolveInfo.activityInfo.packageName.equals(StringDecoder.decode(""))) {
            return null;
        }
        return resolveInfo.activityInfo.packageName;
    }


    /**
     * 把 view 的高度设置成 getCachedDimensionPixelSize 的值
     *
     * @param mCtx
     * @param view
     */
    public static void setViewHeightToCachedDimension(Context mCtx, View view)
    {
        // Only runs on KITKAT and above. A view with no layout params is left unchanged, but the
        // dimension is still looked up and possibly cached. If the lookup failed, the height set
        // here is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getCachedDimensionPixelSize(mCtx);
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }


    /**
     * 检测WiFi是否已链接
     */
    public static boolean isWifiConnected(Context context)
    {
        // Both conditions must hold: the network is connected and its type is Wi-Fi. A Wi-Fi
        // network that is still connecting returns false.
        boolean result = false;
        try {
            if (context != null) {

                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                            result = true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Get the version string of the Android OS
     *
     * @return the version string of the Android OS
     */
    public static String getOsVersion()
    {
        return Build.VERSION.RELEASE;
    }


    /**
     * Get service set identifier
     *
     * @param ctx Context
     * @return service set identifier (WiFi name)
     */
    public static String getWifiSsid(Context ctx)
    {
        // The application context is used for the WifiManager. The result of getWifiState is
        // discarded. The SSID is returned with every occurrence of a decoded substring removed, or
        // null when there is no connection info.
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(StringDecoder.decode(""));
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo != null ? wifiInfo.getSSID().replace(StringDecoder.decode(""), "") : null;
        return ssid;
    }


    public static String getSimCountryCode(Context ctx)
    {
        // If getSimCountryIso returns null, toLowerCase throws and the Throwable catch leaves
        // countryIso null. Null and empty both fall back to the locale's country, which can itself
        // be empty.
        String countryIso = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                countryIso = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
        }
        if (countryIso == null || countryIso.equals("")) {
            Locale l = Locale.getDefault();
            countryIso = l.getCountry().toLowerCase();
        }
        return countryIso;
    }

    /**
     * -1 means the value has not been computed yet. A successful lookup is cached even when it
     * yields 0, while a failed one is not, so failures are retried on each call.
     */
    private static int cachedDimensionPixelSize = -1;

    /**
     * 通过反射读取资源 ID 并获取其像素尺寸，结果会被缓存
     */
    public static int getCachedDimensionPixelSize(Context context)
    {
        // The decoded class must have an accessible no-argument constructor and a public field
        // whose string form parses as an int. Any reflection, parsing or resource failure is
        // logged and returns 0.
        if (cachedDimensionPixelSize != -1) {
            return cachedDimensionPixelSize;
        }
        int result = 0;
        try {
            int resourceId = 0;
            // 1、反射加载类
            Class<?> rClass = Class.forName(StringDecoder.decode(""));
            // 2、获取这个类的一个实例
            Object obj = rClass.newInstance();
            // 3、获取类中的属性
            Field field = rClass.getField(StringDecoder.decode(""));
            // 4、获取资源 ID
            resourceId = Integer.parseInt(field.get(obj).toString());
            // 5、获取尺寸
            result = context.getResources().getDimensionPixelSize(resourceId);

            cachedDimensionPixelSize = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取剪切板内容
     */
    public static String getClipboardText(Context c)
    {
        // Returns null when there is no clipboard manager or no text; otherwise it returns the
        // text as a String.
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(StringDecoder.decode(""));
        String result = null;
        if (clipboard == null || clipboard.getText() == null) {

        } else {
            CharSequence str = clipboard.getText();
            result = str.toString();
        }
        return result;
    }

    /**
     * 如果权限还没有被授予，就在当前界面发起权限申请
     *
     * @param activity
     */
    public static void requestPermissionIfNotGranted(Activity activity)
    {
        // A null activity is ignored. Below M, permissions are granted at install time, so nothing
        // is requested. The request uses code 0, and its outcome is delivered to the activity's
        // permission-result callback.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode("")}, 0);
            }
        }
    }

    public static String getSimOperator(Context context)
    {
        // The decoded default is kept when the context is null or the lookup throws. Otherwise it
        // is replaced by whatever getSimOperator returns, even an empty string.
        String simCountry = StringDecoder.decode("");
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                simCountry = tm.getSimOperator();
            }
        } catch (Throwable t) {

        }

        return simCountry;
    }

    /**
     * 获取手机的rom版本
     */
    public static String getRomNameAndVersion()
    {
        // Combines the name and version from RomUtils with the base version from OSUtilsEx. A base
        // version of -1 is left out. For example, name "X", base 12 and version "1.0" give "X 12
        // 1.0", while base -1 gives "X 1.0".
        OSUtilsEx.ROM rom = OSUtilsEx.getRom();
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        int baseVersion = rom.getBaseVersion();
        if (baseVersion == -1) {
            return info.getName() + " " + info.getVersion();
        } else {
            return info.getName() + " " + baseVersion + " " + info.getVersion();
        }
    }

}
