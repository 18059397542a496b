/*
 * Shows one weather reminder in a dialog: the title, the text, an icon chosen by type and a button
 * background chosen by status. The constructor only stores these values; onCreate inflates the
 * binding and fills the views, and the button just dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.obraren.weather.R;
import com.obraren.weather.databinding.DialogWarningTipsBinding;

/**
 * 天气提醒详情弹窗：标题为天气变化，正文为提醒内容，图标按提醒类型，底色按提醒等级
 */
public class ReminderDialog extends Dialog {

    private final String text;
    private final int status;
    private final String weatherText;
    private final int type;

    public ReminderDialog(@NonNull Context context, String text, int status, String weatherText, int type) {
        super(context);
        this.text = text;
        this.status = status;
        this.weatherText = weatherText;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWarningTipsBinding binding = DialogWarningTipsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Clears the window background, so the layout's own shapes show without the default
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.tvTipsTitle.setText(weatherText);
        binding.tvTipsDescribe.setText(text);
        binding.ivTipsType.setImageResource(iconOf(type));
        binding.tvTipsBtn.setBackgroundResource(backgroundOf(status));
        binding.tvTipsBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Types 2, 3 and 4 each have their own icon; any other value, including 0 or 1, gets the
     * default icon.
     */
    private static int iconOf(int type) {
        switch (type) {
            case 2:
                return R.mipmap.icon_muit_wind_small_img;
            case 3:
                return R.mipmap.icon_muit_life_small_img;
            case 4:
                return R.mipmap.icon_rainy_storm;
            default:
                return R.mipmap.icon_muit_small_img;
        }
    }

    /**
     * Statuses 2 and 3 each have their own background, 4 to 6 share one, and any other value uses
     * the default; status 5, for example, looks the same as 4.
     */
    private static int backgroundOf(int status) {
        switch (status) {
            case 2:
                return R.drawable.shape_d23c0a_crn5;
            case 3:
                return R.drawable.shape_50cda5_crn5;
            case 4:
            case 5:
            case 6:
                return R.drawable.shape_ff7d00_crn5;
            default:
                return R.drawable.shape_36a9f6_crn5;
        }
    }
}
