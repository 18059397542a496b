package unnamed;

/**
 * Reads, off the main thread, whether the first-open flow has finished, and hands the answer to the callback.
 */
public class AsyncBoolHelper {

    private static final String KEY_APP_OPEN_FINISHED = "app_open_finished";

    public interface Callback {
        void call(boolean isAppOpenFinished);
    }

    public static void query(Callback callback) {
        ThreadUtils2.executeOnPool(() -> callback.call(GlobalFlags.getFlag(KEY_APP_OPEN_FINISHED, false)));
    }
}
