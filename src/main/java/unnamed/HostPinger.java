/*
 * Runnable that checks whether a host can be reached within 500 ms. It discards both the result
 * and any exception.
 */
package unnamed;

import java.net.InetAddress;

public class HostPinger implements Runnable {
    private String host;
    public final PingOwner owner;

    public HostPinger(PingOwner owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void run() {
        try {
            InetAddress.getByName(this.host).isReachable(500);
        } catch (Exception ignore) {

        }
    }
}
