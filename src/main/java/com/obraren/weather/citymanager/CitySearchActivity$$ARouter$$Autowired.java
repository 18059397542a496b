/*
 * Fills CitySearchActivity's pickTarget from the launching intent's extras whenever injection
 * runs, looking up a SerializationService through Router first.
 */
package com.obraren.weather.citymanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;
import unnamed.StringDecoder;

public class CitySearchActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    CitySearchActivity substitute = (CitySearchActivity)target;
    // With no extras bundle, or no string under the key, the field keeps the value it already
    // held.
    substitute.pickTarget = substitute.getIntent().getExtras() == null ? substitute.pickTarget : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.pickTarget);
  }
}
