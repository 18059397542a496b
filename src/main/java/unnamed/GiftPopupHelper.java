/*
 * Decides, through one stored flag, whether a gift is shown as a one-time guide bubble.
 * isPopupMode reads that flag through the application context, and showGiftPopup sets it through
 * the activity. Both reach the same private preferences file, so after the first bubble every
 * later call to isPopupMode returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.WeatherIndexBean;

/**
 * 首页礼物的引导气泡：第一次有礼物时以气泡盖在第一个礼物上提示领取，引导过后礼物改为浮动展示
 */
public class GiftPopupHelper {

    private static final String PREFS = "toolpage_gift_guide";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    /**
     * 是否以引导气泡展示礼物（引导还没有展示过）
     */
    public static boolean isPopupMode() {
        return !prefs(Utils.getApp()).getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /**
     * 在 anchor 的位置弹出礼物引导气泡，点击气泡关闭；展示后不再进入引导模式
     */
    public static PopupWindow showGiftPopup(Activity activity, View anchor, WeatherIndexBean.WeatherUserPendingCoinDtos coin) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_gift_guide, null);
        TextView title = content.findViewById(R.id.tv_title);
        title.setText(coin.getName());
        // The last argument makes the popup focusable; together with setOutsideTouchable, a touch
        // outside the popup or a tap on its content dismisses it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        content.setOnClickListener(v -> popup.dismiss());
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Gravity 0 means the coordinates are taken as a top-left offset in the window, so the
        // bubble's top-left corner sits on the anchor's top-left corner.
        popup.showAtLocation(anchor, 0, location[0], location[1]);
        // The flag is written only after the popup is shown. apply() updates the in-memory
        // preferences at once and writes to disk later, so an immediate isPopupMode call already
        // sees true.
        prefs(activity).edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
        return popup;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
