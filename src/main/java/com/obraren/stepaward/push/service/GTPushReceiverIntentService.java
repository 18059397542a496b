/*
 * Declares a service whose onBind returns null, so no client can obtain a binder from it.
 */
package com.obraren.stepaward.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推消息接收服务：应用注册给个推 SDK 的消息回调服务
 */
public class GTPushReceiverIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
