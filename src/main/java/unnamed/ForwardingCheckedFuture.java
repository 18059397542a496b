/*
 * Base for CheckedFuture decorators. Future methods are forwarded by ForwardingFuture, and both
 * checkedGet variants go to delegate(), so a subclass overrides only the calls it changes.
 * SimpleForwardingCheckedFuture fixes the delegate at construction.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ForwardingFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 将所有调用转发给委托的{@link CheckedFuture}
 *
 * @param <V> 获取结果的类型
 * @param <X> 获取结果时可能抛出的异常类型
 */
@Beta
@GwtIncompatible
@Deprecated
public abstract class ForwardingCheckedFuture<V, X extends Exception> extends ForwardingFuture<V> implements CheckedFuture<V, X> {
    @Deprecated
    @Beta
    public abstract static class SimpleForwardingCheckedFuture<V, X extends Exception>
            extends ForwardingCheckedFuture<V, X> {

        private final CheckedFuture<V, X> delegate;

        public SimpleForwardingCheckedFuture(CheckedFuture<V, X> delegate) {
            // A null delegate is rejected here with NullPointerException, so delegate() never
            // returns null.
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        @Override
        public final CheckedFuture<V, X> delegate() {
            return delegate;
        }
    }

    @Override
    public abstract CheckedFuture<V, X> delegate();

    @CanIgnoreReturnValue
    @Override
    public V checkedGet() throws X {
        // Results and exceptions of type X come from the delegate unchanged.
        return delegate().checkedGet();
    }

    @CanIgnoreReturnValue
    @Override
    public V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X {
        // The timeout and unit are passed on unchanged, and a TimeoutException comes straight from
        // the delegate.
        return delegate().checkedGet(timeout, unit);
    }
}
