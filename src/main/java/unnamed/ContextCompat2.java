/*
 * Returns the application context instead of the host context only on API levels 21 and 22; other
 * versions get the host context unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextCompat2 {

  public static Context getCompatContext(Context hostContext) {
    Context compatContext = hostContext;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      compatContext = hostContext.getApplicationContext();
    }

    return compatContext;
  }
}
