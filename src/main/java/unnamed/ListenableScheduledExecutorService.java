/*
 * Scheduled executor contract that is also a Guava listening executor. Each scheduling method has
 * a ...Listenable variant that returns a ScheduledListenableFuture. The overridden methods keep
 * returning a plain ScheduledFuture, declared with raw types, and only the variants return the
 * listenable type.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Beta
@GwtIncompatible
public interface ListenableScheduledExecutorService
        extends ScheduledExecutorService, ListeningExecutorService {
    @Override
    ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit);

    @Override
    ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit);

    /**
     * Listenable counterpart of schedule for a Runnable. Its result type is unknown, so it uses a
     * wildcard.
     */
    ScheduledListenableFuture<?> scheduleRunnableListenable(
            Runnable command, long delay, TimeUnit unit);

    <V> ScheduledListenableFuture<V> scheduleCallableListenable(
            Callable<V> callable,
            long delay,
            TimeUnit unit);

    @Override
    ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    /**
     * Listenable counterpart of scheduleAtFixedRate, taking the same arguments.
     */
    ScheduledListenableFuture<?> scheduleAtFixedRateListenable(
            Runnable command,
            long initialDelay,
            long period,
            TimeUnit unit);

    @Override
    ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);

    ScheduledListenableFuture<?> scheduleWithFixedDelayListenable(
            Runnable command,
            long initialDelay,
            long delay,
            TimeUnit unit);
}
