/*
 * Holds process-wide screen metrics and offers size conversions plus bitmap helpers. init reads
 * DisplayMetrics into the static fields and derives width and height scale factors against a
 * 480x800 or 800x480 reference chosen by orientation. It then reads the touch slop and calls
 * initRealSize, which queries the full display size by reflection and derives the navigation bar
 * sizes and orientation. The conversion methods read these shared statics, so before init has run
 * they work with density 1 and scale factors 1, while the design-size helpers depend only on
 * setDesignSize. The bitmap methods don't use that state: they crop, mask and convert between
 * Bitmap, Drawable and Base64.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenBitmapUtils {
    /**
     * These are the values that computeOrientation returns and that are stored in orientation.
     */
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    /**
     * Filled from DisplayMetrics by init and read by the conversions below; they keep these
     * defaults until then.
     */
    public static int densityDpi = 0;
    public static float scaledDensity = 0.0f;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    /**
     * Only setDesignSize changes these, and at -1 the ratio helpers and isPortrait work with
     * negative sizes.
     */
    private static int designWidth = -1;
    private static int designHeight = -1;
    /**
     * Ratio of the metrics size to the reference size picked in init; 1.0 means no scaling.
     */
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    public static float density = 1.0f;

    private static Method getRealSizeMethod = null;
    private static Method legacySizeMethod = null;
    /**
     * Full display size and its difference from the metrics size, both filled by initRealSize.
     */
    private static int realWidth = 0;
    private static int realHeight = 0;
    private static int navBarWidth = 0;
    private static int navBarHeight = 0;

    public static int unusedWidth = 0;

    private static boolean initialized = false;
    public static int flags = 0;
    /**
     * Default kept when init has not run or ViewConfiguration throws an Error; otherwise it holds
     * the scaled touch slop in pixels.
     */
    public static int touchSlop = 15;
    /**
     * Holds LANDSCAPE or PORTRAIT once initRealSize has run, and 0 before that.
     */
    public static int orientation = 0;

    /**
     * Kept once looked up, so later calls to initRealSize skip Class.forName.
     */
    private static Class displayClass = null;

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return screenHeight;
    }


    /**
     * A value of -1 means no position has been recorded through setLastPosition.
     */
    private static int lastY = -1;
    private static int lastX = -1;

    /**
     * Stores the display size that a reflectively found method writes into a Point, plus its
     * difference from screenWidth and screenHeight; it must run after init sets those fields,
     * since the differences come from them.
     */
    private static void initRealSize(Context context) {
        int width = 0;
        int height = 0;
        if (context != null) {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(""));
                }
                Point point = new Point();
                displayClass.getMethod(StringDecoder.decode(""), Point.class).invoke(display, point);
                width = point.x;
                height = point.y;
                realWidth = width;
                realHeight = height;
                // Example: a real size of 1080x2400 with metrics of 1080x2260 gives navBarWidth 0
                // and navBarHeight 140.
                navBarWidth = width - screenWidth;
                navBarHeight = height - screenHeight;
            } catch (Exception e) {
                // Any failure in the lookup or the call falls back to the metrics size, so the
                // navigation bar height becomes zero.
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        // Runs even with a null context, using whatever realWidth already holds.
        orientation = computeOrientation();
    }

    /**
     * Returns LANDSCAPE (1) only when the real width exceeds the metrics width; otherwise it
     * returns PORTRAIT (2), including while realWidth is still 0.
     */
    public static int computeOrientation() {
        if (realWidth > screenWidth) {
            return 1;
        }
        return 2;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Compares the sizes from setDesignSize, not the screen, and returns false while both are at
     * -1.
     */
    public static boolean isPortrait() {
        return designWidth < designHeight;
    }



    /**
     * With no Context or Resources nothing is read, and initialized stays false.
     */
    public static void init(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;
        // A square screen counts as portrait.
        boolean isPortrait = screenWidth <= screenHeight;
        boolean isLandscape = !isPortrait;
        // These locals shadow the static design fields, which stay unchanged here; they feed only
        // the scale factors.
        int designWidth = isLandscape ? 800 : 480;
        int designHeight = isLandscape ? 480 : 800;
        // Example: a 1080x1920 screen uses the 480x800 reference, so widthScale is 2.25 and
        // heightScale is 2.4.
        widthScale = (float) screenWidth / designWidth;
        heightScale = (float) screenHeight / designHeight;
        // Any Error thrown here leaves touchSlop at its previous value.
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            if (viewConfiguration != null) {
                touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Comes last because the navigation bar sizes are computed from the metrics fields set
        // above.
        initRealSize(context);
    }

    /**
     * Multiplies and truncates, so with widthScale 2.25 an input of 100 gives 225; a factor of 0
     * or 1.0 returns the input unchanged.
     */
    public static int scaleWidth(int value) {
        if (widthScale == 0.0f || widthScale == 1.0f) {
            return value;
        }
        return (int) (widthScale * value);
    }

    /**
     * With heightScale 2.4, an input of 101 gives 242 after truncating 242.4.
     */
    public static int scaleHeight(int value) {
        if (heightScale == 0.0f || heightScale == 1.0f) {
            return value;
        }
        return (int) (heightScale * value);
    }

    /**
     * Negative widths become 0, and FILL_AND_STROKE makes the stroke thicken the glyphs; the
     * TextView's own paint is changed in place.
     */
    public static void setTextStroke(TextView textView, int pixelsWidth) {
        pixelsWidth = pixelsWidth < 0 ? 0 : pixelsWidth;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth((float) pixelsWidth);
    }

    public static void setTextStrokeThin(TextView textView) {
        setTextStroke(textView, 1);
    }

    public static void setTextStrokeNormal(TextView textView) {
        setTextStroke(textView, 2);
    }

    public static void setTextStrokeMedium(TextView textView) {
        setTextStroke(textView, 3);
    }

    public static void setTextStrokeThick(TextView textView) {
        setTextStroke(textView, 4);
    }

    /**
     * With designWidth 720, a ratio of 0.5 gives 360.
     */
    public static int widthRatioToPx(float ratio) {
        return (int) (ratio * designWidth);
    }

    public static int heightRatioToPx(float ratio) {
        return (int) (ratio * designHeight);
    }

    /**
     * Adding 0.5 before truncating rounds to nearest, so 10dp at density 2.75 is 27.5 and becomes
     * 28.
     */
    public static int dpToPx(float dp) {
        return (int) ((density * dp) + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Truncates instead, so the same 10dp at density 2.75 gives 27.
     */
    public static int dpToPxFloat(float dp) {
        return (int) (density * dp);
    }

    public static int pxToDpFloat(float px) {
        return (int) (px / density);
    }

    /**
     * Multiplies by density, not scaledDensity, so the user's font scale is not applied.
     */
    public static float spToPx(float sp) {
        return sp * density;
    }

    /**
     * Value 100 with oldRatio 2 and givenRatio 3 gives 150.
     */
    public static int scaleByRatio(float value, float oldRatio, float givenRatio) {
        return (int) ((givenRatio / oldRatio) * value);
    }

    /**
     * Ease-out cubic: the result lies 1-(1-percent)^3 of the way from start to end, so with start
     * 0, end 100 and percent 0.5 it is 87.5.
     */
    public static float interpolate(float start, float end, float percent) {
        float f = 1.0f - percent;
        return ((1.0f - (((f * f) * f) * 1.0f)) * (end - start)) + start;
    }

    // Takes a square from the bitmap and clips it to a circle.
    public static Bitmap cropCircle(Bitmap bitmap) {
        // Crops a square from the bitmap into a new ARGB_8888 bitmap whose side is the shorter
        // dimension.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int length;//min
        float cx;
        float cy;
        int x1;//left
        int x2;//right
        int y1;//top
        int y2;//bottom
        // A tall or square source keeps its top square, while a wide one keeps a horizontally
        // centred square, so 300x200 gives x1 50 and x2 250.
        if (w <= h) {
            length = w;
            // Integer division sets the radius, so a side of 201 gives a radius of 100.
            cx = (float) (w / 2);
            cy = cx;
            x1 = 0;
            y1 = 0;
            x2 = w;
            y2 = w;
        } else {
            length = h;
            cx = (float) (h / 2);
            cy = cx;
            x1 = (w - h) / 2;
            y1 = 0;
            x2 = w - x1;
            y2 = h;
        }
        Bitmap output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect srcRect = new Rect(x1, y1, x2, y2);
        Rect dstRect = new Rect(0, 0, length, length);
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        // The circle drawn next supplies the coverage that SRC_IN keeps, so only bitmap pixels
        // inside it survive, with anti-aliased edges.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(cx, cy, cx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    /**
     * Flag 0 is Base64.DEFAULT; decodeByteArray returns null for bytes it cannot decode as an
     * image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * JPEG at quality 100 drops any transparency. The result is null for a null bitmap or after a
     * caught IOException, and the DEFAULT flag adds line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = null;
        String result = null;
        if (bitmap != null) {
            try {
                outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Reading after close works because closing a ByteArrayOutputStream has no effect.
                byte[] bytes = outputStream.toByteArray();
                result = Base64.encodeToString(bytes, 0);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * A BitmapDrawable hands back its own backing bitmap, while any other drawable is rendered at
     * its intrinsic size into a new one.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        if ((drawable instanceof BitmapDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        try {
            // RGB_565, which has no alpha, is chosen only when getOpacity reports -1; running out
            // of memory returns null.
            bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap so that draw fills it exactly.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Scales the source to cover the mask, then keeps only the pixels inside the mask.
    public static BitmapDrawable createMaskedDrawable(Context context, Bitmap source, Bitmap mask) {
        // The output always has the mask's size; with a null source it ends up fully transparent
        // after masking.
        BitmapDrawable result = null;
        if (mask == null) {
            return null;
        }
        try {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            Bitmap output = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            if (source != null) {
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                // A zero-sized source returns null before any scaling.
                if ((sourceWidth == 0) || (sourceHeight == 0)) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int left;
                int top;
                float scale;
                // Trims the longer side equally at both ends to a centred square and scales its
                // side to the mask height for a wide source or the mask width otherwise; a 400x200
                // source with a 100x100 mask gives left 100, scale 0.5 and a 100x100 result.
                if (sourceWidth > sourceHeight) {
                    left = (sourceWidth - sourceHeight) / 2;
                    scale = (float) maskHeight / sourceHeight;
                    top = 0;
                } else {
                    top = (sourceHeight - sourceWidth) / 2;
                    scale = (float) maskWidth / sourceWidth;
                    left = 0;
                }
                matrix.postScale(scale, scale);
                Bitmap scaled = Bitmap.createBitmap(source, left, top, sourceWidth - left * 2, sourceHeight - top * 2, matrix, true);
                // The scaled image is aligned to the bottom and centred horizontally, and its
                // offsets never go below zero.
                int y = Math.max(0, maskHeight - scaled.getHeight());
                int x = Math.max(0, (maskWidth - scaled.getWidth()) / 2);
                if ((scaled != null) && (!scaled.isRecycled())) {
                    canvas.drawBitmap(scaled, x, y, null);
                }
            }

            Paint paint = new Paint();
            // DST_IN keeps the pixels already drawn only where the mask has alpha, and scales them
            // by that alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
            }
            result = new BitmapDrawable(context.getResources(), output);
        } catch (Exception e) {
            // Any exception during creation or drawing yields null.
            return null;
        }
        return result;
    }

    /**
     * Turns both drawables into bitmaps for createMaskedDrawable, swallowing any exception and
     * returning null.
     */
    public static BitmapDrawable maskDrawables(Context context, Drawable source, Drawable mask) {
        BitmapDrawable result = null;
        try {
            Bitmap sourceBitmap = null;
            if (source != null) {
                sourceBitmap = source instanceof BitmapDrawable ? ((BitmapDrawable) source).getBitmap() : drawableToBitmap(source);
            }
            Bitmap maskBitmap = null;
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }
            result = createMaskedDrawable(context, sourceBitmap, maskBitmap);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Same as maskDrawables, but the source is already a Bitmap.
     */
    public static BitmapDrawable maskBitmapDrawable(Context context, Bitmap source, Drawable mask) {
        BitmapDrawable result = null;
        try {
            Bitmap maskBitmap = null;
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }
            result = createMaskedDrawable(context, source, maskBitmap);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static void setLastPosition(int x, int y) {
        lastX = x;
        lastY = y;
    }

    public static int getLastX() {
        return lastX;
    }

    public static int getLastY() {
        return lastY;
    }

    /**
     * Retries init on each call until a call gets past init's null checks; nothing is synchronized
     * here.
     */
    public static void initIfNeeded(Context context) {
        if (!initialized) {
            init(context);
        }
    }

    /**
     * Changes only the sizes used by isPortrait and the ratio helpers; the scale factors computed
     * in init stay as they are.
     */
    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }
}
