/*
 * Each run starts a new thread for BackgroundTasks.ContextRunnable and returns without waiting for
 * it.
 */
package unnamed;

public final class KeepAliveStarter implements Runnable {
    @Override
    public void run() {
        new Thread(new BackgroundTasks.ContextRunnable()).start();
    }
}
