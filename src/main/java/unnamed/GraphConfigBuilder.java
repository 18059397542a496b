/*
 * A fluent builder for graph settings. directed() or undirected() starts one, and copyOf carries
 * over direction, self-loop permission and node order from existing options. The setters change
 * this builder and return it, so calls can be chained. build() hands the builder itself to
 * GraphSnapshotBuilder.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

@Beta
public final class GraphConfigBuilder<N, V> extends BaseGraphConfigBuilder<N> {
  private GraphConfigBuilder(boolean directed) {
    super(directed);
  }

  public static GraphConfigBuilder<Object, Object> undirected() {
    return new GraphConfigBuilder<>(false);
  }

  public static <N1, V1> GraphConfigBuilder<N1, V1> copyOf(GraphOptions<N1, V1> graph) {
    return new GraphConfigBuilder<N1, V1>(graph.isDirected())
        .allowsSelfLoops(graph.allowsSelfLoops())
        .nodeOrder(graph.nodeOrder());
  }

  public static GraphConfigBuilder<Object, Object> directed() {
    return new GraphConfigBuilder<>(true);
  }

  public <N1 extends N, V1 extends V> ConfiguredValueGraph<N1, V1> build() {
    return new GraphSnapshotBuilder<>(this);
  }

  public <N1 extends N> GraphConfigBuilder<N1, V> nodeOrder(ElementOrder<N1> nodeOrder) {
    // Only the generic type changes: self() casts this, so the result is the same object and keeps
    // its earlier settings.
    GraphConfigBuilder<N1, V> newBuilder = self();
    newBuilder.nodeOrder = Checks.checkNotNull(nodeOrder);
    return newBuilder;
  }

  public GraphConfigBuilder<N, V> allowsSelfLoops(boolean allowsSelfLoops) {
    this.allowsSelfLoops = allowsSelfLoops;
    return this;
  }

  public GraphConfigBuilder<N, V> expectedNodeCount(int expectedNodeCount) {
    // The count is passed through Graphs.ഇ, and that result is stored in Optional.of.
    this.expectedNodeCount = Optional.of(Graphs.ഇ(expectedNodeCount));
    return this;
  }

  private <N1 extends N, V1 extends V> GraphConfigBuilder<N1, V1> self() {
    // This is an unchecked cast. It succeeds at runtime because generic types are erased, so the
    // type arguments are never verified.
    return (GraphConfigBuilder<N1, V1>) this;
  }
}
