/*
 * Subclass of BaseGraphBuilder that adds no members, so it behaves exactly like its parent.
 */
package unnamed;

public class DefaultGraphBuilder extends BaseGraphBuilder {
}
