/*
 * Push callback that ignores every delivered data buffer and exposes a null binder.
 */
package unnamed;

import android.os.IBinder;

import cn.asus.push.DataBuffer;

public class NoOpPushCallback implements PushCallback {
   @Override
   public void call(DataBuffer dataBuffer) {
   }

   @Override
   public IBinder asBinder() {
      return null;
   }
}
