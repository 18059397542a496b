/*
 * Executor wrapper that routes every submission to the ListeningExecutor returned by delegate().
 * The three inherited submit overloads call the typed submit methods, which forward to the
 * delegate, so a subclass only has to supply delegate().
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@GwtIncompatible
@CanIgnoreReturnValue
public abstract class ForwardingListeningExecutor extends DelegatingExecutorService
        implements ListeningExecutor {
    /**
     * Returns the AsyncResult from submitRunnable as a plain Future, so callers of this overload
     * lose the typed result.
     */
    @Override
    public Future submit(Runnable task) {
        return submitRunnable(task);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return submitRunnableWithResult(task, result);
    }

    @Override
    public Future submit(Callable task) {
        return submitCallable(task);
    }

    /**
     * Narrows the inherited delegate type to ListeningExecutor, which the typed submit methods
     * rely on.
     */
    @Override
    public abstract ListeningExecutor delegate();

    @Override
    public <T> AsyncResult<T> submitCallable(Callable<T> task) {
        return delegate().submitCallable(task);
    }

    @Override
    public AsyncResult<?> submitRunnable(Runnable task) {
        return delegate().submitRunnable(task);
    }

    @Override
    public <T> AsyncResult<T> submitRunnableWithResult(Runnable task, T result) {
        return delegate().submitRunnableWithResult(task, result);
    }
}
