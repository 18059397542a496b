/*
 * Startup task for the ISupportService module. When only the empty placeholder service is
 * registered, it marks the task skipped by its tag. Otherwise it initializes the module with the
 * version that findVersion returns, if there is one, and then marks it ready by name.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

/**
 * 初始化{@link ISupportService}对应的模块。
 */
public final class SupportServiceInitializer extends BaseTask {

    public SupportServiceInitializer(BaseTask other) {
        super(other);
    }

    @Override
    public void initService(Context application) {
        ISupportService service = ModuleService.getService(ISupportService.class);
        if (service instanceof ISupportService.EmptyService) {
            //如果是空服务，标记为跳过
            markSkipped(getServiceTag());
            return;
        }

        VersionChecker.Version version = findVersion(StringCipher.decode(""));
        if (version != null) {
            initWithVersion(getServiceTag(), version.version);
        }
        // Marked ready even when no version was found; this step is keyed by service name, whereas
        // skipping uses the tag.
        markReady(getServiceName());
    }

    @Override
    public String getServiceName() {
        return StringCipher.decode("");
    }

    @Override
    public String getServiceTag() {
        return StringCipher.decode("");
    }
}
