/*
 * Dispatches Runnables to three places: the main thread through a lazily made main-looper Handler,
 * a single lazily started HandlerThread through its Handler, and a lazily built thread pool. Every
 * entry point ignores a null runnable. The run methods execute inline when the caller is already
 * on a suitable thread instead of posting.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils2 {

    private static Handler mainHandler;

    private static Handler backgroundHandler;

    private static HandlerThread backgroundThread;

    private static ThreadPoolExecutor threadPool;

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (isMainThread()) {
            runnable.run();
        } else {
            // Posted runnables run later in queue order, so the caller returns before the work is
            // done.
            getMainHandler().post(runnable);
        }
    }

    public static void postMainDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        getMainHandler().postDelayed(runnable, delay);
    }

    public static void cancelMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Removes only pending posts of this exact runnable instance; one that is already running
        // is not stopped.
        getMainHandler().removeCallbacks(runnable);
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static void runOffMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (isMainThread()) {
            getBackgroundHandler().post(runnable);
        } else {
            // Any non-main thread counts as off-main, so the runnable runs on the caller's thread,
            // which may be a pool thread or the background thread.
            runnable.run();
        }
    }

    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        getBackgroundHandler().postDelayed(runnable, delay);
    }

    public synchronized static void cancelBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getBackgroundHandler().removeCallbacks(runnable);
    }

    private static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(StringDecoder.decode(""));
            backgroundThread.start();
            // getLooper() waits until the started thread has prepared its looper, so the Handler
            // is given a ready looper.
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }

        return backgroundHandler;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void executeOnPool(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getThreadPool().execute(runnable);
    }

    private static ThreadPoolExecutor getThreadPool() {
        if (threadPool == null) {
            synchronized (ThreadUtils2.class) {
                if (threadPool == null) {
                    // The pool keeps 5 core threads and allows at most 128, drops extra idle
                    // threads after 30 seconds, and queues tasks in a LinkedBlockingQueue.
                    threadPool = new ThreadPoolExecutor(5, 128, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {

                        private final AtomicInteger threadIndex = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            // Threads are named with a decoded prefix plus a counter starting at
                            // 1.
                            return new Thread(r, StringDecoder.decode("") + threadIndex.getAndIncrement());
                        }
                    });
                }
            }
        }

        return threadPool;
    }
}
