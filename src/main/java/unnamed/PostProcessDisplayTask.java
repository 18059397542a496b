/*
 * Runs the display options' post-processor on an already loaded bitmap, then displays the result.
 * It wraps the processed bitmap in a BitmapDisplayTask marked as loaded from memory cache and
 * passes it to LoadAndDisplayImageTask.runTask, which runs it at once or through the handler
 * depending on the sync-loading option.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 显示前先对图片做后期处理，再交给显示任务
 */
public final class PostProcessDisplayTask implements Runnable {

    private static final String POST_PROCESS_MESSAGE = "PostProcess image before displaying [%s]";

    private final Bitmap bitmap;
    private final LoaderEngine engine;
    private final Handler handler;
    private final DisplayRequest displayRequest;

    public PostProcessDisplayTask(LoaderEngine engine, Bitmap bitmap, DisplayRequest
            displayRequest, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.displayRequest = displayRequest;
        this.handler = handler;
    }

    @Override
    public void run() {
        DebugLog2.debug(POST_PROCESS_MESSAGE, displayRequest.uri);

        // The options must carry a post-processor; the bitmap it returns, not the input one, is
        // what gets displayed.
        Bitmap processedBitmap = displayRequest.options.getPostProcessor().process(bitmap);

        BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, displayRequest, engine, LoadedFrom.MEMORY_CACHE);

        LoadAndDisplayImageTask.runTask(displayBitmapTask, displayRequest.options.isSyncLoading(), handler, engine);

    }
}
