/*
 * Item entrance animation that slides a view from one measured height below its place up to its
 * resting position, as a single animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

public class TranslateYAnimator implements BaseAnimation {

    @Override
    public Animator[] animators(View view) {
        // If the view has not been measured yet, this height is 0 and no motion shows.
        float curTranslationY = view.getMeasuredHeight();
        Animator animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, 0);
        return new Animator[]{animator};
    }
}
