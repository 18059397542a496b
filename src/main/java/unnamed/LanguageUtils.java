/*
 * Saves a chosen app locale, or a follow-system marker, in GlobalFlags, applies it to resources
 * and restarts into an activity so screens are rebuilt with it. Every public change and follow
 * method funnels into restartWithLanguage. That method saves the choice first, updates the
 * application resources, then launches the named activity, or the package's launcher activity,
 * with the task cleared. applySavedLanguage reads the saved value back and updates the application
 * and the given activity; it expects the language-separator-country format that
 * restartWithLanguage writes.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * 언어 유틸리티
 */

public class LanguageUtils {
    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private LanguageUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Null-safe content comparison: the same reference, including two nulls, is equal. A single
     * null is unequal. Two Strings use equals, and other sequences are compared char by char after
     * the lengths match.
     */
    private static boolean equalsCharSequence(CharSequence a,
                                              CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }

        final int length = a.length();
        if (length != b.length()) {
            return false;
        }
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        } else {
            for (int i = 0; i < length; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Resolves activities matching the intent within this app's package and takes the first
     * match's class name.
     */
    private static String getLauncherActivityName() {
        final Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        intent.setPackage(Utils.getApp().getPackageName());
        final ResolveInfo info = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0).iterator().next();
        if (info != null) {
            return info.activityInfo.name;
        }
        return StringDecoder.decode("");
    }

    public static void changeAppLanguage(@NonNull final Locale locale,
                                         final Class<? extends Activity> activity) {
        // Saves this exact locale rather than the follow-system marker.
        restartWithLanguageClass(locale, activity, false);
    }

    private static void updateContextLocale(Context context, Locale locale) {
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();

        final Locale oldLocale = configuration.locale;
        // Returns early when language and country already match, so unchanged resources are not
        // reconfigured.
        if (equalsCharSequence(oldLocale.getLanguage(), locale.getLanguage()) && equalsCharSequence(oldLocale.getCountry(),
                locale.getCountry())) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        // From JELLY_BEAN_MR1 on, setLocale is used, while older versions assign the field
        // directly; both paths then apply the change through updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, dm);
    }
    private static final String LANGUAGE_KEY = StringDecoder.decode("");
    /**
     * Value stored under LANGUAGE_KEY when the app follows the system locale instead of a fixed
     * one.
     */
    private static final String FOLLOW_SYSTEM_KEY = StringDecoder.decode("");

    public static void followSystemLanguage(final Class<? extends Activity> activity) {
        // Resources.getSystem gives the device locale, unaffected by any override applied to the
        // app's own resources.
        restartWithLanguageClass(Resources.getSystem().getConfiguration().locale, activity, true);
    }

    public static void followSystemLanguageToActivity(String activity) {
        restartWithLanguage(Resources.getSystem().getConfiguration().locale, activity, true);
    }

    public static void applySavedLanguage(@NonNull Activity activity) {
        // Nothing saved yet means the resources are left as they are.
        String saved = GlobalFlags.getString(LANGUAGE_KEY);
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        if (FOLLOW_SYSTEM_KEY.equals(saved)) {
            // Read at call time, so a system language change made since the choice is picked up.
            Locale systemLocale = Resources.getSystem().getConfiguration().locale;
            updateContextLocale(Utils.getApp(), systemLocale);
            updateContextLocale(activity, systemLocale);
            return;
        }

        // The -1 limit keeps trailing empty parts: a locale with empty country is saved as "en",
        // separator, "" and still splits into two parts.
        String[] parts = saved.split(StringDecoder.decode(""), -1);
        // Any value not splitting into exactly two parts is logged and ignored.
        if (parts.length != 2) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + saved + StringDecoder.decode(""));
            return;
        }

        // 根据语言和国家代码创建 Locale 对象
        Locale locale = new Locale(parts[0], parts[1]);
        // 更新全局资源配置
        updateContextLocale(Utils.getApp(), locale);
        // 更新 Activity 资源配置
        updateContextLocale(activity, locale);
    }

    private static void restartWithLanguage(@NonNull final Locale locale,
                                            String activity,
                                            boolean followSystem) {
        if (followSystem) {
            // Following the system saves only the marker, so applySavedLanguage looks up the
            // system locale again each time.
            GlobalFlags.putString(LANGUAGE_KEY, FOLLOW_SYSTEM_KEY);
        } else {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            GlobalFlags.putString(LANGUAGE_KEY, language + StringDecoder.decode("") + country);
        }

        // Only application resources are updated here; activity resources are updated through
        // applySavedLanguage.
        updateContextLocale(Utils.getApp(), locale);

        final Intent newIntent = new Intent();
        String activityPath;

        // Null or empty name falls back to the launcher activity.
        if (TextUtils.isEmpty(activity)) {
            activityPath = getLauncherActivityName();
        } else {
            activityPath = activity;
        }

        newIntent.setComponent(new ComponentName(Utils.getApp(), activityPath));

        // 添加启动标志清除任务栈
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // 启动新的 Activity
        Utils.getApp().startActivity(newIntent);
    }

    /**
     * By-name counterpart of changeAppLanguage; an empty name restarts into the launcher activity.
     */
    public static void changeAppLanguageToActivity(@NonNull final Locale locale,
                                                   String activity) {
        restartWithLanguage(locale, activity, false);
    }

    private static void restartWithLanguageClass(@NonNull final Locale locale,
                                                 final Class<? extends Activity> activity,
                                                 boolean followSystem) {
        // A null class maps to an empty name, which restartWithLanguage turns into the launcher
        // activity.
        if (activity == null) {
            restartWithLanguage(locale, "", followSystem);
        } else {
            restartWithLanguage(locale, activity.getName(), followSystem);
        }
    }
}
