/*
 * Wraps another asynchronous result and offers getters that turn failures while waiting into the
 * subclass-chosen exception type X. Interruption, cancellation and execution failure all pass
 * through newException, while a timeout escapes unchanged from the timed getter.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that forwards to another future and maps failures of its checked getters to
 * {@code X} through {@link #newException(Exception)}.
 */
@Deprecated
@Beta
@GwtIncompatible
public abstract class ExceptionMappingFuture<V, X extends Exception> extends DelegatingFuture.SimpleDelegatingFuture<V>
    implements u1852<V, X> {

  public ExceptionMappingFuture(AsyncResult<V> delegate) {
    super(delegate);
  }

  /**
   * Receives the caught exception itself, not its cause, so for an execution failure the
   * underlying error sits one level deeper.
   */
  public abstract X newException(Exception e);

  @Override
  @CanIgnoreReturnValue
  public V getOrThrow() throws X {
    try {
      return get();
    } catch (InterruptedException e) {
      // Restores the interrupt flag that catching the exception cleared, so callers further up
      // still see the interruption.
      Thread.currentThread().interrupt();
      throw newException(e);
    } catch (CancellationException | ExecutionException e) {
      throw newException(e);
    }
  }

  @Override
  @CanIgnoreReturnValue
  public V getOrThrowTimed(long timeout, TimeUnit unit)
      throws TimeoutException, X {
    try {
      return get(timeout, unit);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw newException(e);
    } catch (CancellationException | ExecutionException e) {
      throw newException(e);
    }
  }
}
