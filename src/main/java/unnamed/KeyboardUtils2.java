/*
 * Static helpers that hide, show or query the soft keyboard through the InputMethodManager system
 * service.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    /**
     * Hides using the given view's window token; the context, view and looked-up service are used
     * without null checks.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode("")))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A null activity is ignored, and the token comes from the window's decor view, so no
     * particular focused view is needed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        final InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode("")))
                .showSoftInput(view, 0);
    }

    public static boolean isKeyboardActive(Context context) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(StringDecoder.decode(""));

        // Returns false when the service lookup yields null.
        return inputMethodManager != null && inputMethodManager.isActive();
    }

    /**
     * Hides only when isKeyboardActive reports true, otherwise does nothing.
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }
}
