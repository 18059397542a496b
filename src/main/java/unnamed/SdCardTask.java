/*
 * A queued task that writes pending logs when it runs. It calls LogManager.flushLogs only when
 * some logs are pending and external storage is usable; when storage is not usable it logs a
 * warning, and any exception is logged rather than thrown.
 */
package unnamed;

import android.util.Log;

public class SdCardTask extends TaskQueueProcessor.QueuedTask {
	public final LogManager mManager;
	public SdCardTask(LogManager context) {
		mManager = context;
	}
	@Override
	public void execute() {
		// When nothing is pending, the task does nothing, not even the storage check.
		if (!LogManager.getPendingLogs().isEmpty()) {
			try {
				if(ExternalStorageUtils.isExternalStorageUsable()) {
					LogManager.flushLogs(mManager);
				} else {
					Log.w(LogManager.getTag(mManager),"SDCard is unavailable.");
				}
			} catch(Exception e) {
				Log.e(LogManager.getTag(mManager), "", e);
			}
		}
	}
}
