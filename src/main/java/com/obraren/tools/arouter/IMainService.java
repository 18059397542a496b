/*
 * Declares an ARouter provider that builds the Intent for the main screen or starts that screen
 * from a given Context.
 */
package com.obraren.tools.arouter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainService extends IProvider {

    /**
     * 创建主页面的Intent
     *
     * @return
     */
    Intent createMainIntent(Context context);

    /**
     * 开启主页面
     *
     * @param activity
     */
    void startMainActivity(Context activity);
}
