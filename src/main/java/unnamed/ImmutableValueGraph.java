/*
 * Makes an immutable snapshot of a value graph. The constructor copies the source's configuration
 * with GraphBuilder.copyOf and stores the source's edge count. It also builds an ImmutableMap from
 * each node to its connections, using an EdgeValueLookup that asks the source for edge values.
 * Directed sources keep predecessors plus successors passed through Maps.ภ; undirected sources
 * keep their adjacent nodes passed through Maps.ภ.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.errorprone.annotations.Immutable;

@Beta
@Immutable(containerOf = {"N", "V"})
public final class ImmutableValueGraph<N, V> extends StandardGraph<N, V> {
    
    // Returns the argument itself when it is already an ImmutableValueGraph, so copying twice does
    // no work; any other source is copied.
    public static <N, V> ImmutableValueGraph<N, V> copyOf(GraphOptions<N, V> value) {
        return value instanceof ImmutableValueGraph ? (ImmutableValueGraph<N, V>) value : new ImmutableValueGraph<>(value);
    }
    
    @Deprecated
    public static <N, V> ImmutableValueGraph<N, V> asImmutable(ImmutableValueGraph<N, V> value) {
        return Preconditions.checkNotNull(value);
    }
    
    private ImmutableValueGraph(GraphOptions<N, V> value) {
        super(GraphBuilder.copyOf(value), buildNodeConnections(value), value.edges().size());
    }
    
    private static<N, V> ImmutableMap<N, NodeConnections<N, V>> buildNodeConnections(GraphOptions<N, V> value) {
        ImmutableMap.Builder<N, NodeConnections<N, V>> builder = ImmutableMap.builder();
        for (N node : value.nodes()) {
            builder.put(node, nodeConnections(value, node));
        }
        return builder.build();
    }
    
    private static<N, V> NodeConnections<N, V> nodeConnections(GraphOptions<N, V> value, N node) {
        // Asks the source graph for the value of edge node→targetNode, with null as the default.
        EdgeValueLookup<N, V> edgeValues = new EdgeValueLookup<N, V>() {
            @Override
            public V apply(N targetNode) {
                return value.edgeValueOrDefault(node, targetNode, null);
            }
        };
        return value.isDirected() ? ImmutableLists.of(value.predecessorsOf(node), Maps.ภ(value.successorsOf(node), edgeValues)) : UnmodifiableMaps.of(Maps.ภ(value.adjacentNodes(node), edgeValues));
    }
    
    @Override
    public ImmutableGraphView<N> asGraph() {
        return new ImmutableGraphView<>(this);
    }
}
