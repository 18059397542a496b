/*
 * Singleton that looks up IWeatherService through Router.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.obraren.tools.arouter.IWeatherService;

/**
 * 通过路由查找应用内的服务
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    @Nullable
    public IWeatherService getWeatherService() {
        // Any exception from the lookup is printed and turned into null, so callers must check for
        // null.
        try {
            return Router.getInstance().getService(IWeatherService.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
