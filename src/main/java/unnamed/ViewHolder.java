/*
 * Base holder that inflates its subclass's layout against the parent's container without attaching
 * it, and looks up views inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class ViewHolder implements ViewHolderBase {

    public View view;
    public ParentView parent;

    /**
     * getLayoutRes and initViews run from this constructor, so subclass fields still hold their
     * defaults when they run.
     */
    public ViewHolder(ParentView parentView) {
        this.parent = parentView;
        this.view = LayoutInflater.from(parentView.getContext()).inflate(getLayoutRes(), parentView.getContainerView(), false);
        initViews();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initViews();

    /**
     * Drops only the parent; the inflated view stays reachable through getContainer and findView.
     */
    @Override
    public void destroy() {
        this.parent = null;
    }

    @Override
    public View getContainer() {
        return this.view;
    }

    public <T extends View> T findView(@IdRes int id) {
        return view == null ? null : view.findViewById(id);
    }
}
