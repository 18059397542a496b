/*
 * Runs queued tasks one at a time on a worker thread that starts on demand, and sends a
 * main-looper Handler a message with what 0 before and what 1 after each task, each carrying the
 * task. enqueue starts a worker when none exists; the worker polls its queue with idleTimeout
 * seconds as the limit, or waits without a limit when idleTimeout is not positive. When a poll
 * with a limit finds nothing, stopWorker drops the worker and sets stopped so its loop ends,
 * unless tasks have arrived in the meantime. The static accessors let the inner thread read and
 * write the outer instance's private fields.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TaskQueueProcessor {

    // 当前执行的任务
    private volatile QueuedTask currentTask;
    // handler用于向主线程post Message
    private Handler handler = null;

    private WorkerThread workerThread;

    /**
     * Volatile because the worker loop reads it without holding the lock.
     */
    private volatile boolean stopped = false;

    // 是否创建为{@link Thread#isDaemon}
    private final boolean daemon;
    /**
     * In seconds, because poll uses TimeUnit.SECONDS; 0 or less means the worker never stops when
     * idle.
     */
    private int idleTimeout = 0;

    public TaskQueueProcessor() {
        this(false);
    }

    public TaskQueueProcessor(boolean daemon) {
        this(daemon, 0);
    }

    public TaskQueueProcessor(boolean daemon, int idleTimeout) {
        // The main looper makes the before and after messages get handled on the main thread; no
        // thread is started here.
        handler = new MessageHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.idleTimeout = idleTimeout;
    }

    /**
     * Synchronized like enqueue, so the empty check and clearing the worker cannot interleave with
     * a new submit; the next enqueue then starts a fresh thread and resets stopped.
     */
    private synchronized void stopWorker() {
        // 超时后又有任务入队时继续执行
        if (!workerThread.taskQueue.isEmpty()) {
            return;
        }
        workerThread = null;
        stopped = true;
    }

    /**
     * The delay is in milliseconds and is counted on the main thread's handler; the task is not
     * queued here.
     */
    public void postDelayed(QueuedTask loadTask, long delay) {
        handler.postDelayed(new TaskRunnable(this, loadTask), delay);
    }

    public synchronized void enqueue(QueuedTask loadTask) {
        if (workerThread == null) {
            workerThread = new WorkerThread();
            workerThread.setDaemon(daemon);
            stopped = false;
            workerThread.start();
        }

        workerThread.submit(loadTask);
    }

    public class WorkerThread extends Thread {
        private final LinkedBlockingQueue<QueuedTask> taskQueue = new LinkedBlockingQueue<QueuedTask>();

        public WorkerThread() {
            super("PackageProcessor");
        }

        @Override
        public void run() {
            // Read once when the thread starts, so a later change to idleTimeout does not affect a
            // running worker.
            long timeout = TaskQueueProcessor.getIdleTimeout(TaskQueueProcessor.this) > 0
                    ? TaskQueueProcessor.getIdleTimeout(TaskQueueProcessor.this) : Long.MAX_VALUE;
            while (!TaskQueueProcessor.isStopped(TaskQueueProcessor.this)) {
                try {
                    // poll returns null when the limit passes with no task.
                    TaskQueueProcessor.setCurrentTask(TaskQueueProcessor.this, taskQueue.poll(timeout, TimeUnit.SECONDS));
                    if (TaskQueueProcessor.getCurrentTask(TaskQueueProcessor.this) != null) {
                        Message pre = TaskQueueProcessor.getHandler(TaskQueueProcessor.this)
                                .obtainMessage(0, TaskQueueProcessor.getCurrentTask(TaskQueueProcessor.this));
                        TaskQueueProcessor.getHandler(TaskQueueProcessor.this).sendMessage(pre);

                        // Runs on the worker thread, between the two handler messages.
                        TaskQueueProcessor.getCurrentTask(TaskQueueProcessor.this).execute();

                        Message post = TaskQueueProcessor.getHandler(TaskQueueProcessor.this)
                                .obtainMessage(1, TaskQueueProcessor.getCurrentTask(TaskQueueProcessor.this));
                        TaskQueueProcessor.getHandler(TaskQueueProcessor.this).sendMessage(post);
                    } else if (TaskQueueProcessor.getIdleTimeout(TaskQueueProcessor.this) > 0) {
                        TaskQueueProcessor.clearWorker(TaskQueueProcessor.this);
                    }
                } catch (InterruptedException e) {
                    Logger4.logException(e);
                }
            }
        }

        public void submit(QueuedTask action) {
            taskQueue.add(action);
        }
    }

    public static Handler getHandler(TaskQueueProcessor processor) {
        return processor.handler;
    }

    public static void clearWorker(TaskQueueProcessor processor) {
        processor.stopWorker();
    }

    public static QueuedTask setCurrentTask(TaskQueueProcessor processor, QueuedTask currentTask) {
        processor.currentTask = currentTask;
        return currentTask;
    }

    public static boolean isStopped(TaskQueueProcessor processor) {
        return processor.stopped;
    }

    public static QueuedTask getCurrentTask(TaskQueueProcessor processor) {
        return processor.currentTask;
    }

    public static int getIdleTimeout(TaskQueueProcessor processor) {
        return processor.idleTimeout;
    }

    /**
     * execute is the only required part; onPreExecute and onPostExecute default to doing nothing.
     */
    public abstract static class QueuedTask {

        public void onPreExecute() {

        }

        public abstract void execute();

        public void onPostExecute() {

        }
    }


}
