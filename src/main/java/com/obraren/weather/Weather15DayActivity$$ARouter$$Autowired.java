/*
 * Fills the routed activity's fields from its launch Intent. When the extras bundle is absent or a
 * key is missing, each field keeps its current value, because getString receives that value as its
 * default.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.StringDecoder;
import unnamed.Router;

public class Weather15DayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    Weather15DayActivity substitute = (Weather15DayActivity)target;
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder
            .decode(""), substitute.cityName);
    substitute.cityCode = substitute.getIntent().getExtras() == null ? substitute.cityCode : substitute.getIntent().getExtras().getString(StringDecoder
            .decode(""), substitute.cityCode);
    // getIntExtra already falls back to its default when there are no extras, so this line needs
    // no null check on the bundle.
    substitute.index = substitute.getIntent().getIntExtra(StringDecoder
            .decode(""), substitute.index);
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString(StringDecoder
            .decode(""), substitute.activityId);
    substitute.activityEntrance = substitute.getIntent().getExtras() == null ? substitute.activityEntrance : substitute.getIntent().getExtras().getString(StringDecoder
            .decode(""), substitute.activityEntrance);
  }
}
