/*
 * Records the custom attribution controller's nature verdict on an activation bean as
 * isLogicNature, then posts it to the UI thread, where AttributionManager finishes the activation.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;

public class ActivateNatureCallback implements CustomAttributionController.AttributionCallback {


    public final ActivateResponseListener listener;
    public final DeviceActivateBean bean;

    public ActivateNatureCallback(ActivateResponseListener listener, DeviceActivateBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onResult(boolean isNature) {
        bean.isLogicNature = isNature;
        // Whichever thread the controller calls back on, handleActivateResult and the manager
        // state it touches run on the UI thread.
        ThreadUtils.runInUIThread(new ActivateNatureRunnable(ActivateNatureCallback.this, isNature));
    }
}
