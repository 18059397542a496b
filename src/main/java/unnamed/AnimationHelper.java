/*
 * Static factories and one-shot helpers for view animations, built on two Android APIs: the older
 * view Animation classes (AnimationSet with alpha, scale and translate parts), which a caller
 * starts with View.startAnimation, and property Animators. Some methods only build and return an
 * animation and leave the target and the start to the caller. shake, playFlipReveal and
 * animateHeight start their animation at once. The last two methods set up an activity scene
 * transition bundle and a ViewGroup's LayoutTransition. The only shared state is the static
 * interpolator fields, which playFlipReveal reads; instantiation throws, so all use goes through
 * static methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes this interpolator overshoot further past the end value than the no-argument
     * OvershootInterpolator used elsewhere in this class.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Alpha goes from 1 to 0 in 100 ms while the scale from 1 to 0.8 about the view's centre runs
     * to 150 ms, so the view is already fully transparent for the last 50 ms of shrinking.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;
    }

    /**
     * The returned set has no target, because each ObjectAnimator is built on a null object. The
     * caller must give it a view, for instance through setTarget, or by passing it to
     * setLayoutTransitionAnimators, whose LayoutTransition targets the child being added or
     * removed. The first animator runs from 0 to -200 while the second runs from 1 to 0, both
     * together.
     */
    public static Animator createSlideUpFadeOut() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateY = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0, -200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 1f, 0f);
        animatorSet.playTogether(translateY, alpha);
        return animatorSet;
    }

    /**
     * Same null-target form as createSlideUpFadeOut with the values reversed: 200 to 0 alongside 0
     * to 1.
     */
    public static Animator createSlideUpFadeIn() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateY = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 200, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0f, 1f);
        animatorSet.playTogether(translateY, alpha);
        return animatorSet;
    }

    /**
     * Starts the first animator at -200 instead of 200, so it approaches zero from the negative
     * side while the second rises from 0 to 1.
     */
    public static Animator createSlideDownFadeIn() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateY = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), -200, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0f, 1f);
        animatorSet.playTogether(translateY, alpha);
        return animatorSet;
    }

    /**
     * Builds the same values as createSlideUpFadeOut: 0 to -200 together with 1 to 0, with no
     * target.
     */
    public static Animator createSlideUpFadeOutAlt() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateY = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 0, -200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(null, StringDecoder.decode(""), 1f, 0f);
        animatorSet.playTogether(translateY, alpha);
        return animatorSet;
    }

    /**
     * One pass moves the view 5 pixels left over 100 ms. A repeat count of 3 with REVERSE gives
     * four passes (out, back, out, back), so the shake lasts 400 ms and ends where it started.
     */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -5, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(animation);
    }

    /**
     * Only the scale animation is added to the set. The view grows from half size to full size
     * about its centre over 3 s with a bouncing finish, and setFillAfter keeps the final scale
     * applied after the animation ends.
     */
    public static AnimationSet createBounceScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);

        return animationSet;
    }

    /**
     * Mirror of createFadeScaleOut: alpha 0 to 1 in 100 ms and scale 0.8 to 1 in 150 ms, with a
     * BounceInterpolator set on the set.
     */
    public static AnimationSet createBounceFadeIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static void playFlipReveal(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Runs in two phases. This 360-degree animator runs first for 250 ms, then the other two
        // start together through the play/with/after chain, so the whole reveal takes 500 ms.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0f, 360f);
        rotation.setDuration(250);
        rotation.setInterpolator(accelerateInterpolator);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1f);
        alpha.setDuration(250);
        alpha.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), 0.2f, 1f);
        scaleX.setDuration(250);
        scaleX.setInterpolator(overshootInterpolator);
        // The listener is attached only to scaleX, so its callbacks follow the second phase:
        // onAnimationStart fires about 250 ms in and onAnimationEnd at about 500 ms, not when the
        // rotation begins.
        scaleX.addListener(listener);

        animatorSet.play(alpha).with(scaleX).after(rotation);
        animatorSet.start();
    }

    /**
     * Moves the layout height from the view's current height to targetValue over duration ms. The
     * listener, if one is given, receives the animator's lifecycle callbacks.
     */
    public static void animateHeight(View view, int targetValue, long duration, Animator.AnimatorListener listener) {
        final int startValue = view.getHeight();
        // Counts from 1 to 100, and dividing by 100 gives fractions 0.01 to 1.0. So the first
        // frame already moves one hundredth of the way, and the last frame lands exactly on
        // targetValue.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();

                // IntEvaluator returns start + fraction × (target − start). Going from 200 to 400
                // at animated value 50, this is 200 + 0.5 × 200 = 300. requestLayout is needed
                // because changing LayoutParams alone does not trigger a new layout pass.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startValue, targetValue);
                view.requestLayout();
            }
        });

        if (listener != null) valueAnimator.addListener(listener);
        valueAnimator.setDuration(duration).start();
    }

    /**
     * With RELATIVE_TO_SELF, y goes from 1 to 0: the view starts one full own height below its
     * place and slides up into it over 250 ms.
     */
    public static AnimationSet createSlideUpIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * Here y goes from 0 to 1, so the view starts in place and moves down by its own full height
     * over 250 ms.
     */
    public static AnimationSet createSlideDownIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * Activity 间转场动画
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedView, String shareTransitionName) {
        // With a null sharedView the array is empty, and the bundle carries a scene transition
        // with no shared element. Otherwise shareTransitionName must match the transition name of
        // the receiving activity's view for the pair to animate between the two screens.
        List<Pair<View, String>> pairList = new ArrayList<>();
        if (sharedView != null) {
            pairList.add(Pair.create(sharedView, shareTransitionName));
        }
        Bundle transitionBundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, pairList.toArray(new Pair[pairList.size()]))
                .toBundle();
        return transitionBundle;
    }

    /**
     * 设置 ViewGroup 增删动画
     */
    public static void setLayoutTransitionAnimators(ViewGroup layout, Animator appearingAnim, Animator disappearingAnim) {
        LayoutTransition transition = new LayoutTransition();
        // Change-appearing (siblings shifting to make room) lasts 100 ms, and appearing lasts 800
        // ms.
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 100);
        transition.setDuration(LayoutTransition.APPEARING, 800);
        transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
        // The duration is read from the transition before any disappearing override, so it takes
        // LayoutTransition's own default. disappearingAnim must not be null, since setDuration is
        // called on it here.
        transition.setAnimator(LayoutTransition.DISAPPEARING,
                disappearingAnim.setDuration(transition.getDuration(LayoutTransition.DISAPPEARING)));
        // Setting all three delays to zero replaces LayoutTransition's default staggering, so the
        // appearing, changing and disappearing animations start together.
        transition.setStartDelay(LayoutTransition.APPEARING, 0);
        transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        layout.setLayoutTransition(transition);
    }
}
