/*
 * Declares a service whose onBind returns null, so no client can obtain a binder from it.
 */
package com.obraren.stepaward.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务：应用声明的服务，由个推 SDK 在初始化时启动
 */
public class GTPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
