/*
 * Declares one shared string constant for use as a lookup key.
 */
package unnamed;

public class ForegroundKeys {

    public static final String IS_FOREGROUND_KEY = "is_foreground";

}
