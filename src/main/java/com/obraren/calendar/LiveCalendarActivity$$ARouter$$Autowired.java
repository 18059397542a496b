/*
 * Fills the two string fields of LiveCalendarActivity from its launch Intent extras. Each field
 * keeps its current value when the Intent has no extras or lacks the key.
 */
package com.obraren.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.StringDecoder;
import unnamed.Router;

public class LiveCalendarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched again on every inject call.
    serializationService = Router.getInstance().getService(SerializationService.class);
    LiveCalendarActivity substitute = (LiveCalendarActivity) target;
    // The two-argument Bundle.getString returns the field's existing value as the default, so a
    // missing key leaves the field unchanged.
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityId);
    substitute.activityEntrance = substitute.getIntent().getExtras() == null ? substitute.activityEntrance : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityEntrance);
  }
}
