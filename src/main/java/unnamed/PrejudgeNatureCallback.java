/*
 * Records the custom attribution controller's nature verdict on a prejudge bean as isLogicNature,
 * then moves to the UI thread, where AttributionManager stores and dispatches the prejudge result.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

public class PrejudgeNatureCallback implements CustomAttributionController.AttributionCallback {


    public final PrejudgeResponseListener listener;
    public final PrejudgeNatureBean bean;

    public PrejudgeNatureCallback(PrejudgeResponseListener listener, PrejudgeNatureBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onResult(boolean isNature) {
        bean.isLogicNature = isNature;

        // Until that runnable runs, the manager's prejudge guard stays set, so repeated
        // getAttribution calls only queue callbacks.
        ThreadUtils.runInUIThread(new PrejudgeNatureRunnable(PrejudgeNatureCallback.this, isNature));
    }
}
