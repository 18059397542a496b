/*
 * ARouter service interface for the LA feature. It offers init with the application, app key,
 * channel, server host, debug flag and privacy status, an isInitialized check, an enable switch,
 * and a callback taking a Context, an Intent and a String.
 */
package com.obraren.tool.router.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ILAFunctionService extends IProvider {

    boolean isInitialized();

    void init(Application application, String appKey, String channel, String serverHost, boolean isDebug, int securityPrivacyStatus);

    void setIntentCallback(Function3<? super Context, ? super Intent, ? super String, Unit> callback);

    void setLAEnabled(boolean isDebug);
}
