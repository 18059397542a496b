/*
 * Copies the city name and location city code from the launching intent's extras into an
 * AirQualityTopActivity. Each field keeps its current value when there are no extras or its key is
 * absent.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;
import unnamed.StringDecoder;

public class AirQualityTopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    // The target must be an AirQualityTopActivity; any other object throws ClassCastException.
    AirQualityTopActivity substitute = (AirQualityTopActivity) target;
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.locationCityCode = substitute.getIntent().getExtras() == null ? substitute.locationCityCode : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.locationCityCode);
  }
}
