/*
 * Static Android helpers. They check through reflection whether the app's notifications are
 * enabled, open the notification or app-detail settings screens with intents that differ by API
 * level, and read a package's first install time. If the notification check fails it answers true;
 * if the install-time lookup fails it answers -1.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionHelper2 {

    public static long getFirstInstallTime(Context context) {
        // Uses the app's own package name.
        return getPackageFirstInstallTime(context, context.getPackageName());
    }

    /**
     * 判断是否开始通知开关，默认认为是开启的
     */
    @RequiresApi(19)
    public static boolean isNotificationEnabled(Context context) {
        // Any failure in the reflective calls, such as a missing method or field, is caught and
        // treated as enabled, so callers never see an exception.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                // On API 24 and up, a NotificationManager method is found by name and called with
                // no arguments; its boolean result is returned as is.
                Method isNotificationEnabledMethod = NotificationManager.class.getDeclaredMethod(StringDecoder.decode(""));
                return (boolean) isNotificationEnabledMethod.invoke(mNotificationManager);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(StringDecoder.decode(""), Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(StringDecoder.decode(""));
                // The op code is read from a static field, so the argument to get is ignored. It
                // is passed with the app's uid and package to the method found by name, and only
                // MODE_ALLOWED counts as enabled.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

           }
        } catch (Throwable e) {
            return true;
        }
        // Below API 19 no check runs and the answer is true.
        return true;
    }


    /**
     * 打开通知设置
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // API 26 and up pass the package name in an extra; older versions target a named component
        // and add NEW_TASK.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
        } else {
            intent.setAction(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
        }

        // There is no try/catch here, so startActivity exceptions reach the caller. On API 26 and
        // up NEW_TASK is not added, so the caller must pass a context that can start an activity
        // without it.
        context.startActivity(intent);

    }

    public static void openAppDetailSettings(Context context) {
        try {
            Intent intent = new Intent();
            // API 26 and up and API 21 to 25 both pass the package name and uid as extras; older
            // versions use a URI built from the package name. Every failure, including no matching
            // activity, is swallowed.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (Build.VERSION.SDK_INT >= 21) {
                // android 5.0-7.1
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    public static long getPackageFirstInstallTime(Context context, String packageName) {
        // A null context or empty name returns -1 without asking the PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            // A package that is not installed throws NameNotFoundException, which is caught, so
            // the method returns -1; firstInstallTime is in milliseconds since the epoch.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.firstInstallTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
