/*
 * ARouter service interface that supplies app ids, keys, a message secret and the debug and
 * release server URLs as strings.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IStatisticsService extends IProvider {

    String getAppId();

    String getUmengAppKey();

    String getMessageSecret();

    String getBuglyAppId();

    String getDebugServerUrl();

    String getReleaseServerUrl();
}
