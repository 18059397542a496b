/*
 * Keeps the push service and, on a(), passes it to XMPushService.ᆾ; a u1578 built with 12 is
 * handed to the service only when ap.ᗴ().ཐ() returns zero or less.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

public class XmPushServiceListener implements ap.u15f4 {
    public final XMPushService service;

    public XmPushServiceListener(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    @Override
    public void a() {
        XMPushService.ᆾ(this.service);
        if (ap.ᗴ().ཐ() <= 0) {
            XMPushService xMPushService = this.service;
            xMPushService.ᵦ(xMPushService.new u1578(12, null));
        }
    }
}
