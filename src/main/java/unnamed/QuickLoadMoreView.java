/*
 * Supplies the layout and view ids for a list's load-more footer, mapping its loading, load-failed
 * and load-end views onto the base class's slide, scale and alpha slots.
 */
package unnamed;

import com.chad.library.R;

public final class QuickLoadMoreView extends ItemAnimationMode {
    @Override
    public int getLayoutResId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getSlideViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getScaleViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getAlphaViewId() {
        return R.id.load_more_load_end_view;
    }
}
