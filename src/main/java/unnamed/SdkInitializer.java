/*
 * Singleton whose init hands off to SdkBootstrap.startSdk; the application argument is not used.
 */
package unnamed;

import android.app.Application;

/**
 * 第三方 SDK 初始化入口：应用已由 SdkBootstrap.init 注册时启动各 SDK（只启动一次）
 */
public class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        SdkBootstrap.startSdk();
    }
}
