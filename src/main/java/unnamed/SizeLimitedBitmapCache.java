/*
 * A memory cache for bitmaps that keeps a running byte total beside the base cache. When a new
 * bitmap would push the total over maxSize, it removes bitmaps chosen by the subclass's getEldest
 * until the new one fits. Subclasses decide the removal order and how big each bitmap counts.
 * Every put stores the entry in the base cache, even when the bitmap was too large to track.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;
import com.nostra13.universalimageloader.utils.L;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SizeLimitedBitmapCache extends BaseMemoryCache{


	private static final int MAX_SIZE_MB = 16;
	/**
	 * Going over this only logs a warning; the constructor keeps maxSize as given.
	 */
	private static final int MAX_SIZE_BYTES = 1024*1024*MAX_SIZE_MB; //16M


	/**
	 * Bitmaps in the order they were added by put
	 */
	private final List<Bitmap> bitmaps= Collections.synchronizedList(new LinkedList<Bitmap>());

	/** Size of this cache in bytes */
	private final AtomicInteger size;
	/** Cache maximum size in bytes */
	private final int maxSize;



	public SizeLimitedBitmapCache(int maxSize) {
		this.maxSize = maxSize;
		this.size = new AtomicInteger();
		if(this.maxSize > MAX_SIZE_BYTES) {
			L.w("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
		}
	}


	/**
	 * Must return a bitmap in the tracked list, or the eviction loop in put cannot shrink the
	 * total.
	 */
	public abstract Bitmap getEldest();

	public abstract int sizeOf(Bitmap data);

	@Override
	public void clear(){
		// The list and the byte counter are reset together so the total matches the tracked list.
		bitmaps.clear();
		size.set(0);
		super.clear();
	}

	@Override
	public Bitmap remove(String key) {
		Bitmap oldValue = super.get(key);
		if (oldValue != null) {
			// The total shrinks only when the bitmap was tracked, so an oversized, untracked
			// bitmap never lowers it.
			if (bitmaps.remove(oldValue)) {
				size.addAndGet(-sizeOf(oldValue));
			}
		}
		return super.remove(key);
	}
	
	@Override
	public boolean put(String key,Bitmap bitmap){
		boolean putSuccessfully = false;
		// Try to add value to the size-limited list
		int sizeLimit = getMaxSize();
		int bitmapSize = sizeOf(bitmap);
		int curCacheSize = size.get();
		// A bitmap equal to or larger than the limit is not tracked, and put returns false.
		// Example: limit 1000, total 800, new size 300: eldest bitmaps are removed until the total
		// is 700 or less.
		if (bitmapSize < sizeLimit) {
			while (curCacheSize + bitmapSize > sizeLimit) {
				Bitmap removedValue = getEldest();
				// If getEldest returns a bitmap not in the list, nothing is subtracted and the
				// loop asks again.
				if (bitmaps.remove(removedValue)) {
					curCacheSize = size.addAndGet(-sizeOf(removedValue));
				}
			}
			bitmaps.add(bitmap);
			size.addAndGet(bitmapSize);
			putSuccessfully = true;
		}

		// Add value to the base cache
		super.put(key,bitmap);

		// true only when the bitmap was counted toward the limit; the base cache holds it either
		// way.
		return putSuccessfully;
	}

	public int getMaxSize() {
		return maxSize;
	}

}
