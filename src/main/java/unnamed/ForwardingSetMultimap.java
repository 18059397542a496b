/*
 * Base class that hands every SetMultimap call to delegate(). Its four overrides narrow the return
 * types of entries, get, removeAll and replaceValues from Collection to Set. A subclass supplies
 * only the SetMultimap to forward to and overrides just the calls it wants to change.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

/**
 * {@link SetMultimap} which forwards all its method calls to another set multimap.
 */
@GwtCompatible
public abstract class ForwardingSetMultimap<K, V>
    extends ForwardingMultimap<K, V> implements SetMultimap<K, V> {

  @Override
  public abstract SetMultimap<K, V> delegate();

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return delegate().entries();
  }

  @Override
  public Set<V> get(K key) {
    return delegate().get(key);
  }

  @CanIgnoreReturnValue
  @Override
  public Set<V> removeAll(Object key) {
    return delegate().removeAll(key);
  }

  @CanIgnoreReturnValue
  @Override
  public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return delegate().replaceValues(key, values);
  }
}
