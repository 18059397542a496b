/*
 * Groups relative API endpoint paths as string constants in nested interfaces, one for protocol
 * and tab endpoints and one for activity endpoints. None carries a host or leading slash, so the
 * code issuing a request must supply the base.
 */
package unnamed;

/**
 * API 路径配置
 *
 * <p>
 * 集中管理应用的 API 端点路径
 * </p>
 */
public class ApiPaths {

    /** 协议相关 接口 */
    public interface ProtocolApiUrls {
        String USER_PROTOCOL_SWITCH_URL = "currency-service-api/api/common/userProtocolConfig/switch";
        String TAB_URL = "tool-appbase-service/api/tab";
    }

    public interface ActivityApiUrls {
        String REVIEW_FAKE_TAB_STATUS_URL = "tool-appbase-service/api/common/newReviewFakeTabStatus";
        /** 上传活动信息 */
        String UPLOAD_ACTIVITY_URL        = "tool-common-service/api/activityChannel/uploadActivity";
    }
}
