/*
 * Shows a non-cancellable location dialog that closes itself 20 seconds after creation and then
 * notifies an optional TimeoutListener. onCreate posts the timeout to a main-looper Handler and
 * installs a dismiss listener that removes it. As a result, dismissing the dialog earlier by any
 * path cancels the pending callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.obraren.weather.R;

public class LocationDialog extends BaseDialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept so that removeCallbacks matches the exact Runnable posted in
     * onCreate.
     */
    private final Runnable timeoutRunnable = () -> handleTimeout();

    private TextView locationText;
    private TimeoutListener timeoutListener;

    public LocationDialog(Context context) {
        super(context, R.layout.dialog_start_location);
    }

    private void cancelTimeout(DialogInterface dialog) {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * dismiss also runs cancelTimeout through the dismiss listener, which has nothing left to
     * remove here. Exceptions from dismissing or from the listener are swallowed.
     */
    private void handleTimeout() {
        try {
            dismiss();
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        locationText = (TextView) findViewById(R.id.tv_location);
        handler.postDelayed((timeoutRunnable), 20 * 1000);
        // If a caller later calls setOnDismissListener, it replaces this listener and the timeout
        // stays pending.
        setOnDismissListener(dialog -> cancelTimeout(dialog));
    }

    public void setLocation(String str) {
        // locationText is assigned in onCreate, so calling this before the dialog is created
        // throws NullPointerException.
        locationText.setText(str);
    }

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
