/*
 * Implements the pre-logout hook, which writes one decoded string to the debug log when run is
 * called.
 */
package com.quavafen.template.scenead

import com.obraren.sceneadsdk.adcore.logout.IBeforeLogoutHint
import unnamed.DebugLog
import unnamed.StringDecoder

/**
 * 注销操作之前触发
 */
class BeforeLogoutHint : IBeforeLogoutHint {

    override fun run() {

        DebugLog.log(StringDecoder.value(""))
    }
}
