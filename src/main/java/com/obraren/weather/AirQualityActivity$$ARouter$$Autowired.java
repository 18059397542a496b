/*
 * Fills AirQualityActivity's cityName and cityId from the launching intent's extras.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.StringDecoder;
import unnamed.Router;

public class AirQualityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    AirQualityActivity substitute = (AirQualityActivity)target;
    // getString uses the field itself as the default, so the current value is kept when the key is
    // absent; null extras skip the lookup entirely, so injection never clears a value already set.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.cityId = substitute.getIntent().getExtras() == null ? substitute.cityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityId);
  }
}
