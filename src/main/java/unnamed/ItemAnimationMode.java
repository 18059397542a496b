/*
 * Base for item layouts whose animation is shown by toggling one of three child views in a
 * BaseViewHolder. Subclasses supply the layout and the slide, scale and alpha view ids, a stored
 * mode picks which of them animate makes visible, and a flag together with the alpha id decides
 * shouldAnimate. setAnimationMode should come before animate, since animate reads the stored mode
 * on each call.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class ItemAnimationMode {

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_SLIDE = 2;
    public static final int MODE_SCALE = 3;
    public static final int MODE_ALPHA = 4;


    private boolean animationEnabled = false;
    private int animationMode = MODE_DEFAULT;




    private void applyAlphaAnimation(BaseViewHolder holder, boolean state) {
        int viewId = getAlphaViewId();
        // An alpha id of 0 means the subclass has no alpha view, so it is left untouched rather
        // than passed to setGone.
        if (viewId == 0) return;
        holder.setGone(viewId, !state);
    }

    private void applySlideAnimation(BaseViewHolder holder, boolean state) {
        holder.setGone(getSlideViewId(), !state);
    }

    private void applyScaleAnimation(BaseViewHolder holder, boolean state) {
        holder.setGone(getScaleViewId(), !state);
    }




    public final boolean shouldAnimate() {
        int alphaViewId = getAlphaViewId();
        // True when there is no alpha view at all, otherwise only after setAnimationEnabled(true);
        // the flag starts false.
        return alphaViewId == 0 || animationEnabled;
    }


    public final void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }


    public void setAnimationMode(int mode) {
        animationMode = mode;
    }


    @Deprecated
    public boolean isAnimationEnabled() {
        return animationEnabled;
    }




    public void animate(BaseViewHolder holder) {
        // Each of the slide, scale and alpha modes makes its own view visible and hides the other
        // two; MODE_DEFAULT hides all three, and any other value matches no case, leaving the
        // views as they were.
        switch (animationMode) {
            case MODE_DEFAULT:
                applySlideAnimation(holder, false);
                applyScaleAnimation(holder, false);
                applyAlphaAnimation(holder, false);
                break;

            case MODE_SLIDE:
                applySlideAnimation(holder, true);
                applyScaleAnimation(holder, false);
                applyAlphaAnimation(holder, false);
                break;

            case MODE_SCALE:
                applySlideAnimation(holder, false);
                applyScaleAnimation(holder, true);
                applyAlphaAnimation(holder, false);
                break;

            case MODE_ALPHA:
                applySlideAnimation(holder, false);
                applyScaleAnimation(holder, false);
                applyAlphaAnimation(holder, true);
                break;
        }
    }




    public int getAnimationMode() {
        return animationMode;
    }




    @LayoutRes
    public abstract int getLayoutResId();


    @IdRes
    public abstract int getSlideViewId();


    @IdRes
    public abstract int getScaleViewId();


    @IdRes
    public abstract int getAlphaViewId();



}
