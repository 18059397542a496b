/*
 * Builds and shows a modal AlertDialog whose title, message and button labels come from
 * subclasses, and forwards button presses to a Callback. show stores the activity and listener
 * first, then builds the dialog through createDialog, which reads that stored activity through
 * getActivity for the builder context and theme, so show must run before it. Any label a subclass
 * returns as null is left out of the dialog. dismissDialog and cancel only act once show has
 * created a dialog, and the notify methods do nothing without a listener.
 */
package com.huawei.hms.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import com.huawei.hms.support.log.HMSLog;

public abstract class AbstractDialog {
    private Activity activity;
    private AlertDialog dialog;
    private Callback listener;

    public abstract String getMessage(Context context);

    public abstract String getPositiveText(Context context);

    public abstract String getTitle(Context context);

    public abstract String getNegativeText(Context context);

    /**
     * A subclass that returns null for the negative text gets a one-button dialog. The builder
     * takes its context from the stored activity and getThemeId, not from the argument, so both
     * depend on show having set the field first.
     */
    public AlertDialog createDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getThemeId());
        String title = getTitle(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        String message = getMessage(activity);
        if (message != null) {
            builder.setMessage(message);
        }
        String positive = getPositiveText(activity);
        if (positive != null) {
            builder.setPositiveButton(positive, new PositiveClickListener(this));
        }
        String negative = getNegativeText(activity);
        if (negative != null) {
            builder.setNegativeButton(negative, new NegativeClickListener(this));
        }
        return builder.create();
    }

    /**
     * Does nothing before show has built a dialog, or when show returned early on a null or
     * finishing activity.
     */
    public void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Both notify methods pass this dialog to the callback, so one Callback can serve several
     * dialogs and tell them apart.
     */
    public void notifyNegative() {
        if (this.listener != null) {
            this.listener.onNegative(this);
        }
    }

    public void notifyPositive() {
        if (this.listener != null) {
            this.listener.onPositive(this);
        }
    }

    public Activity getActivity() {
        return this.activity;
    }

    // 0 lets the EMUI theme apply; without it a fixed theme id of 3 is used.
    public int getThemeId() {
        // The SDK check forces 3 below API 16 even when the EMUI style exists.
        if (getEmuiThemeId(this.activity) == 0 || Build.VERSION.SDK_INT < 16) {
            return 3;
        }
        return 0;
    }

    /**
     * getIdentifier returns 0 when no such style resource exists, so devices without it, and a
     * null context, both yield 0.
     */
    private static int getEmuiThemeId(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier("androidhwext:style/Theme.Emui", null, null);
    }

    public void show(Activity activity, Callback listener) {
        this.activity = activity;
        this.listener = listener;
        // The activity and listener are stored even when the dialog is then not shown.
        if (this.activity == null || this.activity.isFinishing()) {
            HMSLog.d("AbstractDialog", "In show, The activity is null or finishing.");
            return;
        }
        this.dialog = createDialog(this.activity);
        // Taps outside the dialog do not close it, so it closes through a button, a cancel or the
        // key listener.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnCancelListener(new CancelListener(this));
        this.dialog.setOnKeyListener(new KeyListener(this));
        this.dialog.show();
    }

    public void cancel() {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
    }

    public interface Callback {
        void onNegative(AbstractDialog abstractDialog);

        void onPositive(AbstractDialog abstractDialog);
    }
}
