package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

/**
 * Binder-style interface with two remote calls that each pass a DataBuffer; sendData also takes a
 * PushCallback, and both calls can throw RemoteException.
 */
public interface PushService extends IInterface {

	void receiveData(DataBuffer dataBuffer) throws RemoteException;

	void sendData(DataBuffer dataBuffer, PushCallback callback) throws RemoteException;

}
