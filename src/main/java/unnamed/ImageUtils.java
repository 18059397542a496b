/*
 * Drawing and bitmap helpers for Android. They decode image files at a reduced sample size and
 * apply a stored rotation, resolve content and document Uris to file paths through the content
 * resolver, and paint bitmaps or drawables into a canvas area by tiling, stretching, fitting or
 * center-cropping. drawWithMode sends work to the tile, stretch and fit-center painters.
 * decodeRotatedBitmap chains getExifRotation, decodeSampledBitmap and rotateBitmap. getPathFromUri
 * hands off to getPathFromUriApi19, which uses the authority checks and getDataColumn. The class
 * keeps no fields, and each painter that transforms a canvas saves it first and restores it
 * afterwards.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {
    /**
     * Values for the mode argument of drawWithMode, which compares against the literals 0, 1 and 2
     * that these constants equal.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Compares a decoded constant against the authority, so a Uri with a null authority gives
     * false rather than throwing; getPathFromUriApi19 returns the last path segment for matching
     * Uris instead of querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    // Tiles the bitmap over the area; falls back to stretching when the bitmap is larger than the area.
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top,
                                 int right, int bottom, Paint paint) {
        // If either side of the bitmap exceeds the area, not even one whole tile fits, so it
        // stretches instead; for example, a bitmap 200 pixels wide in an area 150 pixels wide is
        // stretched.
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
            return;
        }
        // The rect starts at 0,0 because the canvas is translated to left,top below, and that
        // translation also anchors the first repeated tile at the area's corner rather than at the
        // canvas origin.
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint2 = paint;
        // The caller's shader is kept and put back after drawing, so the shared paint leaves this
        // call with the same shader it came in with.
        Shader shader = paint2.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        paint2.setShader(shader);
        canvas.restore();
    }

    /**
     * Queries the Uri for one decoded column and returns that column's string from the first row,
     * or null when the cursor is null or has no rows. The cursor is closed on every path; if the
     * query or getColumnIndexOrThrow throws, the cursor is closed before the Throwable is
     * rethrown.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        StringDecoder.decode("");
        String[] projection = new String[]{StringDecoder.decode("")};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null
                    && cursor.moveToFirst()) {
                String string = cursor.getString(cursor
                        .getColumnIndexOrThrow(StringDecoder.decode("")));
                if (cursor != null) {
                    cursor.close();
                }
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * The first pass with inJustDecodeBounds reads only the dimensions without allocating pixels.
     * The second pass decodes with the chosen inSampleSize, so memory scales with the reduced
     * size. A missing file prints the stack trace and returns null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, options);
            StreamUtils.closeQuietly(boundsStream);
            // Double the sample size while the halved image still covers the requested size.
            int sampleSize = 1;
            // Example: a 4000x3000 image with a request of 1000x1000 gives 2000 and 1500 at sample
            // 1, so it doubles. At sample 2 the halved height is 750, which is less than 1000, so
            // it decodes at sample 2, about 2000x1500.
            while (true) {
                int imageWidth = options.outWidth;
                int nextSampleSize = sampleSize * 2;
                // Integer division, so odd sizes round down before the comparison.
                if (imageWidth / sampleSize / 2 < reqWidth || options.outHeight / sampleSize / 2 < reqHeight) {
                    options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    FileInputStream stream = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                    StreamUtils.closeQuietly(stream);
                    return bitmap;
                }
                sampleSize = nextSampleSize;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Centers the bitmap in the area at its natural size when it fits both ways; otherwise it
     * scales the bitmap down uniformly by the limiting side so the whole image stays visible.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left,
                                     int top, int right, int bottom, Paint paint) {
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int areaWidth = right - left;
        int areaHeight = bottom - top;
        canvas.save();
        if (width <= areaWidth && height <= areaHeight) {
            canvas.translate(left + ((areaWidth - width) / 2), top + ((areaHeight - height) / 2));
        } else if (areaWidth * height > width * areaHeight) {
            float scaleFactor = ((float) areaHeight) / ((float) height);
            int scaledWidth = (int) (((float) width) * scaleFactor);
            canvas.translate(left + ((areaWidth - scaledWidth) / 2), top + ((areaHeight - ((int) (((float) height) * scaleFactor))) / 2));
            // The translate is applied before the scale so the centering offsets stay in area
            // pixels, while the bitmap drawn at 0,0 is scaled.
            canvas2.scale(scaleFactor, scaleFactor);
        } else {
            float scaleFactor = ((float) areaWidth) / ((float) width);
            int scaledHeight = (int) (((float) height) * scaleFactor);
            canvas2.translate(left + ((areaWidth - ((int) (((float) width) * scaleFactor))) / 2), top + ((areaHeight - scaledHeight) / 2));
            canvas2.scale(scaleFactor, scaleFactor);
        }
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
        canvas.restore();
    }

    /**
     * From API 19 the work is delegated entirely. On older versions, a Uri whose string, after its
     * first ten characters, starts with a decoded prefix yields null; otherwise the resolver is
     * asked for one column, and its value from the first row is returned, or null if there is no
     * cursor or no row.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19) {
            return getPathFromUriApi19(context, uri);
        }
        if (uri != null) {
            String uriString = uri.toString();
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(""))) {
                return null;
            }
        }
        String[] projection = new String[]{StringDecoder.decode("")};
        Cursor query = context.getContentResolver().query(uri, projection, null,
                null, null);
        if (query != null) {
            String string = query.moveToFirst() ? query.getString(query.getColumnIndex(projection[0])) : null;
            query.close();
            return string;
        }
        return null;
    }

    /**
     * Document Uris are classified by authority. External storage ids are split on a decoded
     * separator and joined onto the external storage directory. Download ids are parsed as a long
     * and appended to a decoded base Uri. Media ids choose the Images, Video or Audio external
     * content Uri by their first part and pass the second part as the selection argument. Other
     * Uris are matched on two decoded scheme names.
     */
    @TargetApi(19)
    public static String getPathFromUriApi19(Context context, Uri uri) {
        String[] selectionArgs;
        Uri contentUri = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String str3;
            // An external storage document whose first id part does not match the decoded name
            // falls through to return null.
            if (isExternalStorageDocument(uri)) {
                String[] docIdParts = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                if (StringDecoder.decode("").equalsIgnoreCase(docIdParts[0])) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStorageDirectory());
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(docIdParts[1]);
                    return stringBuilder.toString();
                }
            } else if (isDownloadsDocument(uri)) {
                // Long.valueOf throws NumberFormatException for an id that is not a plain number,
                // and that exception leaves this method.
                str3 = DocumentsContract.getDocumentId(uri);
                return getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")),
                        Long.valueOf(str3)), null, null);
            } else if (isMediaDocument(uri)) {
                String[] docIdParts = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                str3 = docIdParts[0];
                if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode("");
                selectionArgs = new String[]{docIdParts[1]};
                return getDataColumn(context, contentUri, StringDecoder.decode(""), selectionArgs);
            }
        } else {
            // Only Uris that are not documents reach these scheme checks; a document Uri with an
            // unrecognised authority ends at return null.
            if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
            } else {
                if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
            }
        }
        return null;
    }

    /**
     * The rotation is read before decoding, and the requested size is compared with the image's
     * stored orientation, before any rotation. Any exception, including rotateBitmap receiving a
     * null bitmap from a failed decode, is printed and turned into null.
     */
    public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight) {
        try {
            int exifRotation = getExifRotation(path);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            return exifRotation == 0 ? decodeSampledBitmap : rotateBitmap(exifRotation, decodeSampledBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales uniformly so the bitmap covers the whole target, then crops the center. A null input
     * returns null, and an input already at the target size is returned as the same instance.
     * Example: 400x300 to 200x200 gives a scale of 0.667 and about 267x200 after scaling, so left
     * is 33 and the crop is 200x200.
     */
    public static Bitmap scaleAndCropCenter(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == targetWidth && height == targetHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float scale = ((float) targetHeight) / ((float) height);
        if (((float) width) * scale < ((float) targetWidth)) {
            scale = ((float) targetWidth) / ((float) width);
        }
        matrix.postScale(scale, scale);
        // topOffset stays 0 unless the scaled height exceeds the target; only one axis normally
        // has excess, because the scale matches the other axis exactly.
        float topOffset = 0.0f;
        float excessWidth = (((float) width) * scale) - ((float) targetWidth);
        float excessHeight = (((float) height) * scale) - ((float) targetHeight);
        if (excessWidth > 0.0f || excessHeight > 0.0f) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int left = excessWidth > 0.0f ? ((int) excessWidth) / 2 : 0;
            int top;
            if (excessHeight > 0.0f) {
                top = ((int) excessHeight) / 2;
                topOffset = top;
            }
            return Bitmap.createBitmap(createBitmap, left, (int) topOffset, targetWidth, targetHeight);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * True when the authority equals a decoded constant; getPathFromUriApi19 uses this, together
     * with isDownloadsDocument and isMediaDocument, to choose how to resolve a document.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Draws the drawable into a new ARGB bitmap at its intrinsic size, then draws the badge at its
     * own intrinsic size near the top-right corner. The badge is inset by
     * ScreenBitmapUtils.dpToPx(5.0f) from the top and right edges. A drawable with no intrinsic
     * size reports -1, which Bitmap.createBitmap rejects.
     */
    public static Drawable overlayCornerBadge(Context context, Drawable drawable, Drawable badge) {
        Context context2 = context;
        Drawable drawable3 = drawable;
        Drawable drawable4 = badge;
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int badgeHeight = badge.getIntrinsicHeight();
        int badgeWidth = badge.getIntrinsicWidth();
        drawable3.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable3.draw(canvas);
        canvas.save();
        canvas.translate((intrinsicWidth - badgeWidth) - ScreenBitmapUtils.dpToPx(5.0f),
                ScreenBitmapUtils.dpToPx(5.0f));
        drawable4.setBounds(0, 0, badgeWidth, badgeHeight);
        drawable4.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        // Setting the target density makes the returned drawable scale with the display's density.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * The x and y scales are independent, so the aspect ratio can change; for example, 100x50 into
     * a 200x200 area gives scaleX 2 and scaleY 4.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left,
                                     int top, int right, int bottom, Paint paint) {
        float scaleX = ((float) (right - left)) / ((float) bitmap.getWidth());
        float scaleY = ((float) (bottom - top)) / ((float) bitmap.getHeight());
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    // Maps a srcWidth x srcHeight source onto the rectangle (left, top)-(right, bottom), slightly oversized to avoid gaps.
    public static void computeFitMatrix(Matrix matrix, int srcWidth, int srcHeight, int left,
                                        int top, int right, int bottom) {
        // Because preScale is applied before the translation, a source point (srcWidth, srcHeight)
        // maps to (left + 1.01 * areaWidth, top + 1.01 * areaHeight); a 200-pixel-wide area gets
        // 202 pixels.
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((((double) (right - left)) * 1.01d) / ((double) srcWidth)),
                (float) ((((double) (bottom - top)) * 1.01d) / ((double) srcHeight)));
    }

    /**
     * Picks the centered source region that matches the target aspect ratio, then draws it into a
     * new target-sized bitmap masked by a rounded rect. A null input returns null. Example: source
     * 400x300 with target 100x100 gives a scale of 0.333 and a crop of 400 - 300 = 100, so left is
     * 50 and the source rect is 50,0 to 350,300.
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, float cornerRadius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int outWidth = targetWidth;
        int outHeight = targetHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (!(width == targetWidth && height == targetHeight)) {
            float scale;
            float crop;
            float f4 = ((float) outHeight) / ((float) height);
            if (((float) width) * f4 < ((float) outWidth)) {
                scale = ((float) outWidth) / ((float) width);
            } else {
                scale = f4;
            }
            f4 = (((float) width) * scale) - ((float) outWidth);
            float excessHeight = (((float) height) * scale) - ((float) outHeight);
            if (f4 > 0.0f || excessHeight > 0.0f) {
                // Crop the source symmetrically so it matches the target aspect ratio.
                crop = ((float) width) - (((float) outWidth) / scale);
                int left = crop > 0.0f ? ((int) crop) / 2 : 0;
                crop = ((float) height) - (((float) outHeight) / scale);
                int top = crop > 0.0f ? ((int) crop) / 2 : 0;
                rect.set(left, top, width - left, height - top);
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect dstRect = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        RectF rectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        // The rounded rect is painted first. SRC_IN then keeps the bitmap's pixels only where that
        // shape was drawn, so the corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, dstRect, paint);
        return createBitmap;
    }

    /**
     * Only a BitmapDrawable holding a bitmap that is neither null nor recycled reaches the mode
     * painters, and an unknown mode draws nothing. A NinePatchDrawable ignores the mode and
     * stretches by its own patches into the bounds. Other drawable types draw nothing.
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left,
                                    int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                if (mode == 0) {
                    drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                } else if (mode == 1) {
                    drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                } else if (mode == 2) {
                    drawFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Returns a new filtered bitmap sized to the rotated bounds, so 90 or 270 degrees swaps the
     * width and height.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales by the larger factor so the bitmap covers the area, centers it, and clips the
     * overflow. The clip is set after save so that restore removes it. A null bitmap draws
     * nothing.
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top,
                                      int right, int bottom, Paint paint) {
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int i5 = left;
            int areaWidth = right - i5;
            int i7 = top;
            int areaHeight = bottom - i7;
            canvas.save();
            canvas2.clipRect(i5, i7, right, bottom);
            // True when the area is relatively narrower than the bitmap, so height sets the scale.
            // Example: area 100x100, bitmap 400x200 gives 20000 < 40000, a scale of 0.5 and a
            // 200x100 bitmap shifted left by 50 and clipped.
            if (areaWidth * height < width * areaHeight) {
                float scaleFactor = ((float) areaHeight) / ((float) height);
                int scaledWidth = (int) (((float) width) * scaleFactor);
                canvas2.translate(left + ((areaWidth - scaledWidth) / 2), top + ((areaHeight - ((int) (((float) height) * scaleFactor))) / 2));
                canvas2.scale(scaleFactor, scaleFactor);
            } else {
                float scaleFactor = ((float) areaWidth) / ((float) width);
                int scaledWidth = (int) (((float) width) * scaleFactor);
                canvas2.translate(left + ((areaWidth - scaledWidth) / 2), top + ((areaHeight - ((int) (((float) height) * scaleFactor))) / 2));
                canvas2.scale(scaleFactor, scaleFactor);
            }
            canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
            canvas.restore();
        }
    }

    /**
     * Keeps the bitmap's own size: it paints a rounded rect of that size and uses SRC_IN to keep
     * the bitmap only inside it. A null input returns null.
     */
    public static Bitmap createRoundedCorners(Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Reads an integer EXIF attribute named by a decoded constant, with 1 as the default when the
     * attribute is absent. The values 3, 6 and 8 map to 180, 90 and 270 degrees, and every other
     * value gives 0. An IOException is printed and also leaves 0. The result is logged before it
     * is returned.
     */
    public static int getExifRotation(String path) {
        int rotation = 0;
        try {
            int attributeInt = new ExifInterface(path).getAttributeInt(
                    StringDecoder.decode(""), 1);
            if (attributeInt != 3) {
                if (attributeInt == 6) {
                    rotation = 90;
                } else if (attributeInt == 8) {
                    rotation = 270;
                }
            } else {
                rotation = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String tag = StringDecoder.decode("");
        String message = StringDecoder.decode("");
        Log.e(tag, message + rotation);
        return rotation;
    }

    /**
     * Like overlayCornerBadge but with no inset: the overlay is drawn at its intrinsic size from
     * the top-left corner, and any part that extends past the base drawable's intrinsic size falls
     * outside the bitmap.
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable, Drawable overlay) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }
}
