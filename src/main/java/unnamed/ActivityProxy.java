/*
 * Runs an instance of this class inside a host Activity and gives it helpers that act on that
 * Activity. startExecutor registers the instance with the host class and then starts the host. The
 * host class is the one given to setActivityClass, or MobUIShell when none is set. The Intent it
 * launches carries the registration key and the subclass name. Once setActivity attaches the
 * Activity, the helpers work on it; most of them do nothing while it is null. The lifecycle, menu,
 * key and result methods are empty hooks for subclasses to override. A child reports back when
 * finishWithResult passes the map stored by setResult to its parent's onResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.mob.tools.MobUIShell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 由宿主Activity（默认为{@link MobUIShell}）承载的执行器，
 * 宿主Activity的生命周期及事件会转发到本类对应的回调方法上。
 */
public class ActivityProxy {

    /**
     * 承载执行器的Activity类，为空时使用{@link MobUIShell}
     */
    private static Class<? extends Activity> activityClass;

    /**
     * 执行器关联的View
     */
    private View view;

    /**
     * 通过{@link #finishWithResult()}回传给父执行器的结果
     */
    private HashMap<String, Object> result;

    /**
     * 当前附着的Activity
     */
    public Activity activity;

    /**
     * 父执行器
     */
    private ActivityProxy parent;

    /**
     * 设置承载执行器的Activity类
     *
     * @param activityClass {@link Activity}
     */
    public static void setActivityClass(Class<? extends Activity> activityClass) {
        // The field is static, so the host class changes for every proxy that registers or
        // launches afterwards.
        ActivityProxy.activityClass = activityClass;
    }

    /**
     * 向宿主Activity类注册执行器
     *
     * @param idx      key
     * @param executor 执行器，一般为{@link ActivityProxy}
     */
    public static void registerExecutor(String idx, Object executor) {
        // A custom host must expose a public static registerExecutor(String, Object), because the
        // call is made by reflection with a null receiver. A failure, including a missing method,
        // is reported and not rethrown.
        if (activityClass != null) {
            try {
                Method m = activityClass.getMethod("registerExecutor", String.class, Object.class);
                m.setAccessible(true);
                m.invoke(null, idx, executor);
            } catch (Throwable t) {
                ErrorReporter3.getInstance().report(t);
            }
        } else {
            MobUIShell.registerExecutor(idx, executor);
        }
    }

    /**
     * @return 当前附着的Activity
     */
    public Context getContext() {
        return activity;
    }

    /***
     * API 23及以上通过反射请求权限
     *
     * @param perms       {@link String[]}
     * @param requestCode requestCode
     */
    public void requestPermissions(String[] perms, int requestCode) {
        // Before an Activity is attached this returns without doing anything.
        if (activity == null) {
            return;
        }
        // Runtime permission requests exist only from API 23, so on older releases the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The method is reached by reflection, so this code never binds to the API 23
                // method directly. A failure is only logged.
                ReflectionHelper.invoke(activity, "requestPermissions", new Object[]{perms, requestCode}, new Class[]{String[].class, int.class});
            } catch (Throwable t) {
                ErrorReporter3.getInstance().log(t);
            }
        }
    }

    /**
     * 设置返回给父执行器的结果
     *
     * @param hashMap 结果
     */
    public final void setResult(HashMap<String, Object> hashMap) {
        // The map is held until finishWithResult and may be null, in which case the parent's
        // onResult receives null.
        result = hashMap;
    }

    /**
     * 启动Activity
     *
     * @param intent 被启动的Intent
     */
    public void startActivity(Intent intent) {
        // A negative request code makes the platform start the Activity without returning a
        // result.
        startActivityForResult(intent, -1);
    }

    /**
     * 从当前Activity开启新Activity
     *
     * @param intent      被启动的Intent
     * @param requestCode 请求码
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (activity == null) {
            return;
        }
        // Launching from the attached Activity routes any result to that Activity's
        // onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动Executor
     *
     * @param context        上下文
     * @param innerIntent    会被合并到启动Intent的Extra中，Extra默认会有"launch_time"、"executor_name"字段
     * @param parentExecutor 父执行器
     */
    public void startExecutor(final Context context, Intent innerIntent, ActivityProxy parentExecutor) {
        // The parent is stored before launching so that this proxy's finishWithResult can reach it
        // later; a null parent means no result is delivered.
        parent = parentExecutor;
        Intent intent;
        String format;
        // With a custom host, registerExecutor(Object) is called by reflection and its String
        // return value is the key. If that fails the key is null, and the launch still goes ahead
        // with a null launch_time.
        if (activityClass != null) {
            intent = new Intent(context, activityClass);
            try {
                Method m = activityClass.getMethod("registerExecutor", Object.class);
                m.setAccessible(true);
                format = (String) m.invoke(null, this);
            } catch (Throwable t) {
                format = null;
                ErrorReporter3.getInstance().report(t);
            }
        } else {
            intent = new Intent(context, MobUIShell.class);
            format = MobUIShell.registerExecutor(this);
        }
        // The key from registration goes into launch_time and the concrete subclass name into
        // executor_name.
        intent.putExtra("launch_time", format);
        intent.putExtra("executor_name", getClass().getName());
        if (innerIntent != null) {
            // innerIntent's extras are copied after the two fixed ones, so an extra in innerIntent
            // with the same name replaces launch_time or executor_name.
            intent.putExtras(innerIntent);
        }
        // Thread ids are compared to detect the main thread. On it the Activity starts at once;
        // otherwise the launch is handed to HandlerUtils as a callback for message 0.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            launchIntent(context, intent);
        } else {
            // The Intent is copied into a final local so that the anonymous callback can capture
            // it.
            final Intent finalIntent = intent;
            HandlerUtils.sendMessage(0, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    dispatchLaunch(ActivityProxy.this, context, finalIntent);
                    return false;
                }
            });
        }
    }

    /**
     * @return 执行器关联的view
     */
    public View getView() {
        return view;
    }

    public int getOrientation() {
        // Unlike the other helpers this has no null check, so it needs an attached Activity and
        // throws NullPointerException without one.
        return activity.getResources().getConfiguration().orientation;
    }

    /****
     * 设置全屏
     */
    public void setFullScreen(boolean fullscreen) {
        if (activity == null) {
            return;
        }
        // Each branch adds one flag and clears the opposite one, so the window never carries both
        // flags at once.
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // A layout pass is requested so that the decor view picks up the changed window flags.
        activity.getWindow().getDecorView().requestLayout();
    }

    /**
     * @return 父执行器
     */
    public ActivityProxy getParent() {
        return parent;
    }

    /**
     * @param item {@link MenuItem}
     * @return true/false
     */
    @SensorsDataInstrumented
    public boolean onMenuItemSelected(MenuItem item) {
        // The selection is reported to the analytics helper. Returning false leaves the item
        // unconsumed.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }

    /**
     * 传感器横屏
     *
     * @see ActivityInfo#SCREEN_ORIENTATION_SENSOR_LANDSCAPE
     */
    public void setSensorLandscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * 竖屏，
     *
     * @see ActivityInfo#SCREEN_ORIENTATION_PORTRAIT 竖屏，
     */
    public void setPortrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 传感器竖屏
     *
     * @see ActivityInfo#SCREEN_ORIENTATION_SENSOR_PORTRAIT
     */
    public void setSensorPortrait() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * 根据布局名称设置内容视图
     *
     * @param name 布局名称
     */
    public void setContentViewByName(String name) {
        if (activity == null) {
            return;
        }
        // The layout is looked up by resource name. An id of 0 or below means the name was not
        // found, and the current content stays as it is.
        int id = ResourceUtils2.getLayoutId(activity, name);
        if (id > 0) {
            activity.setContentView(id);
        }
    }

    /**
     * 附着activity 到当前代码上下文
     *
     * @param activity 待被附着的activity
     */
    public void setActivity(Activity activity) {
        // Passing null detaches the Activity, and after that most helpers become no-ops.
        this.activity = activity;
    }

    /**
     * 延时执行
     *
     * @param r           回调
     * @param delayMillis 延时的时间
     */
    public void postDelayed(final Runnable r, long delayMillis) {
        // The runnable runs inside handleMessage once HandlerUtils delivers message 0 after
        // delayMillis.
        HandlerUtils.sendDelayedMessage(0, delayMillis, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                r.run();
                return false;
            }
        });
    }

    /**
     * @param name 通过R.id名称找到的Id
     * @param <T>  T extends View
     * @return 见下方系统定义的返回值定义
     * @see android.app.Activity#findViewById(int)
     */
    public <T extends View> T findViewByName(String name) {
        if (activity == null) {
            return null;
        }
        // Null comes back both when the id name is unknown and when no view with that id is in the
        // Activity's hierarchy.
        int id = ResourceUtils2.getIdByName(activity, name);
        if (id > 0) {
            return findViewById(id);
        }
        return null;
    }

    /**
     * 等同于系统Activity.finish()
     */
    public final void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 仅在API 26以下或targetSdkVersion低于27时生效
     *
     * @param orientation 屏幕方向，见{@link ActivityInfo}
     * @see android.app.Activity#setRequestedOrientation(int)
     */
    public void setOrientation(int orientation) {
        if (activity == null) {
            return;
        }
        // The orientation is applied only when the device is below API 26 or the app targets below
        // 27; otherwise the request is silently dropped. For example, an app targeting 28 on API
        // 29 keeps its orientation.
        if (Build.VERSION.SDK_INT < 26 || getContext().getApplicationInfo().targetSdkVersion < 27) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * @param parent 在其中查找的view
     * @param name   id name of child
     * @param <T>    T extends View
     * @return 见下方系统定义的返回值定义
     * @see View#findViewById(int)
     */
    public <T extends View> T findChildViewByName(View parent, String name) {
        if (activity == null) {
            return null;
        }
        // The id is resolved against the attached Activity's resources but searched only under
        // parent, which must be non-null whenever the name resolves.
        int id = ResourceUtils2.getIdByName(activity, name);
        if (id > 0) {
            return parent.findViewById(id);
        }
        return null;
    }

    /**
     * Key events are not consumed by default.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Returning true lets the options menu be shown by default.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onOptionsMenuClosed() {
    }

    /**
     * 接收子执行器回传的结果
     */
    public void onResult(final HashMap<String, Object> hashMap) {
    }

    /**
     * Request permission to android system
     *
     * @param requestCode  request code
     * @param permissions  permissions
     * @param grantResults 权限申请结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    ///////////////////////////////////////////////
    ///////////     Activity Callback     /////////
    ///////////////////////////////////////////////

    /**
     * onCreate of activity
     */
    public void onCreate() {
    }

    /**
     * onStartIntent of activity
     */
    public void onStartIntent(final Intent intent, final int requestCode, final Bundle optionBundle) {
    }

    /**
     * onActivityResult of activity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * onDestroy of activity
     */
    public void onDestroy() {

    }

    /**
     * onResume of activity
     */
    public void onResume() {
    }

    /**
     * onPause of activity
     */
    public void onPause() {

    }

    /**
     * onStop of activity
     */
    public void onStop() {

    }

    /**
     * onStart of activity
     */
    public void onStart() {

    }

    /**
     * onNewIntent of activity
     */
    public void onNewIntent(Intent intent) {
    }

    /**
     * onConfigurationChanged of activity
     */
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * By default the request code is returned unchanged and isFinish is not used.
     */
    public int translateRequestCode(int requestCode, boolean isFinish) {
        return requestCode;
    }

    /**
     * 由给定的执行器打开activity
     *
     * @param launchExecutor 执行器
     * @param context        上下文
     * @param intent         启动的Intent
     */
    public static void dispatchLaunch(ActivityProxy launchExecutor, Context context, Intent intent) {
        // Static entry point used by the off-main-thread path of startExecutor.
        launchExecutor.launchIntent(context, intent);
    }

    /**
     * Because there is no parent, finishWithResult has nothing to notify for a proxy started this
     * way.
     */
    public void startExecutor(Context context, Intent intent) {
        startExecutor(context, intent, null);
    }

    /**
     * 通过Handler投递执行
     *
     * @param runnable runnable
     */
    public void post(final Runnable runnable) {
        // Same as postDelayed without a delay: the runnable runs when HandlerUtils delivers
        // message 0.
        HandlerUtils.sendMessage(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                runnable.run();
                return false;
            }
        });
    }

    public <T extends View> T findViewById(int id) {
        if (activity == null) {
            return null;
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the result.
        return (T) activity.findViewById(id);
    }

    /**
     * 设置防截屏
     *
     * @return true/false success or fail
     */
    public boolean setSecureFlag() {
        // FLAG_SECURE is set only with an attached Activity on API 11 or later, and false is
        // returned otherwise.
        if (activity != null && Build.VERSION.SDK_INT >= 11) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            return true;
        }
        return false;
    }

    /**
     * The view is only stored; it is not added to any window.
     */
    public void setView(View view) {
        this.view = view;
    }

    /**
     * 横屏
     *
     * @see ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE
     */
    public void setLandscape() {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    /**
     * 将结果回传给父执行器
     */
    public void finishWithResult() {
        // This only notifies the parent and does not close the Activity, so call finish
        // separately.
        if (parent != null) {
            parent.onResult(result);
        }
    }

    /**
     * 真正用于打开activity的实现：非Activity上下文时优先使用栈顶的Activity，否则添加FLAG_ACTIVITY_NEW_TASK
     *
     * @param context     上下文
     * @param innerIntent 启动的Intent
     */
    private void launchIntent(Context context, Intent innerIntent) {
        // The platform needs FLAG_ACTIVITY_NEW_TASK to start an Activity from a non-Activity
        // context. The top Activity is used when there is one, and the flag is added only when
        // there is none.
        if (!(context instanceof Activity)) {
            Context top = ActivityStackHelper.from(context).getTopActivity();
            if (top == null) {
                innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = top;
            }
        }
        context.startActivity(innerIntent);
    }

}
