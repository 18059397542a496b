/*
 * Holds a CacheReporter and supplies a VoidAction whose invoke does nothing when called.
 */
package unnamed;

public final class CacheReporter$3 implements VoidAction {

    public final CacheReporter reporter;

    public CacheReporter$3(CacheReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void invoke() {

    }
}
