/*
 * Runs TaskQueueProcessor.QueuedTask callbacks on the looper it was built with: what 0 calls
 * onPreExecute and what 1 calls onPostExecute on the task carried in msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public final TaskQueueProcessor owner;

    public MessageHandler(TaskQueueProcessor res, Looper looper) {
        super(looper);
        owner = res;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast runs for every message, so obj must be a QueuedTask or null.
        TaskQueueProcessor.QueuedTask currentTask = (TaskQueueProcessor.QueuedTask) msg.obj;
        switch (msg.what) {
            case 0:
                currentTask.onPreExecute();
                break;
            case 1:
                currentTask.onPostExecute();
                break;
        }
        super.handleMessage(msg);
    }
}
