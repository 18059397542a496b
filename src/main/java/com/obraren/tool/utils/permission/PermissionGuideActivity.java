/*
 * Shows a tips text while asking the system for the given permissions, then closes itself and
 * reports the outcome. start stores the callback in a static slot and opens this page without
 * animation. onCreate fills in the tips and sends the request through PermissionUtils, and
 * onResult passes the granted and denied lists back.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.template.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionResultCallback;

/**
 * 权限引导页：在页面上方说明为什么要申请这些权限，同时向系统申请；申请结束后把结果交给调用者并关闭
 */
public class PermissionGuideActivity extends AppCompatActivity {

    private static final String EXTRA_TIPS = "tips";
    private static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * There is one slot for all callers: a second start before the first result arrives replaces
     * the first callback, which is then never called.
     */
    private static PermissionResultCallback pendingCallback;

    public static void start(Activity activity, String tips, PermissionResultCallback callback, String... permissions) {
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_TIPS, tips);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
        // 0, 0 turns off the opening animation, so the page appears over the caller at once.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        ((TextView) findViewById(R.id.permission_guide_tips)).setText(getIntent().getStringExtra(EXTRA_TIPS));
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // An empty or missing permission list counts as all granted, with empty lists, and the
        // page closes without a system request.
        if (permissions == null || permissions.length == 0) {
            onResult(true, new ArrayList<>(), new ArrayList<>());
            return;
        }
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                         @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        // Only the granted and denied lists reach the caller; deniedForever is not
                        // passed on separately.
                        onResult(isAllGranted, granted, denied);
                    }
                })
                .request();
    }

    private void onResult(boolean isAllGranted, List<String> granted, List<String> denied) {
        // The slot is cleared before the callback runs, so each callback fires at most once, and a
        // callback that calls start again keeps its new callback in place.
        PermissionResultCallback callback = pendingCallback;
        pendingCallback = null;
        // The page is finished before the callback runs, so the caller's next step starts with
        // this page already closing.
        finish();
        overridePendingTransition(0, 0);
        if (callback != null) {
            callback.onResult(isAllGranted, granted, denied);
        }
    }
}
