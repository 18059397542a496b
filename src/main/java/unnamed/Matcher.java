/*
 * Abstract predicate on a FilterItem; each subclass supplies the test.
 */
package unnamed;

public abstract class Matcher {

	public abstract boolean matches(FilterItem item);
}
