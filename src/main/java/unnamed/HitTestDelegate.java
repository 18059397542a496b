package unnamed;

import android.graphics.PointF;
import android.view.View;

public class HitTestDelegate implements ViewPredicate {

  /**
   * Flag passed to the default hit test when no delegate is set.
   */
  public boolean fallbackEnabled = true;

  /**
   * Point passed to the default hit test when no delegate is set.
   */
  public PointF anchorPoint;

  /**
   * Delegate predicate to use in place of default hit testing logic.
   */
  public ViewPredicate delegate;

  @Override
  public boolean acceptsView(View view) {
    if (delegate != null) {
      return delegate.acceptsView(view);
    }
    return HitTestUtils.hitTestAccepts(view, anchorPoint, fallbackEnabled);
  }

  @Override
  public boolean rejectsView(View view) {
    if (delegate != null) {
      return delegate.rejectsView(view);
    }
    return HitTestUtils.hitTestRejects(view, anchorPoint);
  }
}
