/*
 * Shows one life-index entry in a non-cancellable centred dialog: an icon chosen by type and
 * level, a title built from the index name and value, explanatory copy and a confirm button.
 * onCreate binds the views, fills them from the bean and then attaches the click handler. That
 * order matters because fillViews and bindListeners read the fields bindViews sets. Showing the
 * dialog and confirming it each record analytics events with two trackers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.HashMap;
import java.util.Map;

public class LifeIndicesDialog extends BaseDialog {
    private String cachedMessage;

    private Button confirmButton;

    private String cachedTitle;

    private Bitmap iconBitmap;

    private ImageView iconView;

    private int typeCode;


    /**
     * Set by the constructor and read in fillViews and onCreate. It and its index must be non-null
     * by the time onCreate runs, or endsWith throws NullPointerException.
     */
    public LifeIndicesBean bean;
    private String cachedLabel;
    private Context context;
    private TextView messageView;
    private TextView titleView;

    public LifeIndicesDialog(Activity activity, LifeIndicesBean bean2) {
        super(activity, R.layout.weather_live_dialog);
        this.bean = bean2;
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        AnalyticsTracker.track(StringDecoder.decode(""));
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindListeners() {
        this.confirmButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    private void bindViews() {
        this.iconView = findViewById(R.id.dialog_icon);
        this.titleView = findViewById(R.id.dialog_title);
        this.messageView = findViewById(R.id.dialog_message);
        this.confirmButton = findViewById(R.id.bt_know);
    }

    private void fillViews() {
        ImageView imageView = this.iconView;
        LifeIndicesBean lifeIndicesBean = this.bean;
        WeatherIconHelper.setIcon(imageView, lifeIndicesBean.lifeType, lifeIndicesBean.level);
        String index = this.bean.index;
        // The trim always removes two characters. For example, a 6-character index ending with the
        // suffix becomes its first 4 characters.
        if (index.endsWith(StringDecoder.decode(""))) {
            index = index.substring(0, index.length() - 2);
        }
        // The title is the possibly trimmed index, then a decoded separator, then the bean's
        // value.
        this.titleView.setText(index + StringDecoder.decode("") + this.bean.value);
        this.messageView.setText(this.bean.copywriting);
        this.confirmButton.setText(StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());
        // Neither outside touches nor back presses close the dialog, which leaves the confirm
        // button's dismiss as its own way to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        fillViews();
        bindListeners();

        {
            // Records the dialog-shown event with the index as a property, with both trackers.
            Map<String, Object> properties = new HashMap();
            properties.put(StringDecoder.decode(""), this.bean.index);
            AnalyticsTracker.track(StringDecoder.decode(""), properties);
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), this.bean.index);
        }
    }

}
