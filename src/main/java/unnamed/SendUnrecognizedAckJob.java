/*
 * Job whose ഇ method builds a reply from the stored message with MessageBuilder.buildAckMessage,
 * passes the pair "miui_message_unrecognized" and "1" to its m().a, and sends it with
 * MessageSender.send. ㄸ returns a fixed description text.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

public final class SendUnrecognizedAckJob extends XMPushService.u69d {
    public final XMPushService service;
    public final af message;
    public SendUnrecognizedAckJob(int i, XMPushService pushService, af receivedMessage) {
        super(i);
        this.service = pushService;
        this.message = receivedMessage;
    }
    @Override
    public void ഇ() {
        try {
            af ackMessage = MessageBuilder.buildAckMessage(this.service, this.message);
            ackMessage.m().a("miui_message_unrecognized", "1");
            MessageSender.send(this.service, ackMessage);
        } catch (l e) {
            Logger4.log(e);
            // An l thrown while building or sending is logged first, then handed to service.ཐ with
            // 10. Nothing is rethrown.
            this.service.ཐ(10, e);
        }
    }
    @Override
    public String ㄸ() {
        return "send ack message for unrecognized new miui message.";
    }
}
