/*
 * Declares the contract for one download job: setters that return DownloadTask2 so configuration
 * calls can be chained before start(), control calls (start, pause, cancel and reset), and getters
 * for progress, status, errors, timing and retry counters. Nested interfaces describe a queue of
 * tasks, a speed counter, a completion callback and a start/stop/progress event listener. TAG and
 * RETRY_LIMIT are interface constants, so every implementation sees the same values.
 */
package unnamed;

public interface DownloadTask2 {

	String TAG = "SpeedLimit";

	int RETRY_LIMIT = 10;

	DownloadTask2 setPriority(int priority);

	DownloadTask2 setListener(JobListener listener);

	DownloadTask2 setFileName(String filename);

	DownloadTask2 setPath(String path);

	DownloadTask2 setForceReplace(boolean force);

	DownloadTask2 setCallback(Callback callback);

	/**
	 * setCallback takes a single callback, while addCallback and removeCallback manage callbacks
	 * one at a time.
	 */
	DownloadTask2 addCallback(Callback callback);

	boolean removeCallback(Callback callback);

	DownloadTask2 setWifiOnly(boolean wifiOnly);

	DownloadTask2 setAllowResume(boolean resume);

	DownloadTask2 setEtag(String etag);

	DownloadTask2 setDelay(int delayMillis);

	/**
	 * Headers can be added with a value or switched on and off by name, which is kept separate
	 * from adding them.
	 */
	DownloadTask2 setHeaderEnabled(String header, boolean enabled);

	DownloadTask2 addHeader(String header, String value);

	DownloadTask2 setMaxRetry(int maxRetry);

	DownloadTask2 setRetryDelay(int delayMillis);

	DownloadTask2 setTag(Object tag);

	/**
	 * Besides the single tag, tags can be stored under int keys and read back through getTagAt.
	 */
	DownloadTask2 setTag(int key, Object tag);

	int start();

	boolean pause();

	boolean cancel();

	DownloadTask2 reset();

	String getUrl();

	int getIndex();

	String getEtag();

	String getPath();

	String getFileName();

	Throwable getError();

	String getTargetPath();

	Counter getSpeedTracker();

	int getId();

	int getCode();

	Throwable getException();

	int getDownloadId();

	JobListener getListener();

	int getProgress();

	long getElapsedTime();

	Object getTag();

	Object getTagAt(int key);

	long getTotalLength();

	int getDownloadedBytes();

	byte getStatus();

	int getSpeedBytes();

	int getPriority();

	int getRetryDelay();

	int getRetryCount();

	boolean isForeground();

	int getAttempts();

	int getMaxRetry();

	boolean isAutoRename();

	boolean isWifiOnly();

	boolean isWaiting();

	boolean isPending();

	boolean isExecuting();

	boolean isSuccess();

	boolean isRunning();

	boolean isCancelled();

	boolean isCompleted();

	boolean isAutoRetry();

	boolean isFinished();

	interface EventListener2 {

		void onStart();

		void onStop();

		void onProgress();
	}

	/**
	 * offer takes a JobListener, while poll returns DownloadTask2 and peek returns Object, so
	 * callers cannot assume that the queued and returned types match.
	 */
	interface TaskQueue {
		void stop();

		void start2();

		void pause2();

		void setCapacity(int capacity);

		boolean offer(JobListener task);

		void resume();

		int size();

		boolean isEmpty();

		boolean isFull();

		Object peek();

		DownloadTask2 poll();

		void clear();

		boolean contains(int taskId);

		boolean isStarted();

		Task.Listener getCallback();
	}

	/**
	 * The speed tracker returned by getSpeedTracker only exposes a single int through count().
	 */
	interface Counter {
		int count();
	}

	interface Callback {
		void onCompleted(DownloadTask2 task);
	}
}
