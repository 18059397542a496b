/*
 * Turns weather-type strings, warning-type strings, four-character codes and numeric air-quality
 * values into Android drawable and color resource ids, packed color ints, label strings and
 * ready-made views. Nearly every string lookup runs in two stages: a switch on String.hashCode
 * picks a candidate case, an equals check against a StringDecoder.decode result confirms it and
 * sets a local typeIndex, and a second switch on typeIndex chooses the result. A string that
 * matches no case keeps typeIndex at -1 and reaches the default branch. The set*, apply* and
 * populate* methods return early on null views and push the getters' results into views. Day or
 * night is decided per call, from an isDay argument, from DayNightUtils.isNight(), or from
 * ConfigHolder2.nightMap keyed by a position id.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obraren.weather.R;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;

/**
 * Static-only holder. The typeIndex numbers are local to each method: the same hash label lands on
 * different indices in different methods. For example, 2664456 gives 13 in getTextColor, 19 in
 * getWeatherIconByDay and 0 in getWeatherIndicatorIcon. A second switch must therefore never be
 * copied from one method into another without renumbering it against that method's own first
 * switch.
 */
public class WeatherResourceMapper {

    /**
     * Held by the class itself rather than by any instance, so every caller in the process sees
     * one value, and each call to setEarlyWarningCode replaces the previous one.
     */
    private static String earlyWarningCode;

    /**
     * Overwrites the shared value unconditionally; null and empty codes are stored exactly as
     * given, with no validation or trimming.
     */
    public static void setEarlyWarningCode(String code) {
        earlyWarningCode = code;
    }


    /**
     * Private so the class cannot be instantiated; every member is static and is reached through
     * the class name.
     */
    private WeatherResourceMapper() {
    }

    /**
     * Picks one of four solid circle drawables. Null or empty input returns the same drawable as
     * typeIndex 0. A non-empty string that matches none of the four cases returns 0, which Android
     * never uses as a real resource id, so callers must check for 0 before handing it to a view.
     */
    public static int getCircleBackground(String cityWeatherType) {
        if (TextUtils.isEmpty(cityWeatherType)) {
            return R.drawable.cicle_solid_ff0690ff;
        }
        // 先按哈希值筛选，再确认字符串相等
        int typeIndex = -1;
        // The hash only narrows the candidates, because two different strings can share a
        // hashCode. A hash hit whose equals check fails leaves typeIndex at -1 and ends in the
        // default 0.
        switch (cityWeatherType.hashCode()) {
            case 877369:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1038352:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1087797:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1293358:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }
        // Indices follow the order of the drawables, not the order of the hash cases: the case
        // hashing to 1087797 yields 0 and the one hashing to 1293358 yields 1. getGradientCorner15
        // and getGradientCorner14 reuse these same four labels with the same indices, so an edit
        // here belongs in both of them as well.
        switch (typeIndex) {
            case 0:
                return R.drawable.cicle_solid_ff0690ff;
            case 1:
                return R.drawable.cicle_solid_ffffc800;
            case 2:
                return R.drawable.cicle_solid_ffff7b00;
            case 3:
                return R.drawable.cicle_solid_fffe360f;
            default:
                // Reached only for a non-empty unmatched string, since empty input returned
                // earlier.
                return 0;
        }
    }

    /**
     * Returns a packed ARGB color int from Color.parseColor, not a resource id, so it can go
     * straight to color setters and to applyCardShadow. Twenty weather strings are recognised
     * (typeIndex 0–19) and folded into seven result branches. Empty input and unmatched strings
     * each have their own parseColor call. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, and nothing here catches it.
     */
    public static int getTextColor(String weatherType) {
        if (TextUtils.isEmpty(weatherType)) {
            // Empty or null input returns before hashCode is called, so a null weatherType does
            // not throw here.
            return Color.parseColor(StringDecoder.decode(""));
        }
        int typeIndex = -1;
        // Example: a string matching the case hashing to 2664456 gets typeIndex 13 and shares the
        // 13–17 branch with the cases hashing to 306057004, 914972479, 1843329563 and 1665578809.
        switch (weatherType.hashCode()) {
            case 69790:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 305717133:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 675785344:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1516967530:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1821341542:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1990778084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }
        // Fall-through labels let several indices share one return. A new weather type needs both
        // a hash case above and an index here; otherwise it takes the default color without any
        // error.
        switch (typeIndex) {
            case 0:
                return Color.parseColor(StringDecoder.decode(""));
            case 1:
                return Color.parseColor(StringDecoder.decode(""));
            case 2:
            case 3:
            case 4:
                return Color.parseColor(StringDecoder.decode(""));
            case 5:
            case 6:
            case 7:
            case 8:
                return Color.parseColor(StringDecoder.decode(""));
            case 9:
            case 10:
            case 11:
            case 12:
                return Color.parseColor(StringDecoder.decode(""));
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return Color.parseColor(StringDecoder.decode(""));
            case 18:
            case 19:
                return Color.parseColor(StringDecoder.decode(""));
            // Reached for typeIndex -1, that is, a non-empty string that matched no hash case or
            // failed its equals check.
            default:
                return Color.parseColor(StringDecoder.decode(""));
        }
    }

    /**
     * Reads only the last two characters of a four-character code and maps them to one of four
     * strings. code must not be null, because length() is called without a check. Any other
     * length, or a suffix outside the four cases, returns null.
     */
    public static String getSuffixCode(String code) {
        if (code.length() == 4) {
            // substring(2, 4) keeps indices 2 and 3, so for a code "abcd" the suffix is "cd". The
            // first two characters are ignored here; getPrefixCode reads them.
            String suffix = code.substring(2, 4);
            int typeIndex = -1;
            // A suffix that hits one of these hash labels but is not equal to the expected string
            // keeps typeIndex -1 and ends in the null return below.
            switch (suffix.hashCode()) {
                case 1537:
                    if (suffix.equals(StringDecoder.decode(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 1538:
                    if (suffix.equals(StringDecoder.decode(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 1539:
                    if (suffix.equals(StringDecoder.decode(""))) {
                        typeIndex = 2;
                    }
                    break;
                case 1540:
                    if (suffix.equals(StringDecoder.decode(""))) {
                        typeIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (typeIndex) {
                case 0:
                    return StringDecoder.decode("");
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
                default:
                    break;
            }
        }
        // Shared exit for a wrong length and for an unmatched suffix, so callers cannot tell the
        // two apart and must handle null either way.
        return null;
    }

    /**
     * Same scheme as getSuffixCode, but it reads the first two characters and knows sixteen
     * prefixes. A null code throws from length(); a wrong length or an unknown prefix returns
     * null. The prefix and suffix lookups are independent, so for one code either can succeed
     * while the other fails.
     */
    public static String getPrefixCode(String code) {
        if (code.length() == 4) {
            // substring(0, 2) keeps indices 0 and 1, so for "abcd" the prefix is "ab".
            String prefix = code.substring(0, 2);
            int typeIndex = -1;
            // Hash labels run from 1537 to 1545 and then from 1567 to 1573, and they are given
            // typeIndex 0–8 and 9–15 in that order. Adding a prefix therefore means a new label
            // here, a new index and a new return branch below.
            switch (prefix.hashCode()) {
                case 1537:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 1538:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 1539:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 2;
                    }
                    break;
                case 1540:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 3;
                    }
                    break;
                case 1541:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 4;
                    }
                    break;
                case 1542:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 5;
                    }
                    break;
                case 1543:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 6;
                    }
                    break;
                case 1544:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 7;
                    }
                    break;
                case 1545:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 8;
                    }
                    break;
                case 1567:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 9;
                    }
                    break;
                case 1568:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 10;
                    }
                    break;
                case 1569:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 11;
                    }
                    break;
                case 1570:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 12;
                    }
                    break;
                case 1571:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 13;
                    }
                    break;
                case 1572:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 14;
                    }
                    break;
                case 1573:
                    if (prefix.equals(StringDecoder.decode(""))) {
                        typeIndex = 15;
                    }
                    break;
                default:
                    break;
            }
            // Each index has its own return, so unlike the weather switches, no two prefixes share
            // a result branch.
            switch (typeIndex) {
                case 0:
                    return StringDecoder.decode("");
                case 1:
                    return StringDecoder.decode("");
                case 2:
                    return StringDecoder.decode("");
                case 3:
                    return StringDecoder.decode("");
                case 4:
                    return StringDecoder.decode("");
                case 5:
                    return StringDecoder.decode("");
                case 6:
                    return StringDecoder.decode("");
                case 7:
                    return StringDecoder.decode("");
                case 8:
                    return StringDecoder.decode("");
                case 9:
                    return StringDecoder.decode("");
                case 10:
                    return StringDecoder.decode("");
                case 11:
                    return StringDecoder.decode("");
                case 12:
                    return StringDecoder.decode("");
                case 13:
                    return StringDecoder.decode("");
                case 14:
                    return StringDecoder.decode("");
                case 15:
                    return StringDecoder.decode("");
                default:
                    break;
            }
        }
        // Shared exit for a wrong length and for an unmatched prefix.
        return null;
    }

    /**
     * 创建LottieAnimationView
     */
    public static LottieAnimationView createAnimationView(Context context, String lottieName) {
        // Builds a looping animation view that is already playing and has no layout params of its
        // own. The caller must add it to a parent, as populateAnimationGroup does.
        LottieAnimationView animationView = new LottieAnimationView(context);
        // Load failures arrive in onResult, which only prints the stack trace. The view is still
        // returned to the caller either way.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
        // adjustViewBounds combined with FIT_XY stretches the animation to fill the view's bounds
        // in both directions rather than letterboxing it.
        animationView.setAdjustViewBounds(true);
        animationView.setScaleType(ImageView.ScaleType.FIT_XY);
        // INFINITE makes the animation loop with no natural end, and nothing in this class stops
        // it.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        // String.format inserts lottieName into the pattern to form an asset name.
        // setAnimation(String) loads that name from the app's assets, so the formatted name must
        // match a bundled file.
        String jsonName = String.format(StringDecoder.decode(""), lottieName);
        animationView.setAnimation(jsonName);
        // Playback starts before the view has a parent, so the animation is already running when
        // populateAnimationGroup attaches it.
        animationView.playAnimation();
        return animationView;
    }

    /**
     * 将{@code resId}指向的图片加载到view上
     */
    public static void loadBitmapIntoView(Context context, ImageView view, int resId) {
        // A null view or context returns before any request starts, because Glide.with needs a
        // non-null context.
        if (view == null || context == null) {
            return;
        }
        // Both the memory and disk caches are off (skipMemoryCache and DiskCacheStrategy.NONE), so
        // every call decodes the resource again. winfo_bg shows until the bitmap is ready, and
        // dontAnimate swaps it in without a fade.
        Glide.with(context).asBitmap()
                .skipMemoryCache(true)
                .placeholder(R.drawable.winfo_bg)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(resId)
                .into(view);
    }

    /**
     * Picks a day or night icon drawable for the weather type at position posId. cityWeatherType
     * must be non-null, because hashCode is called without a guard. The night flag comes from
     * ConfigHolder2.nightMap rather than DayNightUtils, so two positions can show different
     * variants at the same moment.
     */
    public static int getWeatherIconByDay(String cityWeatherType, String posId) {
        int iconResId = 0;
        // A missing entry for posId yields null. It is replaced by false so that the unboxing in
        // the ternaries below cannot throw, which means an unknown position shows the day icons.
        Boolean isNight = ConfigHolder2.nightMap.get(posId);
        if (isNight == null) {
            isNight = false;
        }
        int typeIndex = -1;
        // Example: the case hashing to 2664456 sets typeIndex 19, so the result is wwp_wind_night
        // when the map holds true for posId and wwp_wind_day otherwise.
        switch (cityWeatherType.hashCode()) {
            case 69790:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }
        // Indices 17 and 18 have no branch here. Like unmatched strings, they leave iconResId at
        // its initial 0, so callers must treat 0 as no icon.
        switch (typeIndex) {
            case 0:
            case 1:
                iconResId = (isNight ? R.drawable.wwp_clear_day_night : R.drawable.wwp_clear_day);
                break;
            case 2:
            case 3:
                iconResId = (isNight ? R.drawable.wwp_partly_cloudy_night : R.drawable.wwp_partly_cloudy_day);
                break;
            case 4:
                iconResId = (isNight ? R.drawable.wwp_cloudy_night : R.drawable.wwp_cloudy_day_json);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                iconResId = (isNight ? R.drawable.wwp_fog_night : R.drawable.wwp_fog_day);
                break;
            case 9:
                iconResId = (isNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json);
                break;
            case 10:
                iconResId = (isNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json);
                break;
            case 11:
                iconResId = (isNight ? R.drawable.wwp_heavy_rain_night : R.drawable.wwp_heavy_rain_day_json);
                break;
            case 12:
                iconResId = (isNight ? R.drawable.wwp_storm_rain_night : R.drawable.wwp_storm_rain_json);
                break;
            case 13:
            case 14:
                iconResId = (isNight ? R.drawable.wwp_snow_night : R.drawable.wwp_snow_day);
                break;
            case 15:
            case 16:
                iconResId = (isNight ? R.drawable.wwp_snow_heavy_night : R.drawable.wwp_snow_heavy_day);
                break;
            case 19:
                iconResId = (isNight ? R.drawable.wwp_wind_night : R.drawable.wwp_wind_day);
                break;
            default:
                break;
        }
        // Either a drawable chosen above or the initial 0.
        return iconResId;
    }

    /**
     * Returns a card background drawable and never 0. Empty input, typeIndex 0 and unmatched
     * strings all resolve to bg_card_clear_day, so setCardBackgroundByCode can pass the result
     * straight to setBackgroundResource.
     */
    public static int getCardBackground(String key) {
        if (TextUtils.isEmpty(key)) {
            return R.drawable.bg_card_clear_day;
        }
        int typeIndex = -1;
        switch (key.hashCode()) {
            case 69790:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (key.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }
        int backgroundResId;
        // Several indices reuse another drawable: 3 reuses the clear-night card, 4 reuses the
        // cloudy card, and 19 shares bg_card_cloudy_wind_snow with 13–16. Example: the case
        // hashing to 2110130 sets 17 and gets bg_card_dust.
        switch (typeIndex) {
            case 0:
                backgroundResId = R.drawable.bg_card_clear_day;
                break;
            case 1:
                backgroundResId = R.drawable.bg_card_clear_night;
                break;
            case 2:
                backgroundResId = R.drawable.bg_card_cloudy;
                break;
            case 3:
                backgroundResId = R.drawable.bg_card_clear_night;
                break;
            case 4:
                backgroundResId = R.drawable.bg_card_cloudy;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                backgroundResId = R.drawable.bg_card_haze;
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                backgroundResId = R.drawable.bg_card_rain;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                backgroundResId = R.drawable.bg_card_cloudy_wind_snow;
                break;
            case 17:
            case 18:
                backgroundResId = R.drawable.bg_card_dust;
                break;
            case 19:
                backgroundResId = R.drawable.bg_card_cloudy_wind_snow;
                break;
            default:
                backgroundResId = R.drawable.bg_card_clear_day;
                break;
        }
        return backgroundResId;
    }

    /**
     * Maps a warning-type string to one of sixteen numbered warning icons. Empty or null input
     * returns icon_warning_type_02, which is also the icon for typeIndex 1. A non-empty unknown
     * string returns 0.
     */
    public static int getWarningIcon(String warningType) {
        if (TextUtils.isEmpty(warningType)) {
            return R.drawable.icon_warning_type_02;
        }
        int typeIndex = -1;
        int warningIconResId = 0;
        // Uses its own sixteen hash labels, separate from the twenty weather labels shared by the
        // other lookups in the class.
        switch (warningType.hashCode()) {
            case 38718:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 686921:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 705246:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 746167:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 746631:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 757212:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 775615:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 853684:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 853686:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1220127:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1228062:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 1257041:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 27473909:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 826651548:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1136633401:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 1189204760:
                if (warningType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            default:
                break;
        }
        // The drawable number is always typeIndex + 1: index 0 gives icon_warning_type_01 and
        // index 15 gives icon_warning_type_16. For example, the case hashing to 38718 sets 12 and
        // so yields icon_warning_type_13.
        switch (typeIndex) {
            case 0:
                warningIconResId = (R.drawable.icon_warning_type_01);
                break;
            case 1:
                warningIconResId = (R.drawable.icon_warning_type_02);
                break;
            case 2:
                warningIconResId = (R.drawable.icon_warning_type_03);
                break;
            case 3:
                warningIconResId = (R.drawable.icon_warning_type_04);
                break;
            case 4:
                warningIconResId = (R.drawable.icon_warning_type_05);
                break;
            case 5:
                warningIconResId = (R.drawable.icon_warning_type_06);
                break;
            case 6:
                warningIconResId = (R.drawable.icon_warning_type_07);
                break;
            case 7:
                warningIconResId = (R.drawable.icon_warning_type_08);
                break;
            case 8:
                warningIconResId = (R.drawable.icon_warning_type_09);
                break;
            case 9:
                warningIconResId = (R.drawable.icon_warning_type_10);
                break;
            case 10:
                warningIconResId = (R.drawable.icon_warning_type_11);
                break;
            case 11:
                warningIconResId = (R.drawable.icon_warning_type_12);
                break;
            case 12:
                warningIconResId = (R.drawable.icon_warning_type_13);
                break;
            case 13:
                warningIconResId = (R.drawable.icon_warning_type_14);
                break;
            case 14:
                warningIconResId = (R.drawable.icon_warning_type_15);
                break;
            case 15:
                warningIconResId = (R.drawable.icon_warning_type_16);
                break;
            default:
                break;
        }
        // Either the numbered icon or the initial 0 for an unmatched string.
        return warningIconResId;
    }

    /**
     * 按天气类型设置背景图
     */
    public static void applyIconBackground(View iconView, String indicatorName, int backgroundType) {
        // A null view or empty name leaves the current background untouched rather than clearing
        // it.
        if (iconView == null || TextUtils.isEmpty(indicatorName)) {
            return;
        }

        // getWeatherIndicatorIcon has a drawable in every branch, including its empty-input and
        // default branches, so the id passed on is never 0.
        int backgroundResId = getWeatherIndicatorIcon(indicatorName, backgroundType);
        iconView.setBackgroundResource(backgroundResId);
    }

    /**
     * 分割文本，夜间显示第二段，白天显示第一段
     */
    public static void setSplitText(TextView textView, String text) {
        // Null view or empty text returns without touching the TextView, so it keeps whatever it
        // showed before.
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }

        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. Text with one separator and nothing after it therefore yields a single item and
        // shows that first half by both day and night.
        String[] items = text.split(StringDecoder.decode(""));
        // Items past the second are ignored. If the text holds only separators, split returns an
        // empty array and the view is set to an empty string.
        String displayText = (items.length >= 2) ?
                (DayNightUtils.isNight() ? items[1] : items[0]) :
                (items.length == 1) ? items[0] : "";

        textView.setText(displayText);
    }

    /**
     * Always returns a drawable id when isDay is true and a color id when it is false, so callers
     * must resolve the result with the API that matches the isDay they passed. isDay comes from
     * the caller while isNight comes from DayNightUtils. The two are independent, and isNight only
     * matters on the color path.
     */
    public static int getWeatherTintRes(String cityWeatherType, boolean isDay) {
        // Read once up front so that every branch below sees the same night value for this call.
        boolean isNight = DayNightUtils.isNight();
        if (TextUtils.isEmpty(cityWeatherType)) {
            if (isDay) {
                return R.drawable.wwp_clear_day;
            } else {
                return isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day;
            }
        }

        int typeIndex = -1;
        switch (cityWeatherType.hashCode()) {
            case 69790:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        int resId;
        // Example: the case hashing to 2664456 sets 19. With isDay false and isNight true the
        // result is R.color.wwp_wind_night; with isDay true it is R.drawable.wwp_wind_day. Indices
        // 0 to 3 choose their colors without consulting isNight.
        switch (typeIndex) {
            case 0:
                // Index 0 returns early on the day path. The night path falls through to the
                // shared return with the clear-day color, whatever isNight says.
                if (isDay) {
                    return R.drawable.wwp_clear_day;
                }
                resId = R.color.wwp_clear_day;
                break;
            case 1:
                resId = isDay ? R.drawable.wwp_clear_day : R.color.wwp_clear_night;
                break;

            case 2:
                resId = isDay ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_day;
                break;

            case 3:
                resId = isDay ? R.drawable.wwp_partly_cloudy_day : R.color.wwp_cloudy_night;
                break;

            case 4:
                resId = isDay ? R.drawable.wwp_cloudy_day : (isNight ? R.color.wwp_overcast_night : R.color.wwp_overcast_day);
                break;

            case 5:
            case 6:
            case 7:
            case 8:

                resId = isDay ? R.drawable.wwp_foggy_day : (isNight ? R.color.wwp_foggy_night : R.color.wwp_foggy_day);
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                resId = isDay ? R.drawable.wwp_rain_day : (isNight ? R.color.wwp_rain_night : R.color.wwp_rain_day);
                break;

            case 13:
            case 14:
                resId = isDay ? R.drawable.wwp_snow_day : (isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day);
                break;

            case 15:
            case 16:
                resId = isDay ? R.drawable.wwp_heavy_snow_day : (isNight ? R.color.wwp_snow_night : R.color.wwp_snow_day);
                break;

            case 17:
            case 18:
                resId = isDay ? R.drawable.wwp_cloudy_day : (isNight ? R.color.wwp_sand_night : R.color.wwp_sand_day);
                break;

            case 19:
                resId = isDay ? R.drawable.wwp_wind_day : (isNight ? R.color.wwp_wind_night : R.color.wwp_wind_day);
                break;

            default:
                // Unmatched strings use the cloudy drawable by day but the clear colors on the
                // color path. The empty-input path above instead uses the clear drawable by day.
                resId = isDay ? R.drawable.wwp_cloudy_day : (isNight ? R.color.wwp_clear_night : R.color.wwp_clear_day);
                break;
        }

        return resId;
    }

    /**
     * Five inclusive bands with edges at 50, 100, 150 and 200, and zero and negative values fall
     * into the first band. isDay chooses between the aqic_ drawables and the rounded solid
     * drawables. Example: 100 stays in the second band, while 101 moves to the third (aqic_03 or
     * corners_8_solid_ffae03).
     */
    public static int getAqiBackground(int aqi, boolean isDay) {
        if (aqi <= 50) {
            return isDay ? R.drawable.aqic_01 : R.drawable.corners_8_solid_51d698;
        }

        if (aqi <= 100) {
            return isDay ? R.drawable.aqic_02 : R.drawable.corners_8_solid_f5d00e;
        }


        if (aqi <= 150) {
            return isDay ? R.drawable.aqic_03 : R.drawable.corners_8_solid_ffae03;
        }


        if (aqi <= 200) {
            return isDay ? R.drawable.aqic_04 : R.drawable.corners_8_solid_ff7b00;
        }

        return isDay ? R.drawable.aqic_05 : R.drawable.corners_8_solid_d23b08;
    }

    /**
     * Groups the twenty weather strings into four indicator drawables and never returns 0: empty
     * input gives bic_sun and any unmatched string gives bic_coin. Only indices 0–2 consult
     * DayNightUtils.isNight(), swapping bic_sun for bic_star.
     */
    public static int getWeatherIndicatorIcon(String cityWeatherType, int backgroundType) {
        if (TextUtils.isEmpty(cityWeatherType)) {
            return R.drawable.bic_sun;
        }
        int typeIndex = -1;
        // Example: the case hashing to 2664456 sets typeIndex 0 here and so gets the sun or star.
        // The case hashing to 1665578809 sets 19 and falls into the snow group.
        switch (cityWeatherType.hashCode()) {
            case 69790:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 2110130:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 2537604:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 2664456:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 305717133:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 306014525:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 306057004:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 675785344:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 899112444:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 914632608:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 914930000:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 914972479:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1516967530:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1665536330:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1665578809:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 1821341542:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1842989692:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 1843287084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1843329563:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 1990778084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            default:
                break;
        }
        int indicatorIconResId;
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
                indicatorIconResId = DayNightUtils.isNight() ? R.drawable.bic_star : R.drawable.bic_sun;
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                indicatorIconResId = R.drawable.bic_cloud;
                break;

            case 12:
            case 13:
            case 14:
            case 15:
                indicatorIconResId = R.drawable.bic_waterdrop;
                break;

            case 16:
            case 17:
            case 18:
            case 19:
                indicatorIconResId = R.drawable.bic_snow;
                break;
            default:
                indicatorIconResId = R.drawable.bic_coin;
                break;
        }
        // Always one of the five bic_ drawables.
        return indicatorIconResId;
    }

    /**
     * Replaces the container's children with at most one looping Lottie animation, chosen by
     * weather type and DayNightUtils.isNight(). A null container is ignored. An empty type, or a
     * type with no animation group, hides the container. Any previous animation is removed on
     * every non-empty call, even when nothing new is added.
     */
    public static void populateAnimationGroup(ViewGroup container, String weatherType) {
        if (container == null) {
            return;
        }

        // An empty type hides the container but keeps its old children, because removeAllViews
        // below is not reached on this path.
        if (TextUtils.isEmpty(weatherType)) {
            container.setVisibility(View.GONE);
            return;
        }

        Context context = container.getContext();
        // Clearing first keeps repeated calls from stacking animations. The container is made
        // visible before the switch and hidden again only in the default branch.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        int typeIndex = -1;
        switch (weatherType.hashCode()) {
            case 69790:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 305717133:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 306057004:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 899112444:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 914632608:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 914972479:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 1665536330:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1665578809:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1842989692:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1843329563:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (weatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }

        // Thirteen indices (0–12) map to five animation pairs, while 13–19 and -1 reach the
        // default. Example: the case hashing to 306014525 sets 0 here and gets the first pair, and
        // the case hashing to 1990778084 sets 4 and gets a pair of its own.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Each pair holds a night name and a day name. The one chosen is passed to
                // createAnimationView, which formats it into an asset name and starts playback.
                String lottieName = (DayNightUtils.isNight() ? StringDecoder.decode("") : StringDecoder.decode(""));
                LottieAnimationView animationView = createAnimationView(context, lottieName);
                // Full width, with WRAP_CONTENT letting the animation view set its own height.
                container.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 4:
                LottieAnimationView animationView1 = createAnimationView(context, DayNightUtils.isNight() ? StringDecoder.decode("") : StringDecoder.decode(""));
                container.addView(animationView1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                LottieAnimationView animationView2 = createAnimationView(context, DayNightUtils.isNight() ? StringDecoder.decode("") : StringDecoder.decode(""));
                container.addView(animationView2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 9:
            case 10:
                LottieAnimationView animationView3 = createAnimationView(context, DayNightUtils.isNight() ? StringDecoder.decode("") : StringDecoder.decode(""));
                container.addView(animationView3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 11:
            case 12:
                LottieAnimationView animationView4 = createAnimationView(context, DayNightUtils.isNight() ? StringDecoder.decode("") : StringDecoder.decode(""));
                container.addView(animationView4, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            default:
                // Unmatched and non-animated types leave the container empty after removeAllViews
                // and hide it.
                container.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null view is ignored. A null or empty type still sets an image, wic_na, because
     * getWeatherIconRes handles empty input itself.
     */
    public static void setWeatherIcon(ImageView imageView, String weatherType) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(getWeatherIconRes(weatherType));
    }

    /**
     * Only selectedIndex decides the icon. Values 1–5 pick a specific life-index drawable, and
     * every other value, including 0 and negatives, gets life_comfort_normal.
     */
    public static int getLifeIndexIcon(int selectedIndex, String cityWeatherType) {
        int drawable;
        switch (selectedIndex) {
            case 1:
                drawable = R.drawable.life_dressing_warm;
                break;
            case 2:
                drawable = R.drawable.life_cold_easy;
                break;
            case 3:
                drawable = R.drawable.life_ic_uv;
                break;
            case 4:
                drawable = R.drawable.life_car_suit;
                break;
            case 5:
                drawable = R.drawable.life_comfort_hot;
                break;
            default:
                drawable = R.drawable.life_comfort_normal;
                break;
        }
        return drawable;
    }

    /**
     * Same inclusive band edges as getAqiBackground (50, 100, 150, 200), but one gradient set with
     * no day or night split. Example: 180 passes the 150 test and stops at the 200 test, giving
     * bg_air_ffff9b36_ffff8b14. Zero and negatives take the first band.
     */
    public static int getAirQualityBackground(int quality) {
        int resId = R.drawable.bg_air_ff89d674_ff48c852;
        if (quality <= 50) {
            return resId;
        }
        if (quality <= 100) {
            return R.drawable.bg_air_ffffcb5a_ffffc836;
        }
        if (quality <= 150) {
            return R.drawable.bg_air_ffffc546_ffffb823;
        }
        if (quality <= 200) {
            return R.drawable.bg_air_ffff9b36_ffff8b14;
        }
        return R.drawable.bg_air_ffff8536_ffff652d;

    }

    /**
     * A null view is ignored; otherwise the drawable from getLifeIndexIcon is set, and that
     * drawable is never 0.
     */
    public static void setLifeIcon(ImageView imageView, int selectedIndex, String cityWeatherType) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(getLifeIndexIcon(selectedIndex, cityWeatherType));
    }

    /**
     * A null layout is ignored. A null or empty type still yields bg_card_clear_day through
     * getCardBackground, so a background is always set.
     */
    public static void setCardBackgroundByCode(LinearLayout layout, String weatherType) {
        if (layout == null) {
            return;
        }
        layout.setBackgroundResource(getCardBackground(weatherType));
    }

    /**
     * A null view is ignored. Every int maps to some drawable in getAqiBackground, so any AQI
     * value sets a background.
     */
    public static void setAqiBackground(View view, int AQIValues, boolean isDay) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(getAqiBackground(AQIValues, isDay));
    }

    /**
     * Returns early if either argument is null. A new Typeface is created from the assets on every
     * call and nothing here caches it, so binding many views repeats the asset load each time.
     */
    public static void setCustomFont(Context ctx, TextView textView) {
        if (textView == null || ctx == null) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(ctx.getResources().getAssets(), StringDecoder.decode(""));
        textView.setTypeface(typeface);
    }

    /**
     * Six text bands: quality at or below 0 has its own text, followed by inclusive bands up to
     * 50, 100, 150, 200 and above. Unlike getAqiBackground, 0 is kept out of the 1–50 band.
     * Example: 0 returns the first string, 1 the second and 201 the last.
     */
    public static String getAqiLevelText(int quality) {
        if (quality <= 0) {
            return StringDecoder.decode("");
        } else if (quality <= 50) {//1
            return StringDecoder.decode("");
        } else if (quality <= 100) {//2
            return StringDecoder.decode("");
        } else if (quality <= 150) {//3
            return StringDecoder.decode("");
        } else if (quality <= 200) {//4
            return StringDecoder.decode("");
        } else {//5
            return StringDecoder.decode("");
        }
    }

    /**
     * Maps a weather string to a wic_ drawable and never returns 0: empty input and unmatched
     * strings give wic_na.
     */
    public static int getWeatherIconRes(String cityWeatherType) {
        if (TextUtils.isEmpty(cityWeatherType)) {
            return R.drawable.wic_na;
        }
        int typeIndex = -1;
        // Example: the case hashing to 69790 sets 12 here and so shares wic_foggy with indices
        // 5–7. In getWeatherIconByDay the same label is 8, which sits inside that method's fog
        // group.
        switch (cityWeatherType.hashCode()) {
            case 69790:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 2110130:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 306057004:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 914972479:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1665578809:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 1843329563:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }
        int weatherIconRes;
        // Separate day and night icons exist only for indices 0–3, and those are chosen by which
        // string matched rather than by any clock or flag. Every other index uses one icon.
        switch (typeIndex) {
            case 0:
                weatherIconRes = (R.drawable.wic_sunny_day);
                break;
            case 1:
                weatherIconRes = (R.drawable.wic_sunny_night);
                break;
            case 2:
                weatherIconRes = (R.drawable.wic_cloudy_day);
                break;
            case 3:
                weatherIconRes = (R.drawable.wic_cloudy_night);
                break;
            case 4:
                weatherIconRes = (R.drawable.wic_overcast);
                break;
            case 5:
            case 6:
            case 7:
                weatherIconRes = (R.drawable.wic_foggy);
                break;
            case 8:
                weatherIconRes = (R.drawable.wic_rainy_light);
                break;
            case 9:
                weatherIconRes = (R.drawable.wic_rainy_moderate);
                break;
            case 10:
            case 11:
                weatherIconRes = (R.drawable.wic_rainy_heavy);
                break;
            case 12:
                weatherIconRes = (R.drawable.wic_foggy);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                weatherIconRes = (R.drawable.wic_snow_day);
                break;
            case 17:
            case 18:
                weatherIconRes = (R.drawable.wic_sand);
                break;
            case 19:
                weatherIconRes = (R.drawable.wic_wind);
                break;
            default:
                weatherIconRes = R.drawable.wic_na;
                break;
        }
        return weatherIconRes;
    }

    /**
     * Returns a display label for the weather type at posId, using the same nightMap lookup as
     * getWeatherIconByDay. cityWeatherType must be non-null. Indices 17 and 18 and unmatched
     * strings return null.
     */
    public static String getWeatherLabel(String cityWeatherType, String posId) {
        // A missing entry is replaced by false so that the ternaries below never unbox null, so an
        // unknown position gets the day labels.
        Boolean isNight = ConfigHolder2.nightMap.get(posId);
        if (isNight == null) {
            isNight = false;
        }
        String weatherLabel = null;
        int typeIndex = -1;
        switch (cityWeatherType.hashCode()) {
            case 69790:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 2110130:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 2537604:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2664456:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 305717133:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 306014525:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 306057004:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 675785344:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 899112444:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 914632608:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 914930000:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 914972479:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 1516967530:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1665536330:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1665578809:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1821341542:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1842989692:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 1843287084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 1843329563:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1990778084:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            default:
                break;
        }
        // Where a label differs by time, the ternary picks which argument is passed to
        // StringDecoder.decode, so exactly one decode runs per call. Indices 5–12 use a single
        // label whatever the time.
        switch (typeIndex) {
            case 0:
            case 1:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;

            case 2:
            case 3:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");

                break;
            case 4:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;

            case 5:
            case 6:
            case 7:
            case 8:

                weatherLabel = StringDecoder.decode("");
                break;

            case 9:
                weatherLabel = StringDecoder.decode("");
                break;
            case 10:
                weatherLabel = StringDecoder.decode("");
                break;
            case 11:
                weatherLabel = StringDecoder.decode("");
                break;
            case 12:
                weatherLabel = StringDecoder.decode("");
                break;

            case 13:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;
            case 14:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;
            case 15:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;
            case 16:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;

            case 19:
                weatherLabel = StringDecoder.decode(isNight ? "" : "");
                break;
            default:
                break;
        }
        // A StringDecoder.decode result, or the initial null for indices 17 and 18 and for
        // unmatched strings.
        return weatherLabel;
    }

    /**
     * Configures the layout's shadow from the weather type, using getTextColor's color int as the
     * shadow color so that shadows follow the same grouping as text colors. A null layout is
     * ignored, and an empty type gets getTextColor's empty-input color.
     */
    public static void applyCardShadow(ShadowRelativeLayout layout, String weatherType) {
        if (layout == null) {
            return;
        }
        // 12F is the fallback passed to DimensionUtils.getDimensionOrDefault together with
        // R.dimen.cpt_96dp, and the returned value becomes the blur.
        float dimensionPixelSize = 12F;
        dimensionPixelSize = DimensionUtils.getDimensionOrDefault(R.dimen.cpt_96dp, dimensionPixelSize);
        // Radius 5, no horizontal offset and a downward offset of 1 are fixed for every weather
        // type. commit() closes the chain after all values are set.
        layout.getShadowConfig().setRadius(5.0f)
                .setOffsetX(0.0f).setOffsetY(1.0f)
                .setBlur(dimensionPixelSize)
                .setShadowColor(getTextColor(weatherType))
                .commit();
    }

    /**
     * Uses the same four hash labels and index order as getCircleBackground, but returns corner-15
     * gradient drawables. Empty input gets the index-0 drawable, and a non-empty unmatched string
     * returns 0.
     */
    public static int getGradientCorner15(String cityWeatherType) {
        if (TextUtils.isEmpty(cityWeatherType)) {
            return R.drawable.corner_15_gradient_ff0690ff_ff0fa6ff;
        }
        int typeIndex = -1;
        switch (cityWeatherType.hashCode()) {
            case 877369:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1038352:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1087797:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1293358:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }
        int backgroundResId = 0;
        switch (typeIndex) {
            case 0:
                backgroundResId = R.drawable.corner_15_gradient_ff0690ff_ff0fa6ff;
                break;
            case 1:
                backgroundResId = R.drawable.corner_15_gradient_ffffdb1c_ffffc800;
                break;
            case 2:
                backgroundResId = R.drawable.corner_15_gradient_ffffb71d_fffe9c05;
                break;
            case 3:
                backgroundResId = R.drawable.corner_15_gradient_ffff5500_fffe3b0d;
                break;
            default:
                break;
        }
        // Either one of the four gradients or the initial 0.
        return backgroundResId;
    }

    /**
     * Same logic as getGradientCorner15, with corner-14 drawables. Changes to the four labels
     * should be made in getCircleBackground, getGradientCorner15 and here together, or the three
     * methods will disagree for one input.
     */
    public static int getGradientCorner14(String cityWeatherType) {
        if (TextUtils.isEmpty(cityWeatherType)) {
            return R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
        }
        int typeIndex = -1;
        switch (cityWeatherType.hashCode()) {
            case 877369:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1038352:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 1087797:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 1293358:
                if (cityWeatherType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            default:
                break;
        }
        int backgroundResId = 0;
        switch (typeIndex) {
            case 0:
                backgroundResId = R.drawable.corner_14_gradient_ff0690ff_ff0fa6ff;
                break;
            case 1:
                backgroundResId = R.drawable.corner_14_gradient_ffffdb1c_ffffc800;
                break;
            case 2:
                backgroundResId = R.drawable.corner_14_gradient_ffffb71d_fffe9c05;
                break;
            case 3:
                backgroundResId = R.drawable.corner_14_gradient_ffff5500_fffe3b0d;
                break;
            default:
                break;
        }
        // Either one of the four gradients or the initial 0.
        return backgroundResId;
    }

    /**
     * 判断当前天气类型是否属于这个天气详情的天气
     *
     * @param typeInDetail 天气详情的天气
     * @param weatherType  当前天气现象
     */
    public static boolean matchesWeatherCode(String typeInDetail, String weatherType) {
        // If either string is empty, the method returns false before any hashing, so null
        // arguments never throw.
        if (TextUtils.isEmpty(typeInDetail) || TextUtils.isEmpty(weatherType)) {
            return false;
        }
        int typeIndex = -1;
        // typeInDetail picks a group, and weatherType is then compared against strings. The two
        // arguments play different roles, so swapping them can change the answer.
        switch (typeInDetail.hashCode()) {
            case 69790:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 9;
                }
                break;
            case 2110130:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 18;
                }
                break;
            case 2537604:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 19;
                }
                break;
            case 2664456:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 305717133:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            case 306014525:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 10;
                }
                break;
            case 306057004:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 14;
                }
                break;
            case 675785344:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 899112444:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 914632608:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case 914930000:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 11;
                }
                break;
            case 914972479:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 15;
                }
                break;
            case 1516967530:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 1665536330:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 13;
                }
                break;
            case 1665578809:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 17;
                }
                break;
            case 1821341542:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 1842989692:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 8;
                }
                break;
            case 1843287084:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 12;
                }
                break;
            case 1843329563:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 16;
                }
                break;
            case 1990778084:
                if (typeInDetail.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            default:
                break;
        }
        // Indices 0–5 match only the identical string. Indices 6–9, 10–13 and 14–17 each accept
        // any of four strings, and 18–19 any of two, so a detail type in one of those groups
        // matches every weather type in its group. Example: the case hashing to 2664456 sets 0
        // here and needs weatherType to equal typeInDetail exactly.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return weatherType.equals(typeInDetail);
            case 6:
            case 7:
            case 8:
            case 9:
                return (weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")) ||
                        weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")));

            case 10:
            case 11:
            case 12:
            case 13:
                return (weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")) ||
                        weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")));

            case 14:
            case 15:
            case 16:
            case 17:
                return (weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")) ||
                        weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")));

            case 18:
            case 19:
                return (weatherType.equals(StringDecoder.decode("")) || weatherType.equals(StringDecoder.decode("")));
            // An unrecognised typeInDetail never matches, even when weatherType equals it
            // character for character.
            default:
                return false;
        }
    }

}
