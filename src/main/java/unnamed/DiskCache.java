package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image disk cache
 */
public interface DiskCache {
    /**
     * Returns root directory of disk cache
     *
     * @return Cache directory
     */
    File getCacheDirectory();

    /**
     * Returns file of cached image
     *
     * @param key Key for cached file
     * @return File of cached image
     */
    File get(String key);

    /**
     * Saves image stream into disk cache.
     *
     * @param imageUri    Original image URI
     * @param imageStream Image stream
     * @param listener    Listener notified about copying progress
     * @return <b>true</b> - if image was saved successfully; <b>false</b> - if image was not saved.
     */
    boolean putStream(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException;

    /**
     * Saves image bitmap into disk cache.
     *
     * @param imageUri Original image URI
     * @param bitmap   Image bitmap
     * @return <b>true</b> - if image was saved successfully; <b>false</b> - if image was not saved.
     */
    boolean putBitmap(String imageUri, Bitmap bitmap) throws IOException;

    /**
     * Removes image file associated with incoming URI
     *
     * @param imageUri Image URI
     * @return <b>true</b> - if image was removed successfully; <b>false</b> - if image was not removed.
     */
    boolean remove(String imageUri);

    /**
     * Closes disk cache.
     */
    void close();

    /**
     * Clears disk cache.
     */
    void clear();
}
