/*
 * A Multimap that also exposes the unfiltered multimap it draws from and the predicate on
 * key-value entries applied to it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import java.util.Map;

/**
 * Multimap应用过滤器后的结果。
 */
@GwtCompatible
public interface FilteredMultimap<K, V> extends Multimap<K, V> {
  Multimap<K, V> unfiltered();

  Predicate<? super Map.Entry<K, V>> filter();
}
