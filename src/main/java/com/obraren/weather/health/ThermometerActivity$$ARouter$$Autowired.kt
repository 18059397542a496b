/*
 * Fills the district and cityCode fields of ThermometerActivity from the extras of the intent that
 * started it. Each field keeps its current value when there are no extras, or when the decoded key
 * is missing.
 */
package com.obraren.weather.health

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.Router
import unnamed.StringDecoder

class `ThermometerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any other kind of object.
        val substitute = target as ThermometerActivity
        substitute.district = if (substitute.getIntent().getExtras() == null) substitute.district else substitute.getIntent().getExtras()!!.getString(StringDecoder.decode(""), substitute.district)
        substitute.cityCode = if (substitute.getIntent().getExtras() == null) substitute.cityCode else substitute.getIntent().getExtras()!!.getString(StringDecoder.decode(""), substitute.cityCode)
    }
}
