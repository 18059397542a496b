/*
 * ARouter service interface with two calls: push registration with a Context, and clear.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    void registerPush(Context context);

    void clear();
}
