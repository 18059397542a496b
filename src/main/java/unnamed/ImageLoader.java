/*
 * Loads network images into image views with Glide, tied to the given context's lifecycle, and
 * Lottie animations from a URL. Each animation starts playing as soon as it is set. The overload
 * that takes a context ignores it.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

/**
 * Loads images (Glide) and Lottie animations from URLs into views.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadLottie(LottieAnimationView lottieView, String url) {
        lottieView.setAnimationFromUrl(url);
        lottieView.playAnimation();
    }

    public static void loadLottie(Context context, LottieAnimationView lottieView, String url) {
        loadLottie(lottieView, url);
    }
}
