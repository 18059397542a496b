package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Picks a reminder time (morning or evening) and hands it back as {hour, two-digit minute}.
 */
public class TimePickerDialog {

    public interface TimePickerListener {
        void onTimeSet(String[] time);
    }

    private final android.app.TimePickerDialog dialog;

    public TimePickerDialog(Context context, boolean isPm, TimePickerListener listener) {
        dialog = new android.app.TimePickerDialog(context,
                (view, hourOfDay, minute) -> listener.onTimeSet(new String[]{
                        String.valueOf(hourOfDay), String.format(Locale.ROOT, "%02d", minute)}),
                isPm ? 20 : 8, 0, true);
    }

    public void show() {
        dialog.show();
    }
}
