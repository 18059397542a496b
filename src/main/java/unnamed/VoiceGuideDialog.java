/*
 * Dialog offering to turn on automatic speech. The confirm button saves the setting and closes,
 * the close button only closes, and every dismissal is reported to the optional DismissListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.obraren.weather.databinding.DialogAutoSpeakBinding;
import com.obraren.weather.model.bean.PushSwitchBean;

/**
 * 语音播报结束后的引导：开启"打开天气时自动播报"
 */
public class VoiceGuideDialog extends Dialog {

    public interface DismissListener {
        void onDismiss();
    }

    private final DismissListener dismissListener;

    public VoiceGuideDialog(@NonNull Context context, DismissListener dismissListener) {
        super(context);
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, which runs on the first show, so the views exist only from then on.
        DialogAutoSpeakBinding binding = DialogAutoSpeakBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Transparent window background, so only the layout's own drawing shows, without the
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.confirmText.setOnClickListener(v -> {
            // A read-modify-write of the whole switch bean, so its other fields keep their saved
            // values.
            PushSwitchBean pushSwitch = WeatherPrefs.getPushSwitch(getContext());
            pushSwitch.autoSpeakEnable = 1;
            WeatherPrefs.savePushSwitch(getContext(), pushSwitch);
            dismiss();
        });
        // Set here, it replaces any OnDismissListener a caller set earlier, and it fires for
        // close, confirm, back or an outside touch alike.
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }
}
