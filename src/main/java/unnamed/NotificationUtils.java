/*
 * Answers whether the app may post notifications, and opens a settings screen so the user can
 * change that. isNotificationEnabled chooses a strategy by API level. Below 19 it assumes
 * notifications are enabled. From 24 it asks NotificationManagerCompat. In between it looks up an
 * AppOpsManager method and field by name through reflection. openNotificationSettings builds one
 * Intent whose action and extras depend on isSpecialModel and on the API level. Every name and key
 * string comes from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 检测是否有打开通知栏的权限
 */
public class NotificationUtils {

    /**
     * Both names are resolved once when the class loads and are used only on the reflection path
     * for API 19 to 23.
     */
    private static final String METHOD_NAME = StringDecoder.decode("");
    private static final String FIELD_NAME = StringDecoder.decode("");

    /**
     * 判断通知栏状态
     *
     * @param context 上下文
     * @return 是否已经打开
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // 系统版本小于19时直接返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        // 系统版本大于等于24时使用NotificationManagerCompat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        // 系统版本小于24时通过反射调用系统隐藏方法
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The method found here must take (int, int, String); the named field's value goes in
            // first, followed by the app uid and the package name.
            Method checkMethod = appOpsClass.getMethod(METHOD_NAME, Integer.TYPE, Integer.TYPE, String.class);

            Field opField = appOpsClass.getDeclaredField(FIELD_NAME);

            // Field.get ignores its receiver argument when the field is static.
            int value = (Integer) opField.get(Integer.class);
            // Any mode other than MODE_ALLOWED, such as ignored or errored, counts as disabled.
            return ((Integer) checkMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            // A missing method or field, denied access or a wrong type is swallowed here, and the
            // method then reports false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否为特殊机型
     *
     * @return 当前机型是否匹配
     */
    public static boolean isSpecialModel() {
        String specialModel = StringDecoder.decode("");
        if(specialModel.equals(Build.MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * 引导至设置打开开关
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {

        Intent intent = new Intent();
        // NEW_TASK is needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(isSpecialModel()) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }
        // If no activity matches the intent, the exception from startActivity is not caught here.
        context.startActivity(intent);
    }
}
