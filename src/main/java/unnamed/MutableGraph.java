/*
 * Graph whose nodes and edges can be added and removed; each mutator returns a boolean that
 * callers may ignore.
 */
package unnamed;

import com.google.common.graph.Graph;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 支持添加和删除节点与边的可变{@code Graph}。
 *
 * @param <N> Node类型
 */
@Beta
public interface MutableGraph<N> extends Graph<N> {
  @CanIgnoreReturnValue
  boolean addNode(N node);

  @CanIgnoreReturnValue
  boolean addEdge(N nodeU, N nodeV);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  @CanIgnoreReturnValue
  boolean removeEdge(N nodeU, N nodeV);
}
