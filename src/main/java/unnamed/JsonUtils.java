/*
 * Turns any object into JSON text using a single Gson instance shared by all calls.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Objects to JSON text.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
