/*
 * Flags repeated push message ids per key, keeping a bounded history both in a static map and in
 * the push_message_ids SharedPreferences, so the history survives restarts. A single static lock
 * serialises every check-and-update.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class PushMessageDeduper {
    private static Object lock = new Object();
    private static Map<String, Queue<String>> queuesByKey = new HashMap<>();

    // Remembers the last 25 message ids per key; returns true if the id was already seen
    public static boolean isDuplicate(XMPushService xMPushService, String str, String str2) {
        synchronized (lock) {
            SharedPreferences sharedPreferences = xMPushService.getSharedPreferences("push_message_ids", Context.MODE_PRIVATE);
            Queue<String> queue = queuesByKey.get(str);
            if (queue == null) {
                // On first use for a key, the history is loaded from preferences; a missing value
                // splits into one empty entry.
                String[] split = sharedPreferences.getString(str, "").split(",");
                queue = new LinkedList<>();
                for (String add : split) {
                    queue.add(add);
                }
                queuesByKey.put(str, queue);
            }
            if (queue.contains(str2)) {
                return true;
            }
            queue.add(str2);
            // A cap of 25 means adding a 26th id drops the oldest one.
            if (queue.size() > 25) {
                queue.poll();
            }
            String join = StringUtils.join(queue, ",");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(str, join);
            // commit writes synchronously while the lock is held.
            edit.commit();
            return false;
        }
    }
}
