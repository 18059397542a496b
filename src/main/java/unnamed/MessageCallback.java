/*
 * Marker interface that extends BaseCallback and declares no methods of its own.
 */
package unnamed;

public interface MessageCallback
        extends BaseCallback {
}
