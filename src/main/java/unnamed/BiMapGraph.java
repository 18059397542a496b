/*
 * Keeps a graph as a map from each edge to its node, using a bidirectional map. create starts with
 * an empty hash bimap and copyOf takes an immutable bimap copy. getNodes returns the map's values,
 * and getEdges looks a node up through the inverse map and wraps the result in InverseSetView.
 */
package unnamed;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapGraph<N, E> extends MapGraph<N, E> {

    public BiMapGraph(Map<E, N> map) {
        super(map);
    }

    public static <N, E> BiMapGraph<N, E> create() {
        // The 2 only sets the initial capacity; the map still grows as entries are added.
        return new BiMapGraph<>(HashBiMap.create(2));
    }

    public static <N, E> BiMapGraph<N, E> copyOf(Map<E, N> map) {
        return new BiMapGraph<>(ImmutableBiMap.copyOf(map));
    }

    @Override
    public Set<N> getNodes() {
        return Collections.unmodifiableSet(((BidirectionalMap<E, N>) map).values());
    }

    @Override
    public Set<E> getEdges(N node) {
        BidirectionalMap<N, E> inverse = ((BidirectionalMap<E, N>) map).inverse();
        return new InverseSetView<>(inverse, node);
    }
}
