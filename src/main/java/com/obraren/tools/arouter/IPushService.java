package com.obraren.tools.arouter;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    void initPush(Application application);

    void registerPush(Context context);

    void initSdk(Application application);

    void bindActivity(Activity activity);

    void onActivityResumePush(Activity activity);

    void unbindActivity(Activity activity);

    void pausePush();

    void stopPush();

    void resetPush();

    /**
     * 显示通知栏消息
     *
     * @param context
     * @param icon
     * @param contentIntent
     * @param desc
     * @param code
     * @param token
     * @param appVersion
     * @param location
     * @param appkey
     * @param category
     */
    void showNotification(Context context, int icon, PendingIntent contentIntent, String desc, String code, String token, String appVersion, int location, String appkey, String category);

    void clear();
}
