/*
 * Declares a routing-framework provider contract for a tool module that takes a level, opens a
 * debug page, starts, and reports a Boolean outcome.
 */
package com.obraren.tool.router.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.BooleanCallback
import unnamed.CallbackResult

public interface IToolHiService : IProvider {

    fun setLevel(level: Int)

    fun openDebugPage(activity: Activity)

    fun start()
    /**
     * The callback receives the Boolean outcome.
     */
    fun observeResult(callback: BooleanCallback<in Boolean, CallbackResult>)
}
