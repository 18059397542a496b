/*
 * Builds a MediaPlayer whose callbacks are not lost when the caller sets its listeners late. The
 * constructor registers one ListenerForwarder with the platform for all five callback kinds. The
 * overridden setters only change the forwarder's targets, so that platform registration never
 * changes. An event that fires with no target is kept in a per-kind cache holding only its latest
 * values and replayed once when a target is attached. release drops every target after releasing
 * the player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class ForwardingMediaPlayer extends MediaPlayer {

	/**
	 * Created by the field initializer, which runs after super() returns but before the
	 * constructor body, so it is already non-null when the constructor registers it.
	 */
	private final ListenerForwarder forwarder = new ListenerForwarder();

	/**
	 * Holds the last width and height seen by onVideoSizeChanged while no listener is set; the two
	 * are always written together.
	 */
	public static final class VideoSizeCache extends PlayerEventCache {

		private int width;
		private int height;

		public static int setWidth(VideoSizeCache cache, int width) {
			cache.width = width;
			return width;
		}

		public static int getWidth(VideoSizeCache cache) {
			return cache.width;
		}

		public static int setHeight(VideoSizeCache cache, int height) {
			cache.height = height;
			return height;
		}

		public static int getHeight(VideoSizeCache cache) {
			return cache.height;
		}

	}

	/**
	 * Keeps only the most recent percent. Earlier updates missed without a listener are
	 * overwritten, not queued.
	 */
	public static final class BufferingUpdateCache extends PlayerEventCache {

		private int percent;

		public static int setPercent(BufferingUpdateCache cache, int percent) {
			cache.percent = percent;
			return percent;
		}

		public static int getPercent(BufferingUpdateCache cache) {
			return cache.percent;
		}

	}

	/**
	 * what and extra are the two codes passed to onError, replayed in that order by
	 * attachErrorListener.
	 */
	public static final class ErrorCache extends PlayerEventCache {

		private int extra;
		private int what;

		public static int setWhat(ErrorCache cache, int what) {
			cache.what = what;
			return what;
		}

		public static int getWhat(ErrorCache cache) {
			return cache.what;
		}

		public static int setExtra(ErrorCache cache, int extra) {
			cache.extra = extra;
			return extra;
		}

		public static int getExtra(ErrorCache cache) {
			return cache.extra;
		}

	}

	/**
	 * player records which MediaPlayer fired the event, so a replay passes the same player the
	 * platform passed.
	 */
	public static class PlayerEventCache {

		public MediaPlayer player;

	}

	/**
	 * Passes player callbacks on to the listeners set later; while no listener
	 * is set, the last event of each kind is kept and delivered once one is.
	 */
	public static final class ListenerForwarder implements OnPreparedListener,
			OnCompletionListener, OnBufferingUpdateListener,
			OnVideoSizeChangedListener, OnErrorListener {

		/**
		 * A cache field is null when nothing is pending for that kind. It becomes non-null only
		 * when an event arrives with no listener, and goes back to null after replay.
		 */
		private BufferingUpdateCache bufferingCache;
		private PlayerEventCache completionCache;
		private ErrorCache errorCache;
		private VideoSizeCache videoSizeCache;
		private PlayerEventCache preparedCache;

		private OnBufferingUpdateListener bufferingListener;
		private OnCompletionListener completionListener;
		private OnErrorListener errorListener;
		private OnVideoSizeChangedListener videoSizeListener;
		private OnPreparedListener preparedListener;

		/**
		 * The listener is stored before replay, so events fired during the replay call go straight
		 * to it. Passing null just clears the target and keeps any pending cache. Example: updates
		 * of 30 then 60 with no listener leave 60 cached; attaching then calls onBufferingUpdate
		 * once with 60 and empties the cache.
		 */
		private void attachBufferingListener(OnBufferingUpdateListener listener) {
			bufferingListener = listener;

			if (listener != null && bufferingCache != null) {
				listener.onBufferingUpdate(bufferingCache.player,
						BufferingUpdateCache.getPercent(bufferingCache));
				bufferingCache = null;
			}
		}

		/**
		 * Only the targets are dropped; the cache fields are left as they are.
		 */
		private void clearListeners() {
			bufferingListener = null;
			completionListener = null;
			errorListener = null;
			videoSizeListener = null;
			preparedListener = null;
			LogUtils.logi(null, StringDecoder.decode(""));
		}

		private void attachCompletionListener(OnCompletionListener listener) {
			completionListener = listener;

			if (listener != null && completionCache != null) {
				listener.onCompletion(completionCache.player);
				completionCache = null;
			}
		}

		private void attachErrorListener(OnErrorListener listener) {
			errorListener = listener;

			// The boolean returned by the listener during replay is ignored, because the platform
			// already received false when the error first arrived.
			if (listener != null && errorCache != null) {
				listener.onError(errorCache.player,
						ErrorCache.getWhat(errorCache),
						ErrorCache.getExtra(errorCache));
				errorCache = null;
			}
		}

		private void attachVideoSizeListener(
				OnVideoSizeChangedListener listener) {
			videoSizeListener = listener;

			if (listener != null && videoSizeCache != null) {
				listener.onVideoSizeChanged(videoSizeCache.player,
						VideoSizeCache.getWidth(videoSizeCache),
						VideoSizeCache.getHeight(videoSizeCache));
				videoSizeCache = null;
			}
		}

		private void attachPreparedListener(OnPreparedListener listener) {
			preparedListener = listener;

			if (listener != null && preparedCache != null) {
				listener.onPrepared(preparedCache.player);
				preparedCache = null;
			}
		}

		public static void bindBufferingListener(ListenerForwarder forwarder,
				OnBufferingUpdateListener listener) {
			forwarder.attachBufferingListener(listener);
		}

		public static void bindCompletionListener(ListenerForwarder forwarder,
				OnCompletionListener listener) {
			forwarder.attachCompletionListener(listener);
		}

		public static void bindErrorListener(ListenerForwarder forwarder,
				OnErrorListener listener) {
			forwarder.attachErrorListener(listener);
		}

		public static void bindPreparedListener(ListenerForwarder forwarder,
				OnPreparedListener listener) {
			forwarder.attachPreparedListener(listener);
		}

		public static void bindVideoSizeListener(ListenerForwarder forwarder,
				OnVideoSizeChangedListener listener) {
			forwarder.attachVideoSizeListener(listener);
		}

		public static void releaseForwarder(ListenerForwarder forwarder) {
			forwarder.clearListeners();
		}

		@Override
		public void onBufferingUpdate(MediaPlayer player, int percent) {
			if (bufferingListener != null) {
				bufferingListener.onBufferingUpdate(player, percent);
			} else {
				if (bufferingCache == null) {
					bufferingCache = new BufferingUpdateCache();
				}

				bufferingCache.player = player;
				BufferingUpdateCache.setPercent(bufferingCache, percent);
			}

			LogUtils.logi(null, StringDecoder.decode("") + percent);
		}

		@Override
		public void onCompletion(MediaPlayer player) {
			if (completionListener != null) {
				completionListener.onCompletion(player);
			} else {
				if (completionCache == null) {
					completionCache = new PlayerEventCache();
				}

				completionCache.player = player;
			}

			LogUtils.logi(null, StringDecoder.decode(""));
		}

		@Override
		public boolean onError(MediaPlayer player, int what, int extra) {

			LogUtils.logi(null, StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
			// With a listener set, its return value goes back to the platform; without one, false
			// is returned. Under MediaPlayer's contract, false means the error was not handled, so
			// the platform then calls onCompletion, which this forwarder also forwards or caches.
			if (errorListener != null) {
				return errorListener.onError(player, what, extra);
			} else {
				if (errorCache == null) {
					errorCache = new ErrorCache();
				}

				errorCache.player = player;
				ErrorCache.setWhat(errorCache, what);
				ErrorCache.setExtra(errorCache, extra);
			}

			return false;
		}

		@Override
		public void onPrepared(MediaPlayer player) {
			if (preparedListener != null) {
				preparedListener.onPrepared(player);
			} else {
				if (preparedCache == null) {
					preparedCache = new PlayerEventCache();
				}

				preparedCache.player = player;
			}

			LogUtils.logi(null, StringDecoder.decode(""));
		}

		@Override
		public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
			if (videoSizeListener != null) {
				videoSizeListener.onVideoSizeChanged(player, width, height);
			} else {
				if (videoSizeCache == null) {
					videoSizeCache = new VideoSizeCache();
				}

				videoSizeCache.player = player;
				VideoSizeCache.setWidth(videoSizeCache, width);
				VideoSizeCache.setHeight(videoSizeCache, height);
			}

			LogUtils.logi(null, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
		}

	}

	public ForwardingMediaPlayer() {
		super();
		// Registering through super bypasses the overrides below, which only change the
		// forwarder's target and never reach the platform player.
		super.setOnBufferingUpdateListener(forwarder);
		super.setOnCompletionListener(forwarder);
		super.setOnVideoSizeChangedListener(forwarder);
		super.setOnErrorListener(forwarder);
		super.setOnPreparedListener(forwarder);
	}

	@Override
	public void release() {
		// The player is released first, then all forwarder targets are dropped, so any later
		// callback finds no target and is cached.
		super.release();
		ListenerForwarder.releaseForwarder(forwarder);
	}

	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		ListenerForwarder.bindBufferingListener(forwarder, listener);
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		ListenerForwarder.bindCompletionListener(forwarder, listener);
	}

	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		ListenerForwarder.bindErrorListener(forwarder, listener);
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		ListenerForwarder.bindPreparedListener(forwarder, listener);
	}

	@Override
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		ListenerForwarder.bindVideoSizeListener(forwarder, listener);
	}

}
