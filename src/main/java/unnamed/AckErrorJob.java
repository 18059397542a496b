/*
 * Sends a negative acknowledgement for a received push message: when the job runs, it builds an
 * ack from the original message, attaches the stored error and reason, and sends it through the
 * same push service.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

public final class AckErrorJob extends XMPushService.u69d {
   public final XMPushService pushService;
   public final af message;
   public final String error;
   public final String reason;

   public AckErrorJob(int type, XMPushService pushService, af message, String error, String reason) {
      super(type);
      this.pushService = pushService;
      this.message = message;
      this.error = error;
      this.reason = reason;
   }

   @Override
   public void ഇ() {
      try {
         af ackMessage = MessageBuilder.buildAck(this.pushService, this.message);
         ackMessage.h_3.a("error", this.error);
         ackMessage.h_3.a("reason", this.reason);
         MessageSender.send(this.pushService, ackMessage);
      } catch (l e) {
         Logger4.error(e);
         this.pushService.ཐ(10, e);
      }
   }

   @Override
   public String ㄸ() {
      return "send wrong message ack for message.";
   }
}
