// Stand-in for the ad SDK's activation callback type.
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

public class ActivateHandler {

    public interface ActivateListener {
        void onAction(PrejudgeNatureBean bean);
    }
}
