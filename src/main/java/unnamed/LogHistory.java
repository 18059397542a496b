/*
 * Two static in-memory buffers that hold recent log entries and log message strings. Each buffer
 * is guarded by synchronizing on its own list and trimmed from the oldest end. Entries can be
 * drained in one step, while messages are only appended here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class LogHistory {

    public static final LinkedList<LogEntry> entries = new LinkedList<>();

    public static final LinkedList<String> messages = new LinkedList<>();

    /**
     * 添加一个log
     * @param e log实体
     */
    public static void addEntry(LogEntry e) {
        synchronized (entries) {
            // One poll before each add caps entries at 301: at a size of 301, one entry is dropped
            // and one is added.
            if (entries.size() > 300) {
                entries.poll();
            }
            entries.add(e);
        }
    }

    /**
     * 消费，拿走所有的entry
     * @param result 将拿走的log收集
     * @return 拿走的log数量
     */
    public static int drainEntries(ArrayList<LogEntry> result) {
        synchronized (entries) {
            int len = entries.size();
            // Copying and clearing under the same lock ensures that no entry added concurrently is
            // lost between the copy and the clear.
            result.addAll(entries);
            entries.clear();
            return len;
        }
    }

    /**
     * 添加消息
     * @param strings log日志数组
     */
    public static void addMessages(String[] strings) {
        synchronized (messages) {
            // Trimming happens before the batch is added, so the list can exceed 300 by the batch
            // size. For example, 290 messages plus 50 gives 340, which the next call trims to 300
            // before adding.
            while (messages.size() > 300) {
                messages.poll();
            }
            messages.addAll(Arrays.asList(strings));
        }
    }


}
