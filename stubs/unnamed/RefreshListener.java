// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): pull-down refresh callback.
package unnamed;

import androidx.annotation.NonNull;

public interface RefreshListener {

    void onRefresh(@NonNull RefreshEvent refreshLayout);
}
