/*
 * Copies fromPage and pushExt from the launching intent's extras into a LaunchActivity. Each field
 * keeps its current value when there are no extras or its key is absent. The target must be a
 * LaunchActivity, or the cast throws ClassCastException.
 */
package com.quavafen.template.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;
import unnamed.StringDecoder;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity)target;
    // getString with a default returns the field's own value when the key is missing, so the
    // field's empty initial value stays in place.
    substitute.fromPage = substitute.getIntent().getExtras() == null ? substitute.fromPage : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.fromPage);
    substitute.pushExt = substitute.getIntent().getExtras() == null ? substitute.pushExt : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.pushExt);
  }
}
