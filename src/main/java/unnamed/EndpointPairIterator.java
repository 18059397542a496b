/*
 * Walks every edge of a Guava graph lazily as endpoint pairs, and the factory picks a directed or
 * undirected variant. Both variants share a node iterator and an iterator over the current node's
 * successors. computeNext drains those successors and calls advance to move to the next node;
 * iteration ends when the nodes run out. The undirected variant records finished nodes so that
 * each edge comes out once, from whichever endpoint is scanned first.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;

import java.util.Iterator;
import java.util.Set;

public abstract class EndpointPairIterator<N> extends AbstractIterator<EndpointPair<N>> {
  private final Graph<N> graph;
  private final Iterator<N> nodeIterator;
  public N currentNode;
  public Iterator<N> successorIterator;

  public static <N> EndpointPairIterator<N> create(Graph<N> graph) {
    return graph.isDirected()
        ? new DirectedIterator<N>(graph)
        : new UndirectedIterator<N>(graph);
  }

  private EndpointPairIterator(Graph<N> graph) {
    // Starting with an empty successor iterator makes the first computeNext call advance straight
    // away.
    this.currentNode = null;
    this.successorIterator = ImmutableSet.<N>of().iterator();
    this.graph = graph;
    this.nodeIterator = graph.nodes().iterator();
  }

  public final boolean advance() {
    // Advancing while successors remain would skip edges, so checkState throws
    // IllegalStateException in that case.
    Preconditions.checkState(!successorIterator.hasNext());
    if (!nodeIterator.hasNext()) {
      return false;
    }
    currentNode = nodeIterator.next();
    successorIterator = graph.successors(currentNode).iterator();
    return true;
  }

  public static final class DirectedIterator<N> extends EndpointPairIterator<N> {
    private DirectedIterator(Graph<N> graph) {
      super(graph);
    }

    @Override
    public EndpointPair<N> computeNext() {
      while (true) {
        if (successorIterator.hasNext()) {
          // Each successor yields an ordered pair from source to target, so an edge a->b is
          // reported once, while scanning a.
          return EndpointPair.ordered(currentNode, successorIterator.next());
        }
        if (!advance()) {
          return endOfData();
        }
      }
    }
  }

  public static final class UndirectedIterator<N> extends EndpointPairIterator<N> {
    /**
     * Nodes whose successors have all been scanned; any edge to one of them was already returned.
     */
    private Set<N> visited;

    private UndirectedIterator(Graph<N> graph) {
      super(graph);
      this.visited = Sets.newHashSetWithExpectedSize(graph.nodes().size());
    }

    @Override
    public EndpointPair<N> computeNext() {
      while (true) {
        if (successorIterator.hasNext()) {
          N otherNode = successorIterator.next();
          // Example with edge {a,b}, scanning a first: b is not visited, so {a,b} is returned.
          // Once a is finished it is marked visited, and when b lists a as a successor the pair is
          // skipped. A self-loop on a is returned once, because a is only marked after its own
          // scan.
          if (!visited.contains(otherNode)) {
            return EndpointPair.unordered(currentNode, otherNode);
          }
        } else {
          visited.add(currentNode);
          if (!advance()) {
            visited = null; // free some memory
            return endOfData();
          }
        }
      }
    }
  }
}
