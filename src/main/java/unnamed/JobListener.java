package unnamed;

public abstract class JobListener {
    public abstract void onError(DownloadTask2 task2, Throwable th);
    public abstract void onCancel(DownloadTask2 task2);
    public abstract void onFinish(DownloadTask2 task2, int i, int i2);
    public abstract void onStart(DownloadTask2 task2, int i, int i2);
    public abstract void onSuccess(DownloadTask2 task2);
    public abstract void onProgress(DownloadTask2 task2, int i, int i2);
    public JobListener() {
    }
    public JobListener(int priority) {
        DeprecationNotice.warn(this, "not handle priority any more");
    }
    public void onWaiting(DownloadTask2 task2) {
    }
    public void onExceptionLogged(DownloadTask2 task2, Throwable th, int i, int i2) {
    }
    public boolean isSyncOnly() {
        return false;
    }
    public void onBeforeStart(DownloadTask2 task2) throws Throwable {
    }
    public void onMessage(DownloadTask2 task2, String str, boolean z, int i, int i2) {
    }
}
