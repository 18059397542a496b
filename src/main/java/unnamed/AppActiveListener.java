/*
 * Single-method callback that hands a Context to onAppActive implementers.
 */
package unnamed;

import android.content.Context;

public interface AppActiveListener {
    void onAppActive(Context context);
}
