/*
 * Holds the default notification style value, 0.
 */
package unnamed;

public class NotificationConstants {

    public static final int DEFAULT_STYLE = 0;
}
