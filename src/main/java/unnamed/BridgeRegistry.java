package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers that web pages' bridge calls are given to.
 */
public class BridgeRegistry {

    private static Context appContext;
    private static final List<Object> handlers = new ArrayList<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void register(Object handler) {
        handlers.add(handler);
    }
}
