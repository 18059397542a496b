/*
 * Links the given handlers into one chain in argument order and exposes a single launch method to
 * page script, which runs the chain starting from the first handler.
 */
package com.obraren.tool.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

/**
 * 加到网页上的 JS 接口：页面调用 launch(JSON 文本)，交给各协议处理类
 */
@Keep
public class ModuleProtocolInterface {

    private final Context context;
    private final BaseModuleProtocolHandle firstHandle;

    public ModuleProtocolInterface(Context context, BaseModuleProtocolHandle... handles) {
        this.context = context;
        BaseModuleProtocolHandle first = null;
        BaseModuleProtocolHandle last = null;
        // Each handler's next link is overwritten here, so a handler instance belongs to one
        // chain. With no handlers, firstHandle stays null and launch returns false.
        for (BaseModuleProtocolHandle handle : handles) {
            if (first == null) {
                first = handle;
            } else {
                last.setNextHandle(handle);
            }
            last = handle;
        }
        this.firstHandle = first;
    }

    @JavascriptInterface
    public boolean launch(String params) {
        return firstHandle != null && firstHandle.launch(context, params);
    }
}
