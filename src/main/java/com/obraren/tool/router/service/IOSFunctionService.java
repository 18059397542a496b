/*
 * Defines an ARouter provider for an SDK: an initialization check, an initializer taking the
 * application with codes and flags, log switching and application callback registration.
 */
package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOSFunctionService extends IProvider {

    boolean isInitialized();

    void initSdk(Application application,
                 String showCode,
                 String clickCode,
                 String feedAdsCode,
                 boolean tool,
                 int log,
                 String s);

    void setLogEnabled(boolean enabled);

    void registerCallbacks(Application application);
}
