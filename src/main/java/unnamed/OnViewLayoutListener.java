/*
 * Callback that receives a view together with left, top and height values for it.
 */
package unnamed;

import android.view.View;

public interface OnViewLayoutListener {
    void onViewLayout(int l, int t, int height, View view);
}
