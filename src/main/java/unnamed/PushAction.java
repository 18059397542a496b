/*
 * Holds a push click action's type, open type and target URL, exposed only through getters, with a
 * toString that lists all three.
 */
package unnamed;

/**
 * 推送点击动作：actionType 0 为打开页面，openType 0 走路由、1 打开网页，url 为目标地址
 */
public class PushAction {

    private int actionType;
    private int openType;
    private String url;

    public int getActionType() {
        return actionType;
    }

    public int getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PushAction{actionType=" + actionType + ", openType=" + openType + ", url=" + url + "}";
    }
}
