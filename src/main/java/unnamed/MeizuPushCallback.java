/*
 * Declares the callbacks a Meizu push integration receives. These cover registration and
 * unregistration status and push ids, and notification arrival, click and deletion. They also
 * cover the results of tag, alias and push-switch changes, the notification toggle and message
 * ids, plus a hook for customising how notifications are built. Every method except the builder
 * hook receives a Context, and all return nothing, so implementations respond only through side
 * effects.
 */
package unnamed;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public interface MeizuPushCallback {
    /**
     * Mz推送注册回调
     */
     void handleRegisterStatus(Context context, RegisterStatus registerStatus);

    /**
     * Mz推送反注册回调
     */
     void handleUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    /**
     * 推送pushid回调
     */
     void handleRegisterId(Context context, String pushId);
    /**
     * 推送pushid回调
     */
     void handleUnRegisterId(Context context, String pushId);

    /**
     * 消息送达回调
     */
     void handleNotificationArrived(Context context, MzPushMessage mzPushMessage);

    /**
     * 消息点击回调
     */
     void handleNotificationClicked(Context context, MzPushMessage mzPushMessage);

    /**
     * 消息删除回调
     */
     void handleNotificationDeleted(Context context, MzPushMessage mzPushMessage);

    /**
     * 订阅状态回调
     */
     void handleSubTagsStatus(Context context, SubTagsStatus status);

    /**
     * 别名状态回调
     */
     void handleSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    /**
     * 推送开关状态回调
     */
     void handlePushSwitchStatus(Context context, PushSwitchStatus pushSwitchStatus);

    /**
     * 云通知开关回调
     */
     void handleNotificationToggle(Context context, boolean isOpen);

    /**
     * 消息id回调
     */
     void handleMessageId(Context context, String messageId);

     /**
      * Reports an alias result as a plain alias name and message string, unlike the status-object
      * alias callback above.
      */
     void handleAliasResult(Context context, String aliasName, String msg);

    /**
     * 通知样式构建回调
     */
     void handleNotificationBuilder(PushNotificationBuilder mzPushMessage);

}
