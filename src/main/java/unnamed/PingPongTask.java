/*
 * Task for XMPushService that checks one ping id: if the connection is still up and that ping's
 * pong has not arrived, it sends message 0x16 through the connection's service handler and marks a
 * ping as pending.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PingPongTask extends XMPushService.u69d {
    public final PushConnection host;
    public final long pingPongId;

    public PingPongTask(PushConnection connection, int extra, long id) {
        super(extra);
        this.host = connection;
        this.pingPongId = id;
    }

    // 执行任务：连接中且未收到对应 pong 时进行处理
    @Override
    public void ഇ() {
        Thread.yield();

        if (this.host.isConnected() && !this.host.isPongReceived(this.pingPongId)) {
            this.host.serviceHandler.sendMessage(0x16, null);
            this.host.serviceHandler.setPingPending(true);
        }
    }

    // 任务描述
    @Override
    public String ㄸ() {
        return "check the ping-pong." + this.pingPongId;
    }
}
