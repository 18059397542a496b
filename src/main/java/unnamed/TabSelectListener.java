/*
 * Two callbacks taking a tab position: one for selecting a tab, one for reselecting it.
 */
package unnamed;

/**
 * 分段标签的选中回调
 */
public interface TabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
