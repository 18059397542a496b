/*
 * Copies intent extras into the matching fields of a CityLocationActivity, keeping each field's
 * current value when there are no extras or the key is absent. It also looks up the serialization
 * service from the router and stores it.
 */
package com.obraren.weather

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import unnamed.Router
import unnamed.StringDecoder

class `CityLocationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CityLocationActivity
        // Each of the three fields uses the same rule: with no extras the field stays as it is,
        // and otherwise getString falls back to the field's current value as its default.
        substitute.cityName = (if (substitute.intent.extras == null) substitute.cityName else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.cityName))
        substitute.cityCode = (if (substitute.intent.extras == null) substitute.cityCode else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.cityCode))
        substitute.title = (if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.title))
    }
}
