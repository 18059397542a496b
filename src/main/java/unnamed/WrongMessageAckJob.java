/*
 * Queued job for XMPushService that builds an acknowledgement for one af and sends it back through
 * the same service. The constructor only captures its arguments and passes weight to the
 * superclass. The work happens in ഇ, which builds the ack with the encryption, compression and
 * origin flags, marks it with location permission when asked, then sends it.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

public final class WrongMessageAckJob extends XMPushService.u69d {
    public final XMPushService service;
    public final af message;
    public final boolean needsEncrypt;
    public final boolean needsCompress;
    public final boolean isFromServer;
    public final boolean grantLocationPermission;

    public WrongMessageAckJob(final int weight, final XMPushService service,
                              final af message, final boolean needsEncrypt,
                              final boolean needsCompress, final boolean isFromServer,
                              final boolean grantLocationPermission) {
        super(weight);
        this.service = service;
        this.message = message;
        this.needsEncrypt = needsEncrypt;
        this.needsCompress = needsCompress;
        this.isFromServer = isFromServer;
        this.grantLocationPermission = grantLocationPermission;

    }

    @Override
    public void ഇ() {
        try {
            // 构造ack消息
            af ackMessage = AckMessageBuilder.buildAMessage(service, message, needsEncrypt, needsCompress, isFromServer);

            // Only when grantLocationPermission is true is permission_to_location set to
            // PermissionValues.ALLOWED on the built ack.
            if (grantLocationPermission) {
                ackMessage.m().a("permission_to_location", PermissionValues.ALLOWED);
            }
            // 发送ack消息
            MessageSender.send(service, ackMessage);
        } catch (l e) {
            // An l thrown while building or sending is logged, then passed to the service's ཐ
            // together with 10; it is not rethrown.
            Logger4.log(e);
            service.ཐ(10, e);
        }
    }

    @Override
    public String ㄸ() {

        // Fixed description string for this job.
        return "send wrong message ack for message.";
    }
}
