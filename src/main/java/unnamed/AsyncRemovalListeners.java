/*
 * Wraps a RemovalListener so that each removal notification is handed to an executor instead of
 * being handled inside onRemoval itself. The returned listener captures the delegate and the
 * executor, so the thread and timing of delivery depend on the executor supplied.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * 支持异步移除监听器
 */
@GwtIncompatible
public final class AsyncRemovalListeners {
    /**
     * A private constructor keeps this a static utility with no instances.
     */
    private AsyncRemovalListeners() {
    }

    /**
     * 将同步的listener转换为异步的
     */
    public static <K, V> RemovalListener<K, V> asynchronous(final RemovalListener<K, V> delegate, final Executor executor)
    {
        // Both arguments are checked when wrapping, so a null fails here rather than later on an
        // executor thread.
        Preconditions.checkNotNull(delegate);
        Preconditions.checkNotNull(executor);
        return new RemovalListener<K, V>() {
            @Override
            public void onRemoval(final RemovalNotification<K, V> notification)
            {
                executor.execute(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The captured notification is passed through unchanged to the wrapped
                        // listener.
                        delegate.onRemoval(notification);
                    }
                });
            }
        };
    }
}
