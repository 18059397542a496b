/*
 * Matcher that hands each match decision to a supplied FilterPredicate and rejects every item when
 * the predicate is null.
 */
package unnamed;

public class PredicateFilter extends Matcher {
    private final FilterPredicate predicate;

    public PredicateFilter(FilterPredicate predicate) {
        this.predicate = predicate;
    }

    public interface FilterPredicate {
        boolean test(FilterItem item);
    }

    @Override
    public boolean matches(FilterItem item) {
        return predicate != null && predicate.test(item);
    }
}
