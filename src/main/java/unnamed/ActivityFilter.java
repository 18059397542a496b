package unnamed;

import android.app.Activity;

public interface ActivityFilter {
    boolean checkActivity(Activity activity);
}
