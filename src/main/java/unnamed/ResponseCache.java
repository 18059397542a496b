/*
 * Caches string responses in memory, keyed by URL, and serves them to listeners on the UI thread.
 * fetch first checks the cache entry's age against the caller's duration. On a miss it queues a
 * request, and a successful response is both delivered to the listener and stored. All results and
 * errors go through notifySuccess or notifyFail. One shared instance is used per process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 响应结果缓存类
 */
public class ResponseCache {

	private Context appContext;
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile ResponseCache instance;
	
	/** 实际缓存的对象 一级key为请求的url(get请求的唯一标志)，value为缓存实体值 **/
	private Map<String, CacheEntry> entries = new ConcurrentHashMap<String, ResponseCache.CacheEntry>();

	private ResponseCache(Context context) {
		// Keeps only the application context, so the singleton does not hold the component passed
		// in.
		appContext = context.getApplicationContext();
	}
	
	/**
	 * The first caller's context is the one used. Contexts passed in later calls are ignored.
	 */
	public static ResponseCache getInstance(Context context) {
		if (instance == null) {
			synchronized (ResponseCache.class) {
				if (instance == null) {
					instance = new ResponseCache(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 每个请求的缓存实体
	 */
	public final static class CacheEntry {
		/** 该条缓存的时间戳（写入缓存时的时间戳） **/
		public long timestamp;
		/** 该条缓存的内容结果 **/
		public String content;

		public CacheEntry(long timestamp, String content) {
			this.timestamp = timestamp;
			this.content = content;
		}
	}

	public void fetch(final String url, final long duration, final ICommonRequestListener<String> listener) {
		if (TextUtils.isEmpty(url)) {
			notifyFail(listener, StringDecoder.decode(""));
			return;
		}
		CacheEntry cacheEntry = entries.get(url);
		// With a duration of 60000, an entry written 30000 ms ago is served. At 60000 ms or more
		// it is refetched. A duration of 0 or less never hits, and empty content always forces a
		// refetch.
		if (cacheEntry != null && (System.currentTimeMillis() - cacheEntry.timestamp) < duration
				&& !TextUtils.isEmpty(cacheEntry.content)) {
			notifySuccess(listener, cacheEntry.content);
			return;
		}
		
		StringRequest request = new StringRequest(0, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The listener is notified before the entry is stored. Errors store nothing, so an
				// older cached entry stays in place.
				notifySuccess(listener, response);
				entries.put(url, new CacheEntry(System.currentTimeMillis(), response));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				notifyFail(listener, error.getMessage());
			}
		});

		RequestQueueProvider.getQueue(appContext).add(request);
	}

	/************************************************************** 以下内部使用的工具方法 ***************************************************************/
	/**
	 * 统一分发成功信息
	 * 
	 * @param listener
	 * @param successMsg
	 */
	private void notifySuccess(final ICommonRequestListener<String> listener, final String successMsg) {
		// A null listener is ignored, but the response is still cached. Delivery is posted to the
		// UI thread.
		if (listener != null) {
			ThreadUtils.runInUIThread(new Runnable() {
				@Override
				public void run() {
					listener.onSuccess(successMsg);
				}
			});
		}
	}

	/**
	 * 统一分发失败信息
	 * 
	 * @param listener
	 * @param errorMsg
	 */
	private void notifyFail(final ICommonRequestListener<String> listener, final String errorMsg) {

		if (listener != null) {
			ThreadUtils.runInUIThread(new Runnable() {
				@Override
				public void run() {
					listener.onFail(errorMsg);
				}
			});
		}
	}
}
