/*
 * Callback base for DownloadTask2 events: six abstract methods that every listener must implement,
 * plus empty hooks it may override. The int constructor only emits a DeprecationNotice warning and
 * stores no priority. isSyncOnly defaults to false, and onBeforeStart may throw any Throwable.
 */
package unnamed;

public abstract class JobListener {
    public abstract void onError(DownloadTask2 task, Throwable error);
    public abstract void onCancel(DownloadTask2 task);
    public abstract void onFinish(DownloadTask2 task, int i, int i2);
    public abstract void onStart(DownloadTask2 task, int i, int i2);
    public abstract void onSuccess(DownloadTask2 task);
    public abstract void onProgress(DownloadTask2 task, int i, int i2);
    public JobListener() {
    }
    public JobListener(int priority) {
        DeprecationNotice.warn(this, "not handle priority any more");
    }
    public void onWaiting(DownloadTask2 task) {
    }
    public void onExceptionLogged(DownloadTask2 task, Throwable exception, int i, int i2) {
    }
    public boolean isSyncOnly() {
        return false;
    }
    public void onBeforeStart(DownloadTask2 task) throws Throwable {
    }
    public void onMessage(DownloadTask2 task, String str, boolean z, int i, int i2) {
    }
}
