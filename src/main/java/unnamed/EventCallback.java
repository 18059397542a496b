/*
 * Callback that receives a reported event as an integer type plus action and content strings.
 */
package unnamed;

public interface EventCallback {
    void onEventReported(int type, String action, String content);
}
