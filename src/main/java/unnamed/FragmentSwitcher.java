/*
 * Adds every fragment to one container, hidden, then shows only the selected one. A switch commits
 * one show-or-hide transaction per fragment and records the index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    /**
     * 当前显示的fragment下标
     */
    private int currentIndex;
    /**
     * FragmentManager 碎片管理
     */
    private FragmentManager fragmentManager;
    /**
     * Fragment管理容器 id
     */
    private int containerId;

    /**
     * fragment集合
     */
    private ArrayList<Fragment> fragments;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;

        //初始化 fragment
        addAllFragments();
    }

    /**
     * 添加fragment  添加完默认只显示第一个fragment
     */
    private void addAllFragments() {
        for (Fragment f : this.fragments) {
            // Each fragment gets its own add-and-hide transaction. Commits run asynchronously in
            // order, so the showFragment(0) call below is applied after all the adds.
            fragmentManager.beginTransaction().add(containerId, f).hide(f).commit();
        }
        showFragment(0);
    }

    /**
     * 获取当前fragment的下标
     */
    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * 获取当前显示的fragment
     */
    public Fragment getCurrentFragment() {
        // Throws if the list is empty.
        return this.fragments.get(this.currentIndex);
    }

    /**
     * 显示fragment
     */
    public void showFragment(int index) {
        // Commits one transaction per fragment. An index outside the list hides every fragment,
        // but that index is still stored.
        for (int i = 0; i < this.fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = this.fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        this.currentIndex = index;
    }

}
