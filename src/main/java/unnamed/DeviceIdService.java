/*
 * Binder client for a remote device-ID service. Stub.asInterface returns the in-process object
 * when the binder has one under the interface descriptor, and otherwise wraps the binder in
 * Proxy2, which sends transaction 1 and reads back a single string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

	public static abstract class Stub extends Binder implements DeviceIdService {

		public static DeviceIdService asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			} else {
				// A null result here means the binder is remote, so every call must go through the
				// proxy.
				IInterface iInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
				if (iInterface != null && iInterface instanceof DeviceIdService) {
					return (DeviceIdService) iInterface;
				} else {
					return new Proxy2(iBinder);
				}
			}
		}

		public static class Proxy2 implements DeviceIdService {
            public IBinder remoteBinder;

			public Proxy2(IBinder iBinder) {
				this.remoteBinder = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.remoteBinder;
			}

			public String getDeviceId() throws RemoteException {
				String readString;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
					this.remoteBinder.transact(1, data, reply, 0);
					// readException rethrows any exception the remote side wrote into the reply,
					// before the string is read.
					reply.readException();
					readString = reply.readString();
					return readString;
				} finally {
					// Both parcels go back to the pool in finally, even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

}
