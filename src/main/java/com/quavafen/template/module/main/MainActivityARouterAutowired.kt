/*
 * Copies MainActivity's routed extras from its launch Intent into its @Autowired fields, using
 * each field's current value as the fallback when a key is missing. Int and boolean values come
 * directly from the Intent. String fields are read from the extras Bundle only when one exists and
 * otherwise keep their value.
 */
package com.quavafen.template.module.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import unnamed.Router
import unnamed.StringDecoder

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().getService(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for anything other than a MainActivity.
        val target = `object` as MainActivity
        target.tabId = target.getIntent().getIntExtra(StringDecoder.decode(""), target.tabId)
        target.fromNotify =
            target.getIntent().getIntExtra(StringDecoder.decode(""), target.fromNotify)
        target.jumpTabId =
            target.getIntent().getIntExtra(StringDecoder.decode(""), target.jumpTabId)
        target.tabIndex =
            target.getIntent().getIntExtra(StringDecoder.decode(""), target.tabIndex)
        target.fromPush =
            target.getIntent().getBooleanExtra(StringDecoder.decode(""), target.fromPush)
        target.pushEvent =
            if (target.getIntent().getExtras() == null) target.pushEvent
            else target.getIntent().getExtras()!!.getString(StringDecoder.decode(""), target.pushEvent)
        target.pushText =
            if (target.getIntent().getExtras() == null) target.pushText
            else target.getIntent().getExtras()!!.getString(StringDecoder.decode(""), target.pushText)
        target.fromPage =
            if (target.getIntent().getExtras() == null) target.fromPage
            else target.getIntent().getExtras()!!.getString(StringDecoder.decode(""), target.fromPage)
    }
}
