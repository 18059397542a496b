/*
 * Copies two string arguments from the target fragment's arguments bundle into its cityName and
 * cityId fields, using keys from StringDecoder. This is the ARouter ISyringe step for @Autowired
 * fields, so the target must be an AirQualityFragment.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;
import unnamed.StringDecoder;

public class AirQualityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    AirQualityFragment substitute = (AirQualityFragment)target;
    substitute.cityName = substitute.getArguments().getString(StringDecoder.decode(""));
    substitute.cityId = substitute.getArguments().getString(StringDecoder.decode(""));
  }
}
