/*
 * Holds an error message and renders it as "stream:error (message)". A null message prints as
 * "null" inside the parentheses.
 */
package unnamed;

public class StreamError {
    /**
     * 错误消息
     */
    private String message;

    /**
     * 创建一个新的 Stream Error 与给定的描述。
     *
     * @param text 错误文本
     */
    public StreamError(String text) {
        message = text;
    }

    @Override
    public String toString() {
        StringBuilder txt = new StringBuilder();
        txt.append("stream:error (").append(message).append(")");
        return txt.toString();
    }

}
