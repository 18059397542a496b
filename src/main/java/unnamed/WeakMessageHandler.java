/*
 * Delivers messages on the main thread to a weakly held MessageReceiver2, so a pending message
 * never keeps the receiver alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meizu.cloud.pushsdk.handler.message.MessageWrapper;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    private final WeakReference<MessageReceiver2> ownerRef;

    public WeakMessageHandler(MessageReceiver2 owner) {
        super(Looper.getMainLooper());
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageReceiver2 owner = this.ownerRef.get();
        // Only what 1 is dispatched, unpacking the MessageWrapper pair; it is dropped if the
        // receiver was collected.
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else if (owner != null) {
            MessageWrapper messageWapper = (MessageWrapper) msg.obj;
            owner.dispatch(messageWapper.first, messageWapper.second);
        }
    }
}
