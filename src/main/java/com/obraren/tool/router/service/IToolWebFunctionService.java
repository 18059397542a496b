/*
 * ARouter service interface with a single launch call that takes a Context.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolWebFunctionService extends IProvider {

    void launch(Context context);
}
