/*
 * Receives either the loaded position config or a failure code and message.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

public interface PositionConfigCallback {
	 void onSuccess(PositionConfigBean positionConfig);
	 void onFailure(int code, String message);
}
