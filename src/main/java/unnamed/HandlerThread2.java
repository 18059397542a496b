/*
 * A Thread that prepares an Android Looper on itself and publishes it under the instance monitor.
 * It then applies the stored priority, fires the onLooperCreated and onLoopStarted hooks, and
 * loops until quit. getLooper blocks callers until run has published the looper or the thread has
 * died, and quit relies on getLooper to stop the loop. The static factories start an anonymous
 * subclass and block the caller on a one-slot array until the new thread has built a Handler on
 * its looper, so the returned Handler already targets a running queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler thread for message queue
 */
public class HandlerThread2 extends Thread {

    /**
     * 线程ID
     */
    private int threadId;
    /**
     * looper对象
     */
    private Looper looper;

    /**
     * 线程优先级
     */
    private int priority;

    /**
     * Priority 0 is later handed to Process.setThreadPriority in run. threadId stays -1 until run
     * records the real id.
     */
    public HandlerThread2(){
        this.threadId = -1;
        this.priority = 0;
    }

    public HandlerThread2(int priority) {
        this.threadId = -1;
        this.priority = priority;
    }

    public static Handler createNamedHandler(String name, Handler.Callback callback) {
        return createHandlerThread(name, null, callback);
    }

    public static Handler createHandlerWithTask(final Runnable task, Handler.Callback callback) {
        return createHandlerThread(null, task, callback);
    }

    public static Handler createHandler(Handler.Callback callback) {
        return createHandlerThread(null, null, callback);
    }

    /**
     * The caller holds the handlers monitor while it starts the thread and waits. onLooperCreated
     * needs the same lock to store and notify, so the notify cannot be lost before wait begins. If
     * the wait throws, the error is reported and handlers[0] can still be null. A long-running
     * task delays the return, because the looper is created only after the task finishes.
     */
    public static Handler createHandlerThread(final String name, final Runnable task, final Handler.Callback callback) {
        final Handler[] handlers = new Handler[1];

        // Built with the no-arg constructor, so these threads always run at priority 0.
        Thread thread = new HandlerThread2(){
            @Override
            public void run() {
                if(task != null){
                    task.run();
                }
                // super.run prepares the looper and calls onLooperCreated from this thread, which
                // fills handlers[0] and wakes the waiting caller.
                super.run();
            }

            @Override
            public void onLooperCreated(Looper looper) {
                synchronized (handlers) {
                    handlers[0] = new Handler(looper, callback);
                    handlers.notifyAll();
                }
            }
        };

        synchronized (handlers) {
            try {
                thread.start();
                handlers.wait();
            } catch (Throwable th) {
                ErrorReporter3.getInstance().report(th);
            }
        }
        return handlers[0];
    }

    /**
     * 获取当前线程的looper
     */
    public Looper getLooper() {
        // Returns null before start and after the thread has finished.
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            // The loop re-checks the state after every wakeup. It stops waiting if the thread dies
            // before publishing a looper, in which case null is returned. An interrupt is ignored
            // and the wait repeats.
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (Throwable th) {

                }
            }
        }
        return looper;
    }

    /**
     * 线程初次创建并启动后调用
     * 此方法会在循环之前调用
     * 子类可以重写此方法实现自己的功能
     */
    @Deprecated
    public void onThreadStart(){
    }

    /**
     * 创建looper后调用
     * 此方法会在循环之前和onThreadStart之后调用
     */
    public void onLooperCreated(Looper looper){

    }

    /**
     * 开始loop循环前调用
     * 此方法会在onLooperCreated之后调用
     */
    public void onLoopStarted(){

    }

    @Override
    public void run() {
        try {
            onThreadStart();
            // Process.myTid gives the kernel id of this thread. It is reset to -1 only when
            // Looper.loop returns normally.
            threadId = android.os.Process.myTid();
            Looper.prepare();
            // The looper is published under this monitor so that threads blocked in getLooper wake
            // up. This happens before the priority is set and before the hooks run.
            synchronized (this) {
                looper = Looper.myLooper();
                notifyAll();
            }
            android.os.Process.setThreadPriority(priority);
            onLooperCreated(looper);
            onLoopStarted();
            Looper.loop();
            // Reached only after the loop ends, for example after quit. If anything throws, it is
            // reported as fatal and threadId keeps its last value.
            threadId = -1;
        }catch (Throwable th){
            ErrorReporter3.getInstance().reportFatal(th);
        }
    }

    /**
     * 退出循环
     */
    public boolean quit() {
        // While the thread is alive, this may block until the looper has been published.
        Looper looper = getLooper();
        if (looper != null) {
            // Looper.quit ends the loop without processing the messages still queued.
            looper.quit();
            return true;
        }
        return false;
    }

    /**
     * 获取当前线程ID
     */
    public int getThreadId(){
        return threadId;
    }
}
