/*
 * Wraps a MemoryCache and expires bitmaps by age. put records a timestamp only when the delegate
 * accepts an entry, and get evicts an entry from both maps once it is too old, then reads through.
 * Age counts from the latest successful put, not from the last read.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TimedBitmapCache implements MemoryCache {

    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());
    private final long ttlMillis;
    private final MemoryCache delegate;

    public TimedBitmapCache(MemoryCache delegate, long ttlSeconds) {
        this.delegate = delegate;
        // Example: a ttl of 60 seconds becomes 60000 ms.
        this.ttlMillis = ttlSeconds * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        // Evict the entry once it is older than the allowed age
        Long ts = timestamps.get(key);
        // The check is strictly greater, so an entry exactly ttlMillis old is still returned; keys
        // without a timestamp never expire here.
        if (ts != null && System.currentTimeMillis() - ts > ttlMillis) {
            delegate.remove(key);
            timestamps.remove(key);
        }

        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        // May include expired keys that no get has evicted yet.
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean ok = delegate.put(key, value);
        if (ok) {
            timestamps.put(key, System.currentTimeMillis());
        }
        return ok;
    }

}
