/*
 * Static SDK constants and helpers: a device identity lookup, listener registration and fixed
 * build-time and product-name strings; loading the class first runs ProcessGuard.runGuardCheck in
 * its static initializer.
 */
package unnamed;

/**
 * Sdk相关信息
 *
 */
public class SdkInfo implements BaseCallback {

    /**
     * 信息
     */
    public static final String VERSION = "3.0.0";
    public static final int TIMEOUT_MS = 30 * 1000;
    public static final String PRODUCT_NAME = "MOBGUARD";


    static {
        ProcessGuard.runGuardCheck();
    }


    /**
     * @return 获取全局唯一标识
     */
    public static String getIdentity() {
        // Any throwable from the device-id lookup is reported and turned into null, so callers
        // must handle a null identity.
        try {
            return DeviceIdProvider.getDeviceId();
        } catch (Throwable e) {
            ErrorReporter2.getInstance().report(e);
            return null;
        }
    }
    
    
	public static void setConfig(AppActiveListener listener) {
		AppActiveRegistry.register(listener);
	}

    /**
     * @return build time
     */
    public static String getBuildTime() {
        return "2021.06.21 15:05";
    }

    /**
     * @return 产品名字
     */
    public static String getProductName() {
        return "MOBGUARD";
    }
}
