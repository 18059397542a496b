/*
 * Exposes a default level of zero as a public constant for other code to read.
 */
package unnamed;

public class AliveTag {

    public static final int DEFAULT_LEVEL = 0;

    static {
        String tag = "ALIVE3." + AliveTag.class.getSimpleName();
    }
}
