/*
 * A subclass of BaseGraphBuilder that declares no members of its own.
 */
package unnamed;

public class EmptyGraphBuilder extends BaseGraphBuilder {
}
