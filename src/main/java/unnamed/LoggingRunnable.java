/*
 * Wraps a Runnable so any Exception it throws is printed and reported through ErrorReporter,
 * together with the thread name and the stack captured when the wrapper was built.
 */
package unnamed;

import android.util.Log;

/**
 * 捕获线程异常且记录异常数据
 */
public class LoggingRunnable implements Runnable {
    public final Runnable delegate;
    public final String threadName;
    public final String originStack;

    public LoggingRunnable(Runnable delegate, String threadName) {
        this.delegate = delegate;
        this.threadName = threadName;
        // Captured at construction, so the report shows where the task was created and not only
        // where it failed.
        originStack = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report("TrackerDr", "Thread:" + threadName + " exception\n" + originStack, e);
        }
    }
}
