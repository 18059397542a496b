package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

import java.util.Optional;
import java.util.Set;

/**
 * @param <N> 图中节点的类型
 * @param <E> 图中边的类型
 */
@Beta
public interface GraphNetwork<N, E> extends SuccessorsFunction<N>, PredecessorsFunction<N> {

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    /**
     * 返回节点{@code node}的入边数
     */
    int inDegree(N node);

    /**
     * 如果图允许一对节点之间关联多个边，则返回{@code true}
     */
    boolean allowsParallelEdges();

    /**
     * 返回nodeU到nodeV的所有边构成的集合
     */
    Set<E> edgesConnecting(N nodeU, N nodeV);

    /**
     * 返回节点{@code node}的所有前驱节点
     */
    Set<N> predecessors(N node);

    /**
     * 返回与节点{@code node}相邻的所有节点
     */
    Set<N> adjacentNodes(N node);

    /**
     * 返回节点{@code node}的所有入边
     */
    Set<E> inEdges(N node);

    /**
     * 返回与边{@code edge}相邻的所有边
     */
    Set<E> adjacentEdges(E edge);

    Optional<E> edgeConnecting(N nodeU, N nodeV);

    /**
     * 返回节点{@code node}的出边数
     */
    int outDegree(N node);

    /**
     * 返回图中节点的顺序
     */
    ElementOrder<N> nodeOrder();

    /**
     * 返回节点{@code node}的所有后继节点
     */
    Set<N> successors(N node);

    /**
     * 返回节点{@code node}的度
     */
    int degree(N node);

    /**
     * 如果是有向网络则返回{@code true}
     */
    boolean isDirected();

    /**
     * 返回图中边的顺序
     */
    ElementOrder<E> edgeOrder();

    /**
     * 返回节点{@code node}的所有出边
     */
    Set<E> outEdges(N node);

    /**
     * 返回连接节点{@code nodeU}和{@code nodeV}的边
     */
    E edgeBetween(N nodeU, N nodeV);

    boolean allowsSelfLoops();

    /**
     * 如果存在连接{@code nodeU}和{@code nodeV}的边，则返回{@code true}
     */
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    /**
     * 返回图中的所有节点
     */
    Set<N> nodes();

    /**
     * 返回边{@code edge}的两个端点
     */
    EndpointPair<N> incidentNodes(E edge);

    /**
     * 返回该网络对应的图
     */
    Graph<N> asGraph();

    /**
     * 返回与节点{@code node}关联的所有边
     */
    Set<E> incidentEdges(N node);

    /**
     * 返回图中的所有边
     */
    Set<E> edges();
}
