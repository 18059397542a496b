/*
 * Wraps Glide's RequestOptions so that every chained setter returns this subclass instead of a
 * base type. Each override calls the matching superclass method and casts its result back to this
 * class. The static factories each start from a new instance and apply one setting. Six
 * parameterless factories (center inside, circle crop, fit center, no transform, center crop, no
 * animation) build their instance once, mark it with autoClone and keep it in a static field, so
 * later calls return that same object. Factories that take an argument build a fresh instance on
 * every call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} extension for this app. Every override returns this type so that
 * calls can be chained without casts; the static methods create new, pre-configured instances.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable
{
    /**
     * Shared instances, one per parameterless factory below. Each field stays null until its
     * factory's first call, then holds an autoClone-marked instance that this class never
     * reassigns.
     */
    private static GlideRequestOptions dontAnimateOptions;
    private static GlideRequestOptions dontTransformOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy)
    {
        // A new instance per call means the caller may keep chaining setters on the result without
        // touching any other request's options; every factory that takes an argument works the
        // same way.
        return new GlideRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCenterInside()
    {
        // Lazy creation: the first call builds and stores the instance, and later calls return
        // that stored reference, so two callers receive the very same object.
        if (centerInsideOptions == null)
        {
            // autoClone is applied last, after centerInside, so the stored snapshot already
            // contains the crop. Glide then copies the options before any later change, so a
            // caller who chains another setter gets a new object while the cached one keeps only
            // centerInside.
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSkipMemoryCache(boolean skipMemoryCache)
    {
        // Unlike the parameterless factories, this one is not cached, because each argument value
        // needs its own instance.
        return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDownsample(@NonNull DownsampleStrategy strategy)
    {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPriority(@NonNull Priority priority)
    {
        // Priority is only recorded here; it takes effect once these options are applied to a
        // request.
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCircleCrop()
    {
        if (circleCropOptions == null)
        {
            // Same lazy, autoClone-protected caching as ofCenterInside, here holding the
            // circle-crop options.
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFitCenter()
    {
        if (fitCenterOptions == null)
        {
            // Same caching pattern, here for fit-center; a caller who chains onto the result
            // receives a copy, not the cached instance.
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofEncodeFormat(@NonNull Bitmap.CompressFormat compressFormat)
    {
        // The format is stored unchanged and is applied when Glide encodes a bitmap.
        return new GlideRequestOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDontTransform()
    {
        if (dontTransformOptions == null)
        {
            // Same caching pattern, here for the options that turn transformations off.
            dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofEncodeQuality(@IntRange(from = 0, to = 100) int quality)
    {
        // The range annotation only documents the expected values; the number reaches
        // encodeQuality exactly as given, for example 90 stays 90.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCenterCrop()
    {
        if (centerCropOptions == null)
        {
            // Same caching pattern, here for center-crop.
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofErrorResource(@DrawableRes int errorResourceId)
    {
        // The int parameter picks the resource-id overload of error; ofErrorDrawable below reaches
        // the Drawable overload, chosen by the argument's static type.
        return new GlideRequestOptions().error(errorResourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDecode(@NonNull Class<?> clazz)
    {
        // The class is passed on unchanged to the decode override further down.
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions ofOption(@NonNull Option<T> option, @NonNull T value)
    {
        // The shared type parameter T ties value to option, so a call compiles only when value
        // matches the option's declared type.
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofErrorDrawable(@Nullable Drawable errorDrawable)
    {
        // errorDrawable may be null and is passed on as is.
        return new GlideRequestOptions().error(errorDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSizeMultiplier(@FloatRange(from = 0, to = 1) float multiplier)
    {
        // Glide scales the target size by this factor; for example 0.5 on a 200x100 target loads
        // the image at 100x50.
        return new GlideRequestOptions().sizeMultiplier(multiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDontAnimate()
    {
        if (dontAnimateOptions == null)
        {
            dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPlaceholderDrawable(@Nullable Drawable placeholderDrawable)
    {
        // placeholderDrawable may be null and is passed on as is.
        return new GlideRequestOptions().placeholder(placeholderDrawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofTransform(@NonNull Transformation<Bitmap> transformation)
    {
        // Takes a single bitmap transformation, which binds to the non-varargs transform overload.
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPlaceholderResource(@DrawableRes int placeholderResourceId)
    {
        // Resource-id counterpart of ofPlaceholderDrawable, chosen because the argument is an int.
        return new GlideRequestOptions().placeholder(placeholderResourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFrame(@IntRange(from = 0) long frameTimeMicros)
    {
        // The time is in microseconds, so a frame two seconds into a video is requested with
        // 2000000.
        return new GlideRequestOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSignature(@NonNull Key signature)
    {
        // The key is passed on unchanged to the signature override further down.
        return new GlideRequestOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofTimeout(@IntRange(from = 0) int timeout)
    {
        // The value is passed on as given; the annotation documents that it should not be
        // negative.
        return new GlideRequestOptions().timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofOverride(int size)
    {
        // A single size sets both dimensions, so ofOverride(300) asks for 300x300, the same as
        // ofOverrideSize(300, 300).
        return new GlideRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofOverrideSize(int width, int height)
    {
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFormat(@NonNull DecodeFormat format)
    {
        // The format is passed on unchanged to the format override further down.
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int resourceId)
    {
        // All overrides below follow one pattern. The superclass changes this object, or a copy of
        // it when autoClone is set, and returns it. The cast holds as long as that object has this
        // class as its runtime type.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float multiplier)
    {
        // The multiplier is forwarded unchanged; the range annotation documents 0 to 1.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @CheckResult
    @NonNull
    @SafeVarargs
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations)
    {
        // Java allows @SafeVarargs only on static, final or private methods, which is why this
        // override is final.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions circleCrop()
    {
        // Forwards to the superclass circleCrop; ofCircleCrop caches the result of this method.
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions timeout(@IntRange(from = 0) int timeout)
    {
        // Forwards the timeout unchanged to the superclass.
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions theme(@Nullable Resources.Theme theme)
    {
        // A null theme is accepted and forwarded as is.
        return (GlideRequestOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value)
    {
        // The type parameter Y keeps option and value matched, as in ofOption.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable)
    {
        // A null drawable is accepted and forwarded as is.
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fallback(@DrawableRes int resourceId)
    {
        // Resource-id overload; the Drawable overload is fallback(Drawable) below.
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy)
    {
        // Forwards the strategy unchanged; ofDownsample builds on this method.
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat format)
    {
        // Forwards the format unchanged; ofFormat builds on this method.
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions signature(@NonNull Key signature)
    {
        // Forwards the key unchanged; ofSignature builds on this method.
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions frame(@IntRange(from = 0) long frameTimeMicros)
    {
        // Same microsecond unit as ofFrame.
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fallback(@Nullable Drawable drawable)
    {
        // A null drawable is accepted and forwarded as is.
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions error(@DrawableRes int resourceId)
    {
        // Resource-id overload used by ofErrorResource.
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format)
    {
        // Forwards the compress format unchanged; ofEncodeFormat builds on this method.
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality)
    {
        // Forwards the quality unchanged; ofEncodeQuality builds on this method.
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> clazz)
    {
        // Forwards the class unchanged; ofDecode builds on this method.
        return (GlideRequestOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions error(@Nullable Drawable drawable)
    {
        // Drawable overload used by ofErrorDrawable; a null drawable is accepted.
        return (GlideRequestOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    @Deprecated
    @SafeVarargs
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations)
    {
        // Final for the same @SafeVarargs reason as transform, and it forwards to the deprecated
        // superclass method unchanged.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority)
    {
        // Forwards the priority unchanged; ofPriority builds on this method.
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip)
    {
        // Forwards the flag unchanged; ofSkipMemoryCache builds on this method.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        // Applies the transformation only to resources of resourceClass, unlike the Bitmap-only
        // overloads.
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions useAnimationPool(boolean arg0)
    {
        // Forwards the flag unchanged to the superclass.
        return (GlideRequestOptions) super.useAnimationPool(arg0);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean arg0)
    {
        // Forwards the flag unchanged to the superclass.
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(arg0);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions dontTransform()
    {
        // Forwards to the superclass; ofDontTransform caches the result of this method.
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions dontAnimate() {
        // Forwards to the superclass; ofDontAnimate caches the result of this method.
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> arg0)
    {
        // Merges the settings of arg0 into these options; any BaseRequestOptions subtype is
        // accepted, and the result is still this type.
        return (GlideRequestOptions) super.apply(arg0);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions override(int width, int height)
    {
        // Forwards width and height unchanged; ofOverrideSize builds on this method.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions override(int size)
    {
        // Forwards the single size, which sets both dimensions as in ofOverride.
        return (GlideRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions centerInside()
    {
        // Forwards to the superclass; ofCenterInside caches the result of this method.
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone()
    {
        // Returns a separate copy; the cast holds as long as the superclass copy keeps this
        // runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        // Forwards the strategy unchanged; withDiskCacheStrategy builds on this method.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterInside()
    {
        // The optional* variants forward to Glide's optional transforms, which apply only where
        // Glide has a matching transformation for the resource type.
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCircleCrop()
    {
        // Optional variant of circleCrop, forwarded unchanged.
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformations)
    {
        // Single-transformation overload, the one ofTransform reaches.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean arg0)
    {
        // Forwards the flag unchanged to the superclass.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(arg0);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone()
    {
        // Returns this instance marked for auto-cloning. The static factories call it last, so the
        // one setting each applies is part of the shared snapshot.
        return (GlideRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions disallowHardwareConfig()
    {
        // Forwards to the superclass unchanged.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation)
    {
        // Optional counterpart of the single-transformation overload.
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> arg0, @NonNull Transformation<Y> transformation)
    {
        // Optional counterpart of transform(Class, Transformation), limited to resources of class
        // arg0.
        return (GlideRequestOptions) super.optionalTransform(arg0, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions centerCrop()
    {
        // Forwards to the superclass; ofCenterCrop caches the result of this method.
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalCenterCrop()
    {
        // Optional variant of centerCrop, forwarded unchanged.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions fitCenter()
    {
        // Forwards to the superclass; ofFitCenter caches the result of this method.
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions optionalFitCenter()
    {
        // Optional variant of fitCenter, forwarded unchanged.
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideRequestOptions lock()
    {
        // Unlike autoClone, a locked instance rejects later changes with an exception instead of
        // copying itself first.
        return (GlideRequestOptions) super.lock();
    }
}
