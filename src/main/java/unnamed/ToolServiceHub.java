/*
 * Looks up service implementations by router path and caches them. Callers get the shared instance
 * from getInstance, and each typed getter passes a decoded path to findService, which asks Router
 * to build and navigate to that path and stores the returned provider in an instance-level map.
 * The getters for the IOS function, force-upgrade, LA function and web function services fall back
 * to anonymous implementations that do nothing, so they return non-null despite the Nullable
 * annotation. The other service getters return whatever findService yields, which is null when no
 * provider is found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.tool.router.service.IEcpmService;
import com.obraren.tool.router.service.IForceUpgradeService;
import com.obraren.tool.router.service.ILAFunctionService;
import com.obraren.tool.router.service.ILaunchModuleService;
import com.obraren.tool.router.service.IOSFunctionService;
import com.obraren.tool.router.service.IPushService;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.router.service.IToolDeskTopService;
import com.obraren.tool.router.service.IToolHiService;
import com.obraren.tool.router.service.IToolWebFunctionService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Router API 服务中心 单例
 */
public class ToolServiceHub {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ToolServiceHub instance = null;
    /**
     * A plain HashMap with no locking, keyed by service path; a null provider from navigation is
     * stored as well.
     */
    private HashMap<String, IProvider> providerCache;

    /**
     * Public, so extra instances with their own caches can exist besides the shared one.
     */
    public ToolServiceHub() {
        providerCache = new HashMap<>();
    }

    public static ToolServiceHub getInstance() {
        if (instance == null) {
            synchronized (ToolServiceHub.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ToolServiceHub();
                }
            }
        }
        return instance;
    }


    @Nullable
    public IOSFunctionService getIOSFunctionService() {
        IOSFunctionService iosFunctionService = (IOSFunctionService) this.findService(StringDecoder.decode(""));
        if (iosFunctionService != null) {
            return iosFunctionService;
        }

        // Built anew on each call when the lookup yields null; isInitialized reports false and
        // every other method does nothing.
        return new IOSFunctionService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void initSdk(Application application, String accessTokenId, String charset, String tag, boolean isDebug, int privacySecurity, String sensorsAnalyticsUrl) {

            }

            @Override
            public void registerCallbacks(Application application) {
            }

            @Override
            public void setLogEnabled(boolean isDebug) {
            }
        };
    }

    @Nullable
    public IPushService getPushService() {
        return (IPushService) this.findService(StringDecoder.decode(""));
    }

    @Nullable
    public IForceUpgradeService getForceUpgradeService() {
        IForceUpgradeService forceUpgradeService = (IForceUpgradeService) this.findService(StringDecoder.decode(""));
        if (forceUpgradeService != null) {
            return forceUpgradeService;
        }
        // A new no-op instance is created on each call without a provider.
        return new IForceUpgradeService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void activityOnStart(Context context, ActivityFilter activityFilter) {

            }

            @Override
            public void activityOnResume() {

            }
        };
    }

    @Nullable
    public IStatisticsService getStatisticsService() {
        return (IStatisticsService) findService(StringDecoder.decode(""));
    }

    @Nullable
    public IToolConfigService getToolConfigService() {
        return (IToolConfigService) findService(StringDecoder.decode(""));
    }

    @Nullable
    public IToolDeskTopService getToolDeskTopService() {
        return (IToolDeskTopService) findService(StringDecoder.decode(""));
    }

    @Nullable
    public IToolHiService getToolHiService() {
        return (IToolHiService) findService(StringDecoder.decode(""));
    }

    /**
     * Delegates to AppHolder instead of a router lookup.
     */
    public AppConfig2 getConfig() {
        return AppHolder.getAppConfig();
    }

    /**
     * Same lookup and result as getToolConfigService.
     */
    @Nullable
    public IToolConfigService getProductInfo() {
        return getToolConfigService();
    }

    @Nullable
    public IEcpmService getEcpmService() {
        return (IEcpmService) findService(StringDecoder.decode(""));
    }

    /**
     * An empty path gives null. A cached key is returned directly even when its value is null, so
     * such a path is never navigated again, while an exception from Router or the IProvider cast
     * is printed and not cached, so the next call retries. The final unchecked cast means a wrong
     * provider type fails only at the caller's assignment.
     */
    public <T extends IProvider> T findService(String servicePath) {
        if (TextUtils.isEmpty(servicePath)) {
            return null;
        }
        if (providerCache.containsKey(servicePath)) {
            return (T) providerCache.get(servicePath);
        }
        IProvider provider = null;
        try {
            provider = (IProvider) Router.getInstance()
                    .build(servicePath)
                    .navigation();
            providerCache.put(servicePath, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) provider;
    }

    @Nullable
    public ILaunchModuleService getLaunchModuleService() {
        return (ILaunchModuleService) findService(StringDecoder.decode(""));
    }

    @Nullable
    public ILAFunctionService getLAFunctionService() {
        ILAFunctionService service = (ILAFunctionService) findService(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        // No-op fallback whose isInitialized reports false.
        return new ILAFunctionService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void init(Application application, String appKey, @NotNull String channel, @NotNull String serverHost, boolean isDebug, int securityPrivacyStatus) {

            }

            @Override
            public void setIntentCallback(@NotNull Function3<? super Context, ? super Intent, ? super String, Unit> callback) {

            }

            @Override
            public void setLAEnabled(boolean isDebug) {

            }
        };
    }


    @Nullable
    public IToolWebFunctionService getToolWebFunctionService() {
        IToolWebFunctionService service = (IToolWebFunctionService) findService(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }

        // No-op fallback, so launch does nothing when no provider is found.
        return new IToolWebFunctionService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void launch(Context context) {

            }
        };
    }

}
