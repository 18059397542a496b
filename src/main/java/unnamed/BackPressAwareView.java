/*
 * Contract for a view that can be torn down and reports back presses through a settable listener.
 */
package unnamed;

public interface BackPressAwareView {
    interface OnBackPressedListener {
        void onBackPressed();
    }

    void destroy();

    void setOnBackPressedListener(OnBackPressedListener onBackPressedListener);
}
