/*
 * Static facade in which every method forwards its arguments unchanged to
 * TrackingImpl.getInstance() and returns that result, so callers need no instance.
 */
package unnamed;

import java.util.List;

/**
 * 埋点统计facade接口
 */
public class TrackingFacade {
    /**
     * 提交埋点
     */
    public static void recordEvent(String category, String action, String label, int value, String payload) {
        TrackingImpl.getInstance().recordEvent(category, action, label, value, payload);
    }

    /**
     * The int result comes straight from TrackingImpl and is not interpreted here.
     */
    public static int queryStatus(String category, String action, String label, boolean value, boolean txid) {
        return TrackingImpl.getInstance().queryStatus(category, action, label, value, txid);
    }

    /**
     * 设置用户信息
     */
    public static  void setUserInfo(String uid, String nickname, String headimg) {
        TrackingImpl.getInstance().setUserInfo(uid, nickname, headimg);
    }

    public static void uploadBatch(int state, int levelId, int subLevelId, List<String> images){
        TrackingImpl.getInstance().uploadBatch(state, levelId, subLevelId, images);
    }
}
