/*
 * Tab cell that shows one icon and a title, and switches both between a selected and a normal
 * look. setTab stores the tab's data and selection and repaints through updateTab, which picks the
 * icon URL by state and shows it in either the Lottie view or the GIF-capable image view by the
 * URL's suffix. setColors and setDrawableCaches only store values for later use, and a big-icon
 * bean makes setTab inflate the layout again and reset the colors first. The first setTab call
 * needs a non-null bean, because updateTab reads tabBean without a null check.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.MainTabBean;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ImageLoader;
import unnamed.StringDecoder;

public class MainBigTabView extends RelativeLayout {

    /**
     * Decides which icon URL updateTab loads and which title color it applies.
     */
    private boolean selected = false;

    private GifImageView iconView;
    private LottieAnimationView lottieView;
    private TextView nameView;
    private Context context;
    private MainTabBean tabBean;
    /**
     * Supplied through setDrawableCaches; on detach only these references are dropped and the maps
     * are not cleared.
     */
    private HashMap<Integer, Drawable> normalDrawables;
    private HashMap<Integer, Drawable> selectedDrawables;
    /**
     * Initialised from resources in initView, replaceable through setColors, and reset to the
     * resource values again by reinflate.
     */
    private int normalColor;
    private int selectedColor;
    private boolean selectWeatherFragment;

    public MainBigTabView(Context context) {
        super(context);
        initView(context);
    }

    public MainBigTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainBigTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public MainTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        normalDrawables = null;
        selectedDrawables = null;
    }

    public void setIsSelectWeatherFragment(boolean selectWeatherFragment) {
        this.selectWeatherFragment = selectWeatherFragment;
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * A null bean keeps the previous one, so setTab(null, true) on a view never given a bean
     * throws inside updateTab. For a big-icon bean the views and colors are set up again before
     * the repaint, which discards earlier setColors values.
     */
    public void setTab(MainTabBean tabBean, boolean selected) {
        if (tabBean != null) {
            this.tabBean = tabBean;
            if (tabBean.isBigIcon) {
                reinflate();
            }
        }
        this.selected = selected;
        updateTab();
    }

    public void setDrawableCaches(HashMap<Integer, Drawable> normalDrawables, HashMap<Integer, Drawable>
            selectedDrawables) {
        this.normalDrawables = normalDrawables;
        this.selectedDrawables = selectedDrawables;
    }

    /**
     * Icon URL comes from the selected flag; a URL ending with the decoded suffix is shown by the
     * Lottie view, any other by iconView, and the unused view is hidden. The URL for the current
     * state must be non-null, since endsWith is called on it directly.
     */
    private void updateTab() {
        Context context = getContext();
        if (selected) {
            if (tabBean.iconSelected.endsWith(StringDecoder.decode(""))) {
                lottieView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                ImageLoader.loadLottie(lottieView, tabBean.iconSelected);

            } else {
                iconView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                ImageLoader.loadImage(context, iconView, tabBean.iconSelected);
            }
        } else {
            if (tabBean.iconUnSelect.endsWith(StringDecoder.decode(""))) {
                lottieView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                ImageLoader.loadLottie(lottieView, tabBean.iconUnSelect);
            } else {
                iconView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                ImageLoader.loadImage(context, iconView, tabBean.iconUnSelect);
            }
        }
        // Title text and color are set on every repaint, using whichever of initView, setColors or
        // reinflate last set the colors.
        nameView.setText(tabBean.title);
        if (selected) {
            nameView.setTextColor(selectedColor);
        } else {
            nameView.setTextColor(normalColor);
        }
    }

    /**
     * Inflates main_tab_big_view into this view and keeps its three children; the Lottie view
     * starts hidden so only iconView shows until updateTab chooses.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_tab_big_view, this, true);

        iconView = findViewById(R.id.tab_icon);
        lottieView = findViewById(R.id.lottie_view);
        lottieView.setVisibility(View.GONE);
        nameView = findViewById(R.id.tab_name);

        normalColor = getResources().getColor(R.color.color_tab_normal);
        selectedColor = getResources().getColor(R.color.color_big_tab_selected);
    }

    /**
     * Only a Glide GifDrawable is started; any other drawable is left untouched.
     */
    private void startGif(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.start();
        }

    }

    /**
     * Loads url through Glide and, once ready, stores the drawable in drawableCache under key and
     * shows it in imageView. A null url becomes an empty string; a URL whose lowercase form ends
     * with the decoded suffix is requested as a GIF with its source data cached on disk and
     * started after display, any other as a plain drawable.
     */
    private void loadIcon(final Context context, final GifImageView imageView, String url, final
    HashMap<Integer, Drawable> drawableCache, final int key) {
        if (url == null) {
            url = "";
        }
        if (url.toLowerCase().endsWith(StringDecoder.decode(""))) {
            Glide.with(context).asGif().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<?
                                super GifDrawable>
                                transition) {
                            // The cache entry is written even when imageView is null, so a
                            // drawable can be cached without being shown.
                            drawableCache.put(key, resource);
                            if (imageView != null) {
                                imageView.setImageDrawable(resource);
                                MainBigTabView.this.startGif(resource);
                            }
                        }
                    });

        } else {
            Glide.with(context).load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super
                                Drawable>
                                                            transition) {
                            drawableCache.put(key, resource);
                            if (imageView != null) {
                                imageView.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as further children on each call,
     * after which the child fields and colors are looked up and loaded again.
     */
    private void reinflate() {
        Context context = this.context;
        // context is stored by initView, which every constructor calls before any setTab.
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.main_tab_big_view, this, true);

        iconView = findViewById(R.id.tab_icon);
        lottieView = findViewById(R.id.lottie_view);
        lottieView.setVisibility(View.GONE);
        nameView = findViewById(R.id.tab_name);

        normalColor = getResources().getColor(R.color.color_tab_normal);
        selectedColor = getResources().getColor(R.color.color_big_tab_selected);
    }
}
