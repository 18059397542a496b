/*
 * Provides a lazily created, shared three-thread scheduled pool and a way to run named tasks with
 * a timeout. The pool's afterExecute unwraps finished Future tasks so that their exceptions reach
 * logThrowable, which discards them. runWithDefaultTimeout hands a task to the shared pool from a
 * fresh thread that waits up to 30 seconds and logs success or timeout.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskExecutor {

    public static class ExecutorHolder {

        /**
         * Holder class: the shared pool is built on first access to getExecutor, and JVM class
         * initialisation makes that creation happen once.
         */
        private static final ScheduledThreadPoolExecutor executor = newExecutor();

        public static ScheduledThreadPoolExecutor getExecutor() {
            return executor;
        }
    }

    public interface NamedRunnable extends Runnable {

        String getName();
    }

    public static void runWithDefaultTimeout(NamedRunnable task) {
        // 默认超时时间30秒
        runWithTimeout(task, 30000);
    }


    public static ScheduledThreadPoolExecutor getExecutor() {
        return getSharedExecutor();
    }

    /**
     * Each call builds a new, separate pool; only the holder's instance is shared.
     */
    public static ScheduledThreadPoolExecutor newExecutor() {
        return createExecutor();
    }

    private static ScheduledThreadPoolExecutor createExecutor() {
        // A scheduled pool runs at its core size of 3, so extra tasks wait in the queue instead of
        // adding threads.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(3) {
            @Override
            public void afterExecute(Runnable runnable, Throwable throwable) {
                // Future tasks keep their exceptions inside; the task has already finished here,
                // so get returns at once and rethrows its failure as ExecutionException.
                if (throwable == null && runnable instanceof Future<?>) {
                    try {
                        ((Future<?>) runnable).get();
                    } catch (ExecutionException e) {
                        // 异步任务内的异常，在get的时候才会以原始异常形式抛出。
                        logThrowable(e.getCause());
                    } catch (Exception e) {
                        logThrowable(e.getCause());
                    }
                }
            }
        };
        // Core threads stay alive while idle, so the shared pool keeps its three threads once
        // started.
        executor.allowCoreThreadTimeOut(false);
        return executor;
    }


    private static ScheduledThreadPoolExecutor getSharedExecutor() {
        return ExecutorHolder.getExecutor();
    }

    public static void logThrowable(Throwable e) {
        ignoreError(e);
    }

    private static void ignoreError(Throwable e) {
        // 异常被忽略
    }

    private static void runWithTimeout(NamedRunnable task, long maxTime) {
        // The wait runs on a separate thread, so the caller returns at once without blocking.
        Thread runThread = new Thread() {
            @Override
            public void run() {
                FutureTask futureTask = new FutureTask<>(new Callable() {
                    @Override
                    public String call() {
                        return runTask();
                    }

                    public String runTask() {
                        if (task != null) {
                            task.run();
                        }
                        return "success";
                    }
                });
                TaskExecutor.getExecutor().execute(futureTask);
                try {
                    // A timeout only logs: the task is not cancelled and keeps running on the pool
                    // (e.g. a 40 s task logs a timeout at 30 s and still completes).
                    futureTask.get(maxTime, TimeUnit.MILLISECONDS);
                    Log.d("gamesdk_ThreadPool", task.getName() + " run success");
                } catch (InterruptedException e) {
                } catch (ExecutionException e) {
                    // The task's own exception arrives wrapped, so its cause is passed on.
                    logThrowable(e.getCause());
                } catch (TimeoutException e) {
                    Log.e("gamesdk_ThreadPool", task.getName() + " timeout");
                }
            }
        };
        runThread.start();
    }
}
