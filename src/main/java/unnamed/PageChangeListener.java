/*
 * Callback contract for page scroll, selection and scroll-state events, plus idle, loading and
 * release notifications.
 */
package unnamed;

public interface PageChangeListener {

  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);

  void onPageIdle();

  void onPageLoading();

  void onPageRelease();
}
