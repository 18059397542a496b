/*
 * Builds ThreadPoolExecutors whose threads come from NamedThreadFactory: non-daemon, normal
 * priority and named by a prefix plus a per-factory counter. The fixed pool has coreSize threads,
 * an unbounded queue and core threads that end after 15 idle seconds. The cached pool has no
 * thread cap and hands tasks over directly.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂
 */
public class ThreadPools {
    /**
     * Idle lifetime for threads in both pool kinds, core threads included in the fixed pool.
     */
    private static final int KEEP_ALIVE_SECONDS = 15; // 默认超时时长（单位：秒）
    public static class NamedThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        /**
         * Starts at 1, so one factory names its threads prefix1, prefix2 and so on.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String prefix;
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        public NamedThreadFactory(String name) {
            group = Thread.currentThread().getThreadGroup();
            prefix = FileDownloadUtils.getThreadPoolName(name);
        }

        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the JVM use its default stack size.
            Thread t = new Thread(group, r,
                    prefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    public static ThreadPoolExecutor createExecutor(
            int coreSize,
            LinkedBlockingQueue<Runnable> queue,
            String name) {
        // Core size equals max size, so the pool never exceeds coreSize threads; extra tasks wait
        // in the queue. If a bounded queue is full, the default AbortPolicy rejects the task.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                coreSize,
                coreSize,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                queue,
                new NamedThreadFactory(name));
        // Lets idle core threads end too, so an unused pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 创建固定大小的线程池
     * @param coreSize 指定线程池的大小
     * @param name 线程名称
     * @return 线程池对象
     */
    public static ThreadPoolExecutor createFixedPool(
            int coreSize, String name) {
        // With an unbounded queue, tasks are never rejected for lack of space; they wait for one
        // of the coreSize threads.
        return createExecutor(coreSize, new LinkedBlockingQueue<Runnable>(), name);
    }

    /**
     * 创建无大小上限的线程池
     * @param name 线程名称
     * @return 线程池对象
     */
    public static ThreadPoolExecutor createCachedPool(String name) {
        // A SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a
        // new one. With a core size of 0, every thread ends after 15 idle seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(name));
    }
}
