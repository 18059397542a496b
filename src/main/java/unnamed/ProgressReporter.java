/*
 * Keeps the latest label, position and total from each progress update and posts message code 1 to
 * the owning AdRequestController's handler, whose receiver can then read the values through the
 * getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ProgressReporter implements ProgressListener {
    private String label;
    private long position;
    private long total;
    public final AdRequestController owner;

    private ProgressReporter(final AdRequestController owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdate(String label, long position, long total) {
        this.label = label;
        this.position = position;
        this.total = total;

        Handler handler = AdRequestController.getHandler(owner);
        Message msg = handler.obtainMessage(1);
        msg.sendToTarget();
    }

    public long getTotal() {
        return total;
    }

    public long getPosition() {
        return position;
    }
}
