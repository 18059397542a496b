/*
 * Supplies one process-wide scheduled executor, created lazily by the holder-class idiom on the
 * first getInstance call.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class DiscardingScheduler extends ScheduledThreadPoolExecutor {

    public static final class InstanceHolder {

        private static final DiscardingScheduler INSTANCE = new DiscardingScheduler();

        private InstanceHolder() {
        }

        public static DiscardingScheduler getInstance() {
            return INSTANCE;
        }
    }

    public static DiscardingScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    private DiscardingScheduler() {
        // A single core thread runs tasks one at a time; DiscardPolicy silently drops rejected
        // tasks, such as those submitted after shutdown.
        super(1, new DiscardPolicy());
    }

}
