/*
 * Orders push messages by creation time, newest first.
 */
package unnamed;

import com.obraren.stepaward.push.data.MessageInfo;

import java.util.Comparator;

/**
 * 消息排序：新消息在前
 */
public class MessageComparator implements Comparator<MessageInfo> {

    @Override
    public int compare(MessageInfo first, MessageInfo second) {
        // The swapped arguments put a message created at 200 before one created at 100.
        return Long.compare(second.getCreateTime(), first.getCreateTime());
    }
}
