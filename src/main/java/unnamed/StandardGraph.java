/*
 * Implements a read-only graph over a map from each node to its NodeConnections. It settles
 * direction, self-loop policy and node order from the builder, and keeps an edge count. Every
 * neighbour query goes through getConnections, which rejects unknown nodes. Edge checks and value
 * lookups read the map directly and treat unknown nodes as having no edges.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StandardGraph<N, V> extends AbstractGraph<N, V> {
    public final NodeMap<N, NodeConnections<N, V>> nodeConnections;
    private final boolean directed;
    private final boolean allowsSelfLoops;
    private final ElementOrder<N> nodeOrder;
    /**
     * Public and mutable. Nothing in this class changes it after construction.
     */
    public long edgeCount;

    public StandardGraph(AbstractGraphBuilder<? super N> builder) {
        // Uses the builder's expected node count, or 10 if none was set, to size the node map.
        this(builder, builder.nodeOrder.createMap(builder.expectedNodeCount.or(Integer.valueOf(10)).intValue()), 0L);
    }

    public StandardGraph(AbstractGraphBuilder<? super N> builder, Map<N, NodeConnections<N, V>> nodeConnections, long edgeCount) {
        this.directed = builder.directed;
        this.allowsSelfLoops = builder.allowsSelfLoops;
        this.nodeOrder = (ElementOrder<N>) builder.nodeOrder.cast();
        // A TreeMap is wrapped in SortedNodeMap. Any other map is wrapped in NodeMap.
        this.nodeConnections = nodeConnections instanceof TreeMap ? new SortedNodeMap<>(nodeConnections) : new NodeMap<>(nodeConnections);
        // A negative count is rejected during construction.
        this.edgeCount = Graphs.checkNonNegative(edgeCount);
    }

    @Override
    public Set<N> nodes() {
        return this.nodeConnections.nodes();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return this.nodeOrder;
    }

    @Override
    public boolean isDirected() {
        return this.directed;
    }

    @Override
    public boolean allowsSelfLoops() {
        return this.allowsSelfLoops;
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return getConnections(node).adjacentNodes();
    }

    @Override
    public Set<N> predecessorsOf(N node) {
        return getConnections(node).predecessors();
    }

    @Override
    public Set<N> successorsOf(N node) {
        return getConnections(node).successors();
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        Preconditions.checkNotNull(nodeU);
        Preconditions.checkNotNull(nodeV);
        NodeConnections<N, V> connectionsU = this.nodeConnections.get(nodeU);
        // An unknown nodeU returns false here instead of throwing. Only nodeU's successors are
        // checked.
        return connectionsU != null && connectionsU.successors().contains(nodeV);
    }

    @Override
    public V edgeValueOrDefault(N nodeU, N nodeV, V defaultValue) {
        Preconditions.checkNotNull(nodeU);
        Preconditions.checkNotNull(nodeV);
        NodeConnections<N, V> connectionsU = this.nodeConnections.get(nodeU);
        V value = connectionsU == null ? null : (V) connectionsU.value(nodeV);
        // An edge that is absent and an edge whose stored value is null both return defaultValue.
        return value == null ? defaultValue : value;
    }

    @Override
    public long edgeCount() {
        return this.edgeCount;
    }

    public final boolean containsNode(N node) {
        return this.nodeConnections.containsKey(node);
    }

    public final NodeConnections<N, V> getConnections(N node) {
        NodeConnections<N, V> connections = this.nodeConnections.get(node);
        // The map is read first. Only on a miss is the node checked for null, before an
        // IllegalArgumentException naming the node is thrown.
        if (connections == null) {
            Preconditions.checkNotNull(node);
            throw new IllegalArgumentException("Node " + node + " is not an element of this graph.");
        }
        return connections;
    }
}
