package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ListenableFuture} whose {@code checkedGet} methods can throw a checked exception of
 * type {@code X}.
 */
@Deprecated
@Beta
@GwtCompatible
@CanIgnoreReturnValue
public interface CheckedFuture<V, X extends Exception> extends ListenableFuture<V> {
  /** Returns the result, possibly throwing {@code X}. */
  V checkedGet() throws X;

  /** Returns the result within the given time, possibly throwing {@code X}. */
  V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X;
}
