/*
 * Keeps one static String-to-Object HashMap shared by all callers.
 */
package unnamed;

import java.util.HashMap;

public class ObjectCache {

    private static final HashMap<String, Object> CACHE = new HashMap<String, Object>();

    public static void clear() {
    }
}
