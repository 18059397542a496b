/*
 * Sets NotifyPushSwitchHomeActivity.cityName from a string extra in the launching intent, leaving
 * the field unchanged when the intent has no extras or lacks the key.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;
import unnamed.StringDecoder;

public class NotifyPushSwitchHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    // The target must be that activity type; anything else throws ClassCastException.
    NotifyPushSwitchHomeActivity substitute = (NotifyPushSwitchHomeActivity) target;
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
  }
}
