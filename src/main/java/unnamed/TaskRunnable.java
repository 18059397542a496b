/*
 * Defers handing a queued task to its TaskQueueProcessor: whatever thread or executor runs this
 * Runnable makes the enqueue call.
 */
package unnamed;

/** 执行 dispatcher.enqueue(task) */
public class TaskRunnable implements Runnable {
    public final TaskQueueProcessor dispatcher;
    public final TaskQueueProcessor.QueuedTask task;

    public TaskRunnable(TaskQueueProcessor dispatcher, TaskQueueProcessor.QueuedTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        dispatcher.enqueue(task);
    }
}
