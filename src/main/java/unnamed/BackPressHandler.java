package unnamed;

import android.app.Activity;

/**
 * Handles the back key of the main screen: with nothing to show before leaving, the listener runs at once.
 */
public class BackPressHandler implements BackPressAwareView {

    private Activity activity;

    public BackPressHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        if (activity == null || onBackPressedListener == null) {
            return;
        }
        onBackPressedListener.onBackPressed();
    }

    @Override
    public void destroy() {
        activity = null;
    }
}
