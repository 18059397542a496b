/*
 * Lazily creates one shared scheduled executor under a class lock and routes submit and execute to
 * it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPool {

    /**
     * Read only when the executor is first created, so setPoolSize has no effect after the first
     * submit, execute or getExecutor call.
     */
    private static int poolSize = 2;
    private static ExecutorService executor;

    public static Future submit(Callable task) {
        return getExecutor().submit(task);
    }

    public static ExecutorService getExecutor() {
        synchronized (ThreadPool.class) {
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(poolSize);
            }
        }
        return executor;
    }

    public static void execute(Runnable task) {
        getExecutor().execute(task);
    }

    public static void setPoolSize(int size) {
        poolSize = size;
    }
}
