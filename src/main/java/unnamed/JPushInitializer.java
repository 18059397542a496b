/*
 * Push initialization task for one platform. If the module lookup yields the empty placeholder
 * service, the platform is marked unavailable and the method stops. Otherwise a version lookup's
 * code is reported when a version is found, and init is finished under the platform tag.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ModuleService;

public final class JPushInitializer extends BaseTask {
    public JPushInitializer(BaseTask baseTask) {
        super(baseTask);
    }

    @Override
    public String getPlatformTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPlatformId() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode("");
    }

    @Override
    public void initPush(Context context) {
        IJPushService service = ModuleService.getService(IJPushService.class);
        // Returning here skips both version reporting and finishInit.
        if (service instanceof IJPushService.EmptyService) {
            markUnavailable(getPlatformName());
            return;
        }
        VersionChecker.Version version = getVersionInfo(StringDecoder.decode(""));
        // A missing version only skips reporting; initialization still finishes.
        if (version != null) {
            reportVersion(getPlatformName(), version.code);
        }
        finishInit(getPlatformTag());
    }
}
