/*
 * Loads a fragment's data once, and only when both conditions hold: onActivityCreated has run and
 * the fragment is visible to the user. Each of those events re-checks both conditions through
 * loadIfReady, so loading happens on whichever of them comes last. The public flags let the host
 * read the state, or clear dataLoaded to allow a later reload.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 懒加载辅助：页面准备好（onActivityCreated）且对用户可见时加载一次数据
 */
public abstract class LazyLoadHelper {

    private final Fragment fragment;

    /**
     * onActivityCreated 是否已执行
     */
    public boolean prepared;

    /**
     * 数据是否已加载
     */
    public boolean dataLoaded;

    private boolean visibleToUser;

    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onVisibleToUser();

    public abstract void onInvisibleToUser();

    public abstract void onLazyLoad();

    private void loadIfReady() {
        if (prepared && visibleToUser && !dataLoaded) {
            onLazyLoad();
            // Set after onLazyLoad returns, so a load that throws leaves dataLoaded false and will
            // be tried again.
            dataLoaded = true;
        }
    }

    public void onActivityCreated() {
        prepared = true;
    }

    public void onResume() {
        // 可见时重新触发可见性回调
        if (fragment.getUserVisibleHint()) {
            // Only setting the hint again lets the fragment forward it to
            // onUserVisibleHintChanged; otherwise a page that became visible before
            // onActivityCreated would never load.
            fragment.setUserVisibleHint(true);
        }
    }

    public void onUserVisibleHintChanged() {
        if (fragment.getUserVisibleHint()) {
            visibleToUser = true;
            if (prepared) {
                // onVisibleToUser runs only once the page is prepared, while onInvisibleToUser
                // below runs whether or not it is prepared.
                onVisibleToUser();
            }
            loadIfReady();
        } else {
            visibleToUser = false;
            onInvisibleToUser();
        }
    }
}
