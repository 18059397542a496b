package unnamed;

/**
 * The bridge handler registered by default; web pages' own handlers are set on their WebViews.
 */
public class DefaultBridgeHandler {
}
