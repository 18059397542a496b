/*
 * Callback contract that receives the decoded Bitmap, its ImageInfo and the LoadedFrom source once
 * an image load completes.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 图片加载回调
 */

public interface ImageLoadCallback {

    void onLoadingComplete(Bitmap bitmap, ImageInfo imageInfo, LoadedFrom loadedFrom);
}
