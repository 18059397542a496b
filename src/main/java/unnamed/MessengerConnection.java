/*
 * Connects a MessengerClient to a service: on connect it wraps the binder in a Messenger, stores
 * it and flushes the client's queued messages; on disconnect it clears the stored Messenger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class MessengerConnection implements ServiceConnection {

  public final MessengerClient owner;

  public MessengerConnection(MessengerClient client) {
    owner = client;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // Locks the client so code that also synchronizes on it cannot queue a message between the
    // flush and the clear; a RemoteException on one message is logged and the rest are still sent
    // in order.
    synchronized (owner) {
      MessengerClient.setMessenger(owner, new Messenger(service));
      MessengerClient.setBound(owner, false);
      for (Message msg : MessengerClient.getPendingMessages(owner)) {
        try {
          MessengerClient.getMessenger(owner).send(msg);
        } catch (RemoteException err) {
          ExceptionLogger.printError(err);
        }
      }
      MessengerClient.getPendingMessages(owner).clear();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    MessengerClient.setMessenger(owner, null);
    MessengerClient.setBound(owner, false);
  }
}
