/*
 * Callback for connection-state changes, with a separate reset hook.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean isConnected);

    void reset();
}
