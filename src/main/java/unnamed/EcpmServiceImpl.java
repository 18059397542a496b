/*
 * Exposes ECPM settings through the router-registered IEcpmService by forwarding each getter to
 * the app config from AppHolder, read again on every call.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IEcpmService;

@Route(path = "/toolecpm/ecpm")
public class EcpmServiceImpl implements IEcpmService {

    @Override
    public boolean isEcpmEnabled() {
        return AppHolder.getAppConfig().isEcpmEnabled();
    }

    @Override
    public String getEcpmAppId() {
        return AppHolder.getAppConfig().getEcpmAppId();
    }

    @Override
    public String getEcpmChannel() {
        return AppHolder.getAppConfig().getEcpmChannel();
    }

    @Override
    public EcpmConfig getEcpmConfig() {
        return AppHolder.getAppConfig().getEcpmConfig();
    }

    @Override
    public boolean isEcpmDebug() {
        return AppHolder.getAppConfig().isEcpmDebug();
    }

    @Override
    public String getEcpmRegion() {
        return AppHolder.getAppConfig().getEcpmRegion();
    }

    @Override
    public String getEcpmUserId() {
        return AppHolder.getAppConfig().getEcpmUserId();
    }

    /**
     * Needs no setup, since every getter reads AppHolder's config on demand.
     */
    @Override
    public void init(Context context) {
    }
}
