/*
 * Marker ARouter service interface that declares no methods of its own.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolDeskTopService extends IProvider {
}
