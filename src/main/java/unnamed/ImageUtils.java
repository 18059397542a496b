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
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    // Tiles the bitmap over the area; falls back to stretching when the bitmap is larger than the area.
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int i, int i2,
                                 int i3, int i4, Paint paint) {
        if (bitmap.getWidth() > i3 - i || bitmap.getHeight() > i4 - i2) {
            drawStretched(canvas, bitmap, i, i2, i3, i4, paint);
            return;
        }
        Rect rect = new Rect(0, 0, i3 - i, i4 - i2);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint2 = paint;
        Shader shader = paint2.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate((float) i, (float) i2);
        canvas.drawRect(rect, paint);
        paint2.setShader(shader);
        canvas.restore();
    }

    public static String getDataColumn(Context context, Uri uri, String str,
                                       String[] strArr) {
        Cursor cursor = null;
        StringDecoder.decode("");
        String[] strArr2 = new String[]{StringDecoder.decode("")};
        try {
            cursor = context.getContentResolver().query(uri, strArr2, str,
                    strArr, null);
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

    public static Bitmap decodeSampledBitmap(String str, int i, int i2) {
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            // Double the sample size while the halved image still covers the requested size.
            int i3 = 1;
            while (true) {
                int i4 = options.outWidth;
                int i5 = i3 * 2;
                if (i4 / i3 / 2 < i || options.outHeight / i3 / 2 < i2) {
                    options = new BitmapFactory.Options();
                    options.inSampleSize = i3;
                    return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
                }
                i3 = i5;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int i,
                                     int i2, int i3, int i4, Paint paint) {
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        canvas.save();
        if (width <= i5 && height <= i6) {
            canvas.translate((float) (i + ((i5 - width) / 2)), (float) (i2 + ((i6 - height) / 2)));
        } else if (i5 * height > width * i6) {
            float f = ((float) i6) / ((float) height);
            int i7 = (int) (((float) width) * f);
            canvas.translate((float) (i + ((i5 - i7) / 2)), (float) (i2 + ((i6 - ((int) (((float) height) * f))) / 2)));
            canvas2.scale(f, f);
        } else {
            float f2 = ((float) i5) / ((float) width);
            int i8 = (int) (((float) height) * f2);
            canvas2.translate((float) (i + ((i5 - ((int) (((float) width) * f2))) / 2)), (float) (i2 + ((i6 - i8) / 2)));
            canvas2.scale(f2, f2);
        }
        canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
        canvas.restore();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19) {
            return getPathFromUriApi19(context, uri);
        }
        if (uri != null) {
            String uri2 = uri.toString();
            if (uri2.substring(10, uri2.length()).startsWith(StringDecoder.decode(""))) {
                return null;
            }
        }
        String[] strArr = new String[]{StringDecoder.decode("")};
        Cursor query = context.getContentResolver().query(uri, strArr, null,
                null, null);
        if (query != null) {
            query.moveToFirst();
            String string = query.getString(query.getColumnIndex(strArr[0]));
            query.close();
            return string;
        }
        return null;
    }

    @TargetApi(19)
    public static String getPathFromUriApi19(Context context, Uri uri) {
        String[] split;
        Uri contentUri = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String str3;
            if (isExternalStorageDocument(uri)) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                if (StringDecoder.decode("").equalsIgnoreCase(split2[0])) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStorageDirectory());
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(split2[1]);
                    return stringBuilder.toString();
                }
            } else if (isDownloadsDocument(uri)) {
                str3 = DocumentsContract.getDocumentId(uri);
                return getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")),
                        Long.valueOf(str3)), null, null);
            } else if (isMediaDocument(uri)) {
                String[] split3 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                str3 = split3[0];
                if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(str3)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode("");
                split = new String[]{split3[1]};
                return getDataColumn(context, contentUri, StringDecoder.decode(""), split);
            }
        } else {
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

    public static Bitmap decodeRotatedBitmap(String str, int i, int i2) {
        try {
            int exifRotation = getExifRotation(str);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(str, i, i2);
            return exifRotation == 0 ? decodeSampledBitmap : rotateBitmap(exifRotation, decodeSampledBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap scaleAndCropCenter(Bitmap bitmap, int i, int i2) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == i && height == i2) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float f = ((float) i2) / ((float) height);
        if (((float) width) * f < ((float) i)) {
            f = ((float) i) / ((float) width);
        }
        matrix.postScale(f, f);
        float f2 = 0.0f;
        float f3 = (((float) width) * f) - ((float) i);
        float f4 = (((float) height) * f) - ((float) i2);
        if (f3 > 0.0f || f4 > 0.0f) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int i3 = f3 > 0.0f ? ((int) f3) / 2 : 0;
            int i4;
            if (f4 > 0.0f) {
                i4 = ((int) f4) / 2;
                f2 = i4;
            }
            return Bitmap.createBitmap(createBitmap, i3, (int) f2, i, i2);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static Drawable overlayCornerBadge(Context context, Drawable drawable, Drawable drawable2) {
        Context context2 = context;
        Drawable drawable3 = drawable;
        Drawable drawable4 = drawable2;
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable3.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable3.draw(canvas);
        canvas.save();
        canvas.translate((float) ((intrinsicWidth - intrinsicWidth2) - ScreenBitmapUtils.dpToPx(5.0f)),
                (float) ScreenBitmapUtils.dpToPx(5.0f));
        drawable4.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable4.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    public static void drawStretched(Canvas canvas, Bitmap bitmap, int i,
                                     int i2, int i3, int i4, Paint paint) {
        float width = ((float) (i3 - i)) / ((float) bitmap.getWidth());
        float height = ((float) (i4 - i2)) / ((float) bitmap.getHeight());
        canvas.save();
        canvas.translate((float) i, (float) i2);
        canvas.scale(width, height);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    // Maps an i x i2 source onto the rectangle (i3, i4)-(i5, i6), slightly oversized to avoid gaps.
    public static void computeFitMatrix(Matrix matrix, int i, int i2, int i3,
                                        int i4, int i5, int i6) {
        matrix.setTranslate((float) i3, (float) i4);
        matrix.preScale((float) ((((double) (i5 - i3)) * 1.01d) / ((double) i)),
                (float) ((((double) (i6 - i4)) * 1.01d) / ((double) i2)));
    }

    public static Bitmap createRoundedBitmap(Bitmap bitmap, float f, int i, int i2) {
        if (bitmap == null) {
            return bitmap;
        }
        int i3 = i;
        int i4 = i2;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (!(width == i && height == i2)) {
            float f2;
            float f3;
            float f4 = ((float) i4) / ((float) height);
            if (((float) width) * f4 < ((float) i3)) {
                f2 = ((float) i3) / ((float) width);
            } else {
                f2 = f4;
            }
            f4 = (((float) width) * f2) - ((float) i3);
            float f5 = (((float) height) * f2) - ((float) i4);
            if (f4 > 0.0f || f5 > 0.0f) {
                // Crop the source symmetrically so it matches the target aspect ratio.
                f3 = ((float) width) - (((float) i3) / f2);
                int left = f3 > 0.0f ? ((int) f3) / 2 : 0;
                f3 = ((float) height) - (((float) i4) / f2);
                int top = f3 > 0.0f ? ((int) f3) / 2 : 0;
                rect.set(left, top, width - left, height - top);
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect2 = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, f, f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return createBitmap;
    }

    public static void drawWithMode(Canvas canvas, Drawable drawable, int i, int i2,
                                    int i3, int i4, int i5, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                if (i == 0) {
                    drawTiled(canvas, bitmap, i2, i3, i4, i5, paint);
                } else if (i == 1) {
                    drawStretched(canvas, bitmap, i2, i3, i4, i5, paint);
                } else if (i == 2) {
                    drawFitCenter(canvas, bitmap, i2, i3, i4, i5, paint);
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(i2, i3, i4, i5);
            drawable.draw(canvas);
        }
    }

    public static Bitmap rotateBitmap(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) i);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int i, int i2,
                                      int i3, int i4, Paint paint) {
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int i5 = i;
            int i6 = i3 - i5;
            int i7 = i2;
            int i8 = i4 - i7;
            canvas.save();
            canvas2.clipRect(i5, i7, i3, i4);
            if (i6 * height < width * i8) {
                float f = ((float) i8) / ((float) height);
                int i9 = (int) (((float) width) * f);
                canvas2.translate((float) (i + ((i6 - i9) / 2)), (float) (i2 + ((i8 - ((int) (((float) height) * f))) / 2)));
                canvas2.scale(f, f);
            } else {
                float f2 = ((float) i6) / ((float) width);
                int i10 = (int) (((float) width) * f2);
                canvas2.translate((float) (i + ((i6 - i10) / 2)), (float) (i2 + ((i8 - ((int) (((float) height) * f2))) / 2)));
                canvas2.scale(f2, f2);
            }
            canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
            canvas.restore();
        }
    }

    public static Bitmap createRoundedCorners(Bitmap bitmap, float f) {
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
        canvas.drawRoundRect(rectF, f, f, paint);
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

    public static int getExifRotation(String str) {
        int i = 0;
        try {
            int attributeInt = new ExifInterface(str).getAttributeInt(
                    StringDecoder.decode(""), 1);
            if (attributeInt != 3) {
                if (attributeInt == 6) {
                    i = 90;
                } else if (attributeInt == 8) {
                    i = 270;
                }
            } else {
                i = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String str2 = StringDecoder.decode("");
        String str3 = StringDecoder.decode("");
        Log.e(str2, str3 + i);
        return i;
    }

    public static Drawable overlayDrawables(Context context, Drawable drawable, Drawable drawable2) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }
}
