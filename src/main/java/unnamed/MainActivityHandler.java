/*
 * Handles a JSON jump message by opening the host app's configured main activity when one decoded
 * field equals a decoded value; anything else, including unparsable JSON, is reported as
 * unhandled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 主页页面跳转处理器
 */
public class MainActivityHandler extends AbstractJumpHandler {

    /**
     * 跳转处理
     */
    @Override
    public boolean handleJsonMessage(Context context, String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // optString returns an empty string, not null, when the key is absent, so a missing
            // field skips straight to return false.
            String optString = jsonObject.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(optString)){

                if(optString.equals(StringDecoder.decode(""))){
                    // 获取主页Activity类，未配置时不跳转
                    if (SdkConfigHolder.getAppConfig() != null
                            && SdkConfigHolder.getAppConfig().getMainActivityClass() != null) {
                        // 创建跳转Intent
                        Intent intent = new Intent(context, SdkConfigHolder.getAppConfig().getMainActivityClass());
                        // 添加FLAG，context可能不是Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 执行跳转
                        context.startActivity(intent);
                    }
                    // Reports the message as handled once the value matches, even when no main
                    // activity is configured and nothing is started.
                    return true;
                }
                
            }
        } catch (Exception e) {
            // 解析失败时视为未处理
        }
        return false;
    }
}
