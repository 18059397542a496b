/*
 * Singleton facade over ARouter: static calls handle setup and the debug switches, and instance
 * calls build route cards, inject fields and look up services. init must run before any other call
 * reaches ARouter.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Thin wrapper over ARouter.
 */
public class Router {

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    /**
     * The log, debug and stack-trace switches take effect only when they are set before init.
     */
    public static void enableLogging() {
        ARouter.openLog();
    }

    public static void enableDebug() {
        ARouter.openDebug();
    }

    public static void enableStackTraces() {
        ARouter.printStackTrace();
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard build(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    /**
     * Same as build(Uri).
     */
    public Postcard withUri(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * getService and navigation are the same lookup by service class.
     */
    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
