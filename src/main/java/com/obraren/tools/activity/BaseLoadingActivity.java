/*
 * Adds a lazily created loading dialog to the base activity. Each creation goes through the
 * overridable createLoadingDialog factory, and onDestroy dismisses and drops the dialog.
 */
package com.obraren.tools.activity;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

public class BaseLoadingActivity extends BaseActivity {

    public Dialog loadingDialog;

    public Dialog createLoadingDialog() {
        return new SensorsDataLoadingDialog(this);
    }

    /**
     * 确保等待框已创建，message 未被使用
     *
     * @param message
     */
    public void setDialogMessage(String message) {
        if (null == loadingDialog) {
            loadingDialog = createLoadingDialog();
        }
    }

    /**
     * 显示默认 loadding 样式 dialog
     */
    public void showLoadingDialog() {
        // isDestroyed here is the platform check, not the destroyed field; showing is skipped once
        // the activity is finishing or gone.
        if (!isDestroyed() && !isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = createLoadingDialog();
            }
            if (!isLoadingDialogShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * 等待框是否显示
     */
    public boolean isLoadingDialogShowing() {
        return null != loadingDialog && loadingDialog.isShowing();
    }

    public void hideLoadingDialog() {
        if (isLoadingDialogShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭等待框
        if (loadingDialog != null) {
            // The dialog is dismissed even when not showing, unlike in hideLoadingDialog, then
            // cleared so the activity no longer holds it.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
