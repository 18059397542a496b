/*
 * Callback that receives one push message of type MessageV3.
 */
package unnamed;

import com.meizu.cloud.pushsdk.handler.MessageV3;

public interface MessageReceiver {
    void onMessage(MessageV3 message);
}
