/*
 * Passes network-connected events to AppController.onNetworkConnected with the stored controller
 * and ignores disconnect events.
 */
package unnamed;

import android.net.NetworkInfo;

public class NetworkStateReceiver implements NetworkStateCallback {

	public final AppController monitor;

	public NetworkStateReceiver(AppController controller) {
		this.monitor = controller;
	}

	@Override
	public void onConnected(NetworkInfo info) {
		AppController.onNetworkConnected(this.monitor);
	}

	@Override
	public void onDisconnected(NetworkInfo info) {
	}

}
