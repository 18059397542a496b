package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * Multimap应用过滤器后的结果。
 */
@GwtCompatible
public interface FilteredMultimap<K, V> extends Multimap2<K, V> {
  Multimap2<K, V> unfiltered();

  Predicate2<? super Map.Entry<K, V>> filter();
}
