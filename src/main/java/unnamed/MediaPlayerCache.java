/*
 * Keeps one MediaPlayer per url that is already preparing, so playback can start sooner. play
 * configures a player, starts async preparation and stores it in a map. takePlayer hands it to a
 * caller and removes it, so the delayed AutoReleaseTask then finds nothing; an unclaimed player is
 * released after five minutes through forgetPlayer. The remaining methods pass through to
 * DownloadCache for cached files and downloads.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerCache {

    /**
     * Created lazily on the first call; the context from that call fixes the cache directory.
     */
    private static MediaPlayerCache instance;
    public static final String TAG = u1402.ᗴ("");
    /**
     * 5 × 60 × 1000 = 300000 ms, that is five minutes.
     */
    public static final int AUTO_RELEASE_DELAY_MS = 5 * 60 * 1000;

    private Map<String, MediaPlayer> players;
    private File cacheDir;

    public static MediaPlayerCache getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerCache(context);
        }
        return instance;
    }

    private MediaPlayerCache(Context context) {
        String cachePath = context.getCacheDir().getAbsolutePath();
        cacheDir = new File(cachePath, u1402.ᗴ(""));

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        players = new HashMap<>();
    }

    public void play(Context ctx, final String url) {

        MediaPlayer player = new ForwardingMediaPlayer();

        // AudioAttributes need API 21; older devices fall back to the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);
            player.setAudioAttributes(audioAttributesBuilder.build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // Only a player whose data source was set gets prepared and cached; after an IOException
        // nothing is stored.
        boolean readyForPlayback = false;
        try {
            Uri uri = Uri.parse(url);
            Log.i(null, u1402.ᗴ("") + uri);
            player.setDataSource(ctx, uri);
            readyForPlayback = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (readyForPlayback) {
            player.prepareAsync();
            // A later play for the same url replaces this map entry.
            players.put(url, player);

            // Drop the prepared player from the cache if nobody takes it in time
            ThreadUtils.runInUIThreadDelayed(new AutoReleaseTask(url), AUTO_RELEASE_DELAY_MS);
        }
    }

    /**
     * Transfers ownership: the returned player leaves the map, so the pending auto-release skips
     * it and the caller must release it. Gives null if nothing is cached, or if it was already
     * taken or expired.
     */
    public MediaPlayer takePlayer(String url) {
        if (players.containsKey(url)) {
            return players.remove(url);
        }
        return null;
    }

    /**
     * Removes and releases the player; a url with no entry does nothing.
     */
    public void forgetPlayer(String url) {
        MediaPlayer player = players.remove(url);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Logs a warning and pauses all DownloadCache downloads; players in the map stay untouched.
     */
    public void clearCache() {
        LogUtils.logw(null, u1402.ᗴ(""));
        DownloadCache.pauseAllDownloads();
    }

    public void deleteCacheFiles() {
        LogUtils.logw(null, u1402.ᗴ(""));
        DownloadCache.resumePendingDownloads();
    }

    /**
     * True only if the DownloadCache path for url names an existing, readable file.
     */
    public boolean isCached(String url) {
        String cachePath = DownloadCache.getCachePathForUrl(url);
        File file = new File(cachePath);
        return file.exists() && file.canRead();
    }

    /**
     * Starts a download under a name derived from the url; the completion callback ignores its
     * result.
     */
    public void preload(String url) {
        LogUtils.logi(null, u1402.ᗴ("") + url);
        String fileName = DownloadCache.hashedFileName(url);
        DownloadCache.startDownload(url, fileName, result -> {});
    }

    /**
     * Reports whether a player is still held in the map, preparing or unclaimed, not whether audio
     * is sounding.
     */
    public boolean isPlaying(String url) {
        return players.containsKey(url);
    }

    public String getCachePath(String url) {
        return DownloadCache.getCachePathForUrl(url);
    }

    /**
     * Scheduled by play; when it fires, it releases the url's player only if that player is still
     * in the map.
     */
    public final class AutoReleaseTask implements Runnable {
        private final String url;

        public AutoReleaseTask(String url) {
            this.url = url;
            LogUtils.logi(null, u1402.ᗴ(""));
        }

        @Override
        public void run() {
            LogUtils.logi(null, u1402.ᗴ(""));
            MediaPlayerCache.this.forgetPlayer(url);
        }
    }
}
