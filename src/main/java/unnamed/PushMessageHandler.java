/*
 * Handles messages for a MessengerClient on the given looper. A what of 18 stores the region from
 * the message bundle and wakes threads waiting on the client's sync lock. A what of 19 retries the
 * pending push sync task named by obj for the kind whose ordinal is arg1. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.aj;

public class PushMessageHandler extends Handler {
	public final MessengerClient owner;
	
	public PushMessageHandler(MessengerClient owner,Looper looper){
		super(looper);
		this.owner = owner;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		switch(msg.what) {
		case 18:
			synchronized(MessengerClient.getSyncLock(owner)) {
				MessengerClient.setRegion(msg.getData().getString("xmsf_region"));
				MessengerClient.getSyncLock(owner).notifyAll();
			}
			break;
		case 19:
			String str = (String) msg.obj;
			int index = msg.arg1;
			// Other code locking PushStore.class cannot interleave here; with a retry count of 9
			// the request is resent, while at 10 or more the task is removed instead.
			synchronized(PushStore.class){
				if(PushStore.getInstance(MessengerClient.getContext(owner)).hasSyncTask(str)){
					if(PushStore.getInstance(MessengerClient.getContext(owner)).getRetryCount(str) < 10){
						if (aj.DISABLE_PUSH.ordinal() == index && "syncing".equals(PushStore.getInstance(MessengerClient.getContext(owner)).getStatus(aj.DISABLE_PUSH))) {
			                MessengerClient.sendSyncRequest(owner,str, aj.DISABLE_PUSH, true, null);
			            } else if (aj.ENABLE_PUSH.ordinal() == index && "syncing".equals(PushStore.getInstance(MessengerClient.getContext(owner)).getStatus(aj.ENABLE_PUSH))) {
			            	MessengerClient.sendSyncRequest(owner,str, aj.ENABLE_PUSH, true, null);
			            } else if (aj.UPLOAD_TOKEN.ordinal() == index && "syncing".equals(PushStore.getInstance(MessengerClient.getContext(owner)).getStatus(aj.UPLOAD_TOKEN))) {
			            	MessengerClient.sendSyncRequest(owner,str, aj.UPLOAD_TOKEN, false, PushTokenHelper.getRegToken(MessengerClient.getContext(owner)));
			            }
			            // Runs even when the status no longer reads syncing and nothing was
			            // resent.
			            PushStore.getInstance(MessengerClient.getContext(owner)).incrementRetryCount(str);
					}else{
						PushStore.getInstance(MessengerClient.getContext(owner)).removeSyncTask(str);
					}
				}
			}
			break;
		}
	}
}
