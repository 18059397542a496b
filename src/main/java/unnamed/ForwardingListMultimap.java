/*
 * Forwards every ListMultimap call to the multimap returned by delegate(). Subclasses can override
 * single methods and inherit forwarding for the rest.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.ListMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;

/**
 * 把所有调用转发给 {@link #delegate()} 的 {@link ListMultimap}，供子类化使用。
 */
@GwtCompatible
public abstract class ForwardingListMultimap<K, V> extends ForwardingMultimap<K, V>
        implements ListMultimap<K, V> {

    /**
     * This is called again for each forwarded method. As a result, get, removeAll and
     * replaceValues return whatever List the backing multimap returns.
     */
    @Override
    public abstract ListMultimap<K, V> delegate();

    @Override
    public List<V> get(K key) {
        return delegate().get(key);
    }

    @CanIgnoreReturnValue
    @Override
    public List<V> removeAll(Object key) {
        return delegate().removeAll(key);
    }

    @CanIgnoreReturnValue
    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }
}
