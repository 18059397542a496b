/*
 * Runnable that transforms an AsyncResultHolder's value, publishes it together with the ready
 * flag, and then wakes the threads waiting on the holder's monitor.
 */
package unnamed;

public class ResultSetterTask implements Runnable {
    public final AsyncResultHolder holder;

    public ResultSetterTask(AsyncResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        String value = AsyncResultHolder.getValue(holder);
        value = AsyncResultHolder.transform(holder, value);
        // The value and the ready flag are set under one lock, so readers holding that lock see
        // both or neither; the wake-up uses a separate monitor.
        synchronized (AsyncResultHolder.getLock(holder)) {
            AsyncResultHolder.setValue(holder, value);
            AsyncResultHolder.setReady(holder, true);
        }
        synchronized (AsyncResultHolder.getMonitor(holder)) {
            AsyncResultHolder.getMonitor(holder).notifyAll();
        }
    }
}
