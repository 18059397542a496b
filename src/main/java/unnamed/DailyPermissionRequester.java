/*
 * Decides on each call whether to ask for one runtime permission, and reports the outcome to
 * AttributionManager as postActivate(1) or postActivate(2). The singleton loads the time of the
 * last request from shared preferences when created. requestPermission checks the SDK level, then
 * an existing grant, then a one-day cooldown, and returns early with a code at the first that
 * applies. Only when none apply does it store the new time and start the request through
 * PermissionUtils. Two seconds later it also opens PermissionStatementActivity, whatever the
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.standard.PermissionStatementActivity;

import java.util.List;

/**
 * 权限申请，每天最多申请一次，并根据结果回调激活状态
 */
public class DailyPermissionRequester {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DailyPermissionRequester instance;
    /**
     * Milliseconds since the epoch; the cooldown check treats 0 as no earlier request.
     */
    private long lastRequestTime; // 上次申请权限的时间
    private final static String logTag = StringDecoder.decode("");
    /**
     * 86,400,000 milliseconds, which fits in an int.
     */
    private final static int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;


    private DailyPermissionRequester() {
        // 读取上次申请权限的时间
        lastRequestTime = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode("")).getLong(StringDecoder.decode(""));
    }

    public static DailyPermissionRequester getInstance() {
        if (instance == null) {
            synchronized (DailyPermissionRequester.class) {
                if (instance == null) {
                    instance = new DailyPermissionRequester();
                }
            }
        }
        return instance;
    }

    private void saveLastRequestTime() {
        // Memory and preferences are updated together, so the cooldown holds both within this run
        // and after a restart.
        lastRequestTime = System.currentTimeMillis();
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(""));
        sharePrefenceUtils.putLong(StringDecoder.decode(""), lastRequestTime);
    }

    public void requestPermission(Context context) {

        // 低于6.0版本，不需要运行时申请权限
        if (Build.VERSION.SDK_INT < 23) {
            LogUtils.loge(logTag, StringDecoder.decode(""));
            AttributionManager.getInstance().postActivate(1);
            return;
        }

        // 10.0及以上版本不申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtils.loge(logTag, StringDecoder.decode(""));
            AttributionManager.getInstance().postActivate(2);
            return;
        }

        // 已授权的用户，直接回调
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.loge(logTag, StringDecoder.decode(""));
            AttributionManager.getInstance().postActivate(1);
            return;
        }

        // 距离上次申请时间小于1天的用户，不再申请
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < ONE_DAY_MILLIS) {
            LogUtils.loge(logTag, StringDecoder.decode(""));
            AttributionManager.getInstance().postActivate(2);
            return;
        }

        LogUtils.loge(logTag, StringDecoder.decode(""));
        // Saved before the request starts, so the cooldown begins even if no callback ever
        // arrives.
        saveLastRequestTime();
        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale((activity, shouldRequest) -> {
                    // 需要说明理由时，继续请求
                    shouldRequest.again(true);
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // 申请权限成功
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                AttributionManager.getInstance().postActivate(1);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // 申请权限失败
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                AttributionManager.getInstance().postActivate(2);
            }
        }).theme(ScreenUtils::setFullScreen).request();

        // Runs after 2000 ms on a worker thread. FLAG_ACTIVITY_NEW_TASK lets startActivity work
        // from a context that is not an Activity.
        ThreadUtils.runInGlobalWorkThreadDelay(() -> {
            // 启动权限说明页面
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, PermissionStatementActivity.class);
            context.startActivity(intent);
        }, 2000);
    }
}
