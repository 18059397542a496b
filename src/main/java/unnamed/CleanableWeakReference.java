/*
 * A weak reference that goes into the holder's shared queue once its referent is collected; it
 * registers with that holder when created.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

@GwtIncompatible
public abstract class CleanableWeakReference<T> extends WeakReference<T> implements Cleanable {
  public CleanableWeakReference(T referent, CleanupQueueHolder queueHolder) {
    super(referent, queueHolder.queue);

    queueHolder.register();
  }
}
