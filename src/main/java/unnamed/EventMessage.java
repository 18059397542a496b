/*
 * A plain holder with public fields; data stays null when only the type is given.
 */
package unnamed;

/**
 * 首页流程消息：what 为消息类型，data 为附带的值
 */
public class EventMessage {

    public int what;

    public Object data;

    public EventMessage(int what) {
        this.what = what;
    }

    public EventMessage(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
