/*
 * Keeps the Application and its AppConfig2 in static fields for app-wide access, and runs one-time
 * startup of storage, routing, bridges, HTTP and push. The getters return null until init has run.
 */
package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class AppHolder {

    private static Application application;

    private static AppConfig2 appConfig;

    public static int getVersionCode() {
        return 342;
    }

    public static String getChannel() {
        return StringDecoder.decode("");
    }

    public static Application getApplication() {
        return application;
    }

    public static AppConfig2 getAppConfig() {
        return appConfig;
    }

    /**
     * Call once at startup. Both fields are set before any library setup, so the getters already
     * work during it.
     */
    public static void init(final Application app, AppConfig2 config) {
        appConfig = config;
        application = app;
        MMKV.initialize(app);
        if (NetworkTypeChecker.isEnabled()) {
            Router.enableLogging();
            Router.enableDebug();
            Router.enableStackTraces();
        }
        Router.init(app);
        // The web function service starts on a background thread 2000 ms later, so it is not ready
        // when init returns.
        ThreadUtils2.postBackgroundDelayed(() -> ToolServiceHub.getInstance().getToolWebFunctionService().init(app), 2000);
        BridgeRegistry.init(app);
        HttpRequestBuilder.init(app);

        // Push setup happens only when the same check that enables router logging is true, and it
        // runs 1000 ms later in the background.
        if (NetworkTypeChecker.isEnabled()) {
            ThreadUtils2.postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    PushInitializer.init(app);
                }
            }, 1000);
        }

        BridgeRegistry.register(new DefaultBridgeHandler());
    }
}
