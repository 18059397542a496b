/*
 * Immutable push event: an action code and an optional payload, which defaults to null.
 */
package unnamed;

/**
 * 推送消息事件：action 为事件类型，data 为附带的值
 */
public class PushEvent {

    public final int action;

    public final Object data;

    public PushEvent(int action) {
        this(action, null);
    }

    public PushEvent(int action, Object data) {
        this.action = action;
        this.data = data;
    }
}
