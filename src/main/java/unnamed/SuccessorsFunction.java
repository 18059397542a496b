/*
 * A single-method interface that gives the nodes reachable in one step from a node, as an
 * Iterable.
 */
package unnamed;

import com.google.common.annotations.Beta;

@Beta
public interface SuccessorsFunction<N> {

  Iterable<? extends N> successors(N node);
}
