/*
 * ARouter service interface reporting whether Ecpm is enabled and supplying its sign key, sign
 * secret, AES key and CPS app key.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IEcpmService extends IProvider {

    boolean isEcpmEnabled();

    String getSignKey();

    String getSignSecret();

    String getAesKey();

    String getCpsAppKey();
}
