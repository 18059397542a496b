/*
 * Adds one lazily created loading dialog to BaseFragment. Showing creates the dialog on first use
 * and reuses it afterwards. Hiding dismisses it only while it is showing, and onDestroy dismisses
 * and drops it.
 */
package com.obraren.tools.fragment;

import android.app.Dialog;

import com.sensorsdata.analytics.android.sdk.dialog.SensorsDataLoadingDialog;

/**
 * 加载对话框
 */
public abstract class BaseLoadingFragment extends BaseFragment {

    public Dialog loadingDialog;

    /**
     * Override to supply a different dialog; it is called only when no dialog exists yet.
     */
    public Dialog createDialog() {
        return new SensorsDataLoadingDialog(this.getContext());
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadingDialog() {
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载对话框是否显示
     *
     * @return
     */
    public boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a later showLoadingDialog builds a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * Creates the dialog if it is absent but does not show it; messageId is not read.
     */
    public void setDialogMessage(String messageId) {
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
    }

    /**
     * 展现加载对话框
     */
    public void showLoadingDialog() {
        if (isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }

        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
