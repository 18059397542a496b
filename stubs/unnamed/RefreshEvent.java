// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the refresh layout as the code names it.
package unnamed;

public interface RefreshEvent {

    RefreshEvent finishRefresh(boolean success);
}
