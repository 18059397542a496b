/*
 * Holds one shared, mutable default text value, initially empty.
 */
package unnamed;

public class TextConstants {
    public static String defaultText = "";
}
