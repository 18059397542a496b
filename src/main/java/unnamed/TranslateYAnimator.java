package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class TranslateYAnimator implements AnimatorFactory {

    @Override
    public Animator[] createAnimators(View view) {
        float curTranslationY = view.getMeasuredHeight();
        Animator animator = ObjectAnimator.ofFloat(view, "translationY", curTranslationY, 0);
        return new Animator[]{animator};
    }
}
