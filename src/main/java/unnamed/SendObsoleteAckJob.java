/*
 * A delayed job on XMPushService that builds an acknowledgement for the given message, adds
 * "message_obsleted" = "1" to it, and sends it.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

public final class SendObsoleteAckJob extends XMPushService.u69d {
    public final af message;
    public final XMPushService service;

    public SendObsoleteAckJob(int delay, XMPushService service, af message) {
        super(delay);
        this.service = service;
        this.message = message;
    }

    @Override
    public String ㄸ() {
        return "send ack message for obsleted message.";
    }

    @Override
    public void ഇ() {
        try {
            af ackMessage = MessageBuilder.buildAckMessage(service, message);
            ackMessage.m().a("message_obsleted", "1");
            MessageSender.send(service, ackMessage);
        } catch (l e) {
            Logger4.log(e);
            service.ཐ(10, e);
        }
    }
}
