/*
 * Keeps one lazily created, shared checklist of three items, each with an order value of 0, 1 or 2
 * that markItemDone uses to mark it done. In debug mode only, showIfNeeded records a start time on
 * its first call. On a call more than 20 seconds later it checks a SharedPreferences flag. If the
 * flag is unset, it shows a RateDialog with the describe() text when any item is still not done,
 * then stores the flag. Once the flag is stored, no dialog appears on later runs.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.util.ArrayList;
import java.util.List;

public class StatsReporter {

    private volatile static StatsReporter instance;

    /**
     * These values match the order values of the three items, so they can be passed to
     * markItemDone.
     */
    public interface Flags {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
    }

    /**
     * -1 means timing has not started; the first showIfNeeded call replaces it with
     * elapsedRealtime.
     */
    private long startTime = -1;
    /**
     * This in-memory guard stops the preference read and dialog after the first decision in this
     * process.
     */
    private boolean reported = false;
    private List<Item> items;

    private StatsReporter() {
        this.items = new ArrayList<Item>();
        this.items.add(new Item(1, 0, StringDecoder.decode(""), StringDecoder.decode(""), false));
        this.items.add(new Item(2, 1, StringDecoder.decode(""), StringDecoder.decode(""), false));
        this.items.add(new Item(3, 2, StringDecoder.decode(""), StringDecoder.decode(""), false));
    }

    /**
     * Joins each item's toString with newlines and leaves no trailing newline.
     */
    public static String describe() {
        getInstance();
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (Item item : instance.items) {
            if (index != 0) {
                sb.append("\n");
            }
            index++;
            sb.append(item.toString());
        }
        return sb.toString();
    }

    public static void showIfNeeded(Activity activity) {

        if (!AdSdkConfig.isDebugMode()) {
            return;
        }

        getInstance();
        if (instance.reported) {
            return;
        }

        // The first call only starts the clock, so a dialog can appear only on a later call made
        // more than 20000 ms after it.
        if (instance.startTime <= 0) {
            instance.startTime = SystemClock.elapsedRealtime();
            return;
        }

        if (SystemClock.elapsedRealtime() - instance.startTime > 20 * 1000) {
            SharePrefenceUtils spu = new SharePrefenceUtils(activity.getApplicationContext(), StringDecoder.decode(""));

            // A stored true blocks the dialog permanently, across app restarts.
            instance.reported = spu.getBoolean(StringDecoder.decode(""));

            if (!instance.reported) {

                // The flag is set and stored even when every item is done and no dialog is shown,
                // so the check runs only once.
                instance.reported = true;
                if (!instance.allDone()) {
                    new RateDialog(activity).show(describe());
                }
                spu.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * Marks the first item whose order equals the argument; an unknown order changes nothing.
     */
    public static void markItemDone(int order) {
        getInstance();
        for (Item item : instance.items) {
            if (Item.getOrder(item) == order) {
                item.markDone();
                break;
            }
        }
    }

    /**
     * Double-checked locking, which relies on the volatile field so other threads see a fully
     * built instance.
     */
    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the static instance's items, which are this object's items, because only one instance
     * is ever created.
     */
    public boolean allDone() {
        for (Item item : instance.items) {
            if (!Item.isDone(item)) {
                return false;
            }
        }
        return true;
    }

    public class Item {
        private boolean done;
        private int order;
        private String title;
        private String detail;
        private int id;

        public Item(int id, int order, String title, String detail, boolean done) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.detail = detail;
            this.done = done;
        }

        public static boolean isDone(Item item) {
            return item.done;
        }

        public static int getOrder(Item item) {
            return item.order;
        }

        /**
         * The output is the id, a decoded separator, the title, and a decoded status text chosen
         * by done. An item that is not done adds a new line with its indented detail.
         */
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(this.id);
            sb.append(StringDecoder.decode(""));
            sb.append(this.title);
            sb.append(StringDecoder.decode(""));
            sb.append(this.done ? StringDecoder.decode("") : StringDecoder.decode(""));
            if (!this.done) {
                sb.append("\n ");
                sb.append(this.detail);
            }
            return sb.toString();
        }

        public void markDone() {
            this.done = true;
        }
    }

}
