/*
 * Queued push-service job that sends a whole array of messages in one call, built with the
 * constant 4 for its base job type and returning a fixed description.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;

public class BatchSendTask extends XMPushService.u69d {

    private XMPushService service = null;
    private PushMessage[] messages;

    public BatchSendTask(XMPushService service, PushMessage[] messages) {
        super(4);
        this.service = service;
        this.messages = messages;
    }

    @Override
    public void ഇ() {
        // A null array sends nothing; an l exception from the send is logged and then reported to
        // the service with code 10.
        try {
            if (messages != null) {
                service.ᣙ(messages);
            }
        } catch (l e) {
            Logger4.logException(e);
            service.ཐ(10, e);
        }
    }

    @Override
    public String ㄸ() {
        return "batch send message.";
    }
}
