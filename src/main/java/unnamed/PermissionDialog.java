/*
 * Shows a location-permission explanation that cannot be cancelled, and reports agree or refuse to
 * an optional listener.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.obraren.weather.R;

/**
 * 定位权限说明弹窗：用户同意或拒绝后回调结果
 */
public class PermissionDialog {

    public interface OnResultListener {
        void onResult(boolean agreed);
    }

    private final Activity activity;

    private OnResultListener onResult;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnResult(OnResultListener onResult) {
        this.onResult = onResult;
    }

    public void show() {
        // Back presses and outside taps are disabled, so the dialog closes only through one of the
        // two buttons, and each button reports once.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.location_permission_tips)
                .setPositiveButton(R.string.permission_dialog_agree, (dialog, which) -> deliver(true))
                .setNegativeButton(R.string.permission_dialog_refuse, (dialog, which) -> deliver(false))
                .setCancelable(false)
                .show();
    }

    /**
     * The listener is read at tap time, so setOnResult also works after show; with no listener the
     * choice is dropped.
     */
    private void deliver(boolean agreed) {
        if (onResult != null) {
            onResult.onResult(agreed);
        }
    }
}
