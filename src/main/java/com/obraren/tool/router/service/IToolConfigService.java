/*
 * ARouter service interface for app-wide configuration. It supplies product and channel ids,
 * several app ids, keys and secrets, an untyped config object, a small-icon resource id and the
 * navigation bar height.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolConfigService extends IProvider {

    String getPrdId();

    String getChannelId();

    String getWxAppId();

    String getWxAppSecret();

    Object getConfig();

    String getAppId();

    String getAppSecret();

    String getHeytapAppKey();

    String getHeytapAppSecret();

    String getMeizuAppId();

    String getMeizuAppKey();

    int getSmallIconRes();

    int getNavBarHeight();
}
