/*
 * Declares a graph-like view over node type N and edge type E, with queries for node and edge sets
 * and operations to add, attach and detach edges.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

public interface Network<N, E> {


    N incidentNode(E edge);
    Set<E> edges();
    Set<N> nodes();
    @CanIgnoreReturnValue
    N removeEdgeNode(E edge);
    Set<E> allEdges();
    void addEdge(E edgeReference,N N1,boolean bool);
    Set<E> inEdges();
    Set<N> predecessors();
    void setIncidentNode(E e, N N);
    @CanIgnoreReturnValue
    N detachEdge(E e,boolean bool);
    Set<E> incidentEdges(N n);
    Set<N> successors();

}
