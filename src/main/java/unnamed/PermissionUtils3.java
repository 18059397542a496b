/*
 * Fluent wrapper for a fragment's runtime permission request: with binds a builder to the
 * fragment, permission calls collect names, and request passes them all to utilcode's
 * PermissionUtils and forwards its result. The callback is skipped once the fragment is no longer
 * added, so it does not run against a detached fragment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请：with(fragment).permission(...).request(callback)，结果回调一次
 */
public class PermissionUtils3 {

    private final Fragment fragment;

    /**
     * Duplicates are kept as given, and repeated permission calls keep adding to this list.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionUtils3(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionUtils3 with(Fragment fragment) {
        return new PermissionUtils3(fragment);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionUtils3 permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final PermissionResultCallback callback) {
        PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, List<String> granted,
                                         List<String> deniedForever, List<String> denied) {
                        // The library's plain denied list is dropped; only all-granted, granted
                        // and denied-forever reach the callback.
                        if (callback != null && fragment.isAdded()) {
                            callback.onResult(isAllGranted, granted, deniedForever);
                        }
                    }
                })
                .request();
    }
}
