/*
 * A chain of handlers: launch tries this handler's doLaunchSelf, and if it declines, forwards the
 * same context and params to the next handler. It returns false once the end of the chain is
 * reached.
 */
package com.obraren.tool.web;

import android.content.Context;

/**
 * 网页协议处理基类：网页发来的调用（含方法名与数据的 JSON 文本）依次交给处理链上的各处理类，
 * 直到其中一个处理了它（doLaunchSelf 返回 true）
 */
public abstract class BaseModuleProtocolHandle {

    private BaseModuleProtocolHandle nextHandle;

    /**
     * 处理网页的调用
     *
     * @return 已处理时返回 true，交给下一个处理类时返回 false
     */
    public abstract boolean doLaunchSelf(Context context, String params);

    /**
     * 设置下一个处理类，返回它以便接着设置
     */
    public BaseModuleProtocolHandle setNextHandle(BaseModuleProtocolHandle next) {
        nextHandle = next;
        // Returning next allows a.setNextHandle(b).setNextHandle(c) to link three handlers in one
        // expression.
        return next;
    }

    public boolean launch(Context context, String params) {
        if (doLaunchSelf(context, params)) {
            return true;
        }
        // The call recurses one level per handler, so the chain must not link back to an earlier
        // handler.
        return nextHandle != null && nextHandle.launch(context, params);
    }
}
