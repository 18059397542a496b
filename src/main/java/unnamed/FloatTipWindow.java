/*
 * Shows a single non-interactive tip (message plus an icon from a URL via Glide or from a drawable
 * resource) as an application window over the current top activity. showTip first calls dismiss to
 * drop any earlier tip, inflates the layout and adds it through the top activity's WindowManager.
 * dismiss removes that view, clears the weak reference and cancels a pending dismiss on the main
 * thread. Both steps look up the top activity anew, so a tip shown on one activity is removed
 * through whichever activity is on top at dismissal.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obraren.tool.base.R;

import java.lang.ref.WeakReference;

public class FloatTipWindow {
    /**
     * The tip sits 100 dp below the top edge, at the start side.
     */
    private static final int yOffset = SizeUtils.dp2px(100);

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FloatTipWindow instance;

    /**
     * Weak so the singleton never keeps the view alive; once collected, dismiss finds no view and
     * skips removal.
     */
    private WeakReference<View> tipViewRef;

    private FloatTipWindow() {
    }

    public static FloatTipWindow getInstance() {
        // 双重检测锁
        if (instance == null) {
            synchronized (FloatTipWindow.class) {
                if (instance == null) {
                    instance = new FloatTipWindow();
                }
            }
        }
        return instance;
    }

    //设置WindowManager布局参数
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        params.format = PixelFormat.TRANSPARENT;
        //设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = yOffset;

        params.gravity = Gravity.TOP | Gravity.START;
        //指定动画
        params.windowAnimations = 0;

        // The tip passes touches through, never takes focus and lets outside touches reach the
        // window below, so it never blocks input.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置窗口类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return params;
    }

    private WindowManager getWindowManager() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Returns null when no activity is on top, and both callers then skip adding or removing
        // the view.
        if (topActivity == null) {
            return null;
        }
        return (WindowManager) topActivity.getSystemService(StringDecoder.decode(""));
    }

    private void showTip(boolean isImage, CharSequence message, String imgUrl, @DrawableRes
            int resId) {
        // An empty message shows nothing; an image tip also needs a URL, while an icon tip with
        // resId -1 shows no icon.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (isImage && TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // 如果已经有提示用户在观看中弹窗，则去除掉
        dismiss();

        Activity topActivity = ActivityUtils.getTopActivity();
        // Inflated with no parent, so the layout params are set explicitly below.
        tipViewRef = new WeakReference<>(LayoutInflater.from(topActivity).inflate(R.layout.huyi_window_video_tip, null));
        TextView tvMessage = tipViewRef.get().findViewById(R.id.tv_message);
        tvMessage.setText(message);
        ImageView ivIcon = tipViewRef.get().findViewById(R.id.iv_icon);
        if (isImage) {
            Glide.with(topActivity).load(imgUrl).into(ivIcon);
        } else if (resId != -1) {
            ivIcon.setImageResource(resId);
        }
        tipViewRef.get().setLayoutParams(createLayoutParams());
        try {
            WindowManager windowManager = getWindowManager();
            // Without a window manager the view is inflated but never added; dismiss then sees no
            // parent and only clears the reference.
            if (windowManager == null) {
                return;
            }
            // Failures from addView, such as a finishing activity's token, are caught and printed
            // rather than thrown.
            windowManager.addView(tipViewRef.get(), createLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showTipWithImage(CharSequence message, String url) {
        showTip(true, message, url, -1);
    }

    public void dismiss() {
        if (tipViewRef == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        if (tipViewRef.get() != null && tipViewRef.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(tipViewRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared after removal, so a later dismiss finds no view and does nothing.
        tipViewRef.clear();

        // 取消延迟任务
       ThreadUtils2.cancelMain(this::dismiss);
    }

    public void showTipWithIcon(CharSequence message, @DrawableRes int resId) {
        showTip(false, message, "", resId);
    }
}
