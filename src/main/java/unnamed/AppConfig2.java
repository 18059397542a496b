package unnamed;

import com.quavafen.template.module.main.MainActivity;

/**
 * How the app was set up at start: whether its network mode is a custom one (then activation results are not applied),
 * the network mode (0 production) and the main screen.
 */
public class AppConfig2 {

    private final boolean netModeCustom;

    public AppConfig2(boolean netModeCustom) {
        this.netModeCustom = netModeCustom;
    }

    public boolean isNetModeCustom() {
        return netModeCustom;
    }

    public int getMode() {
        return 0;
    }

    public Class<?> getMainActivity() {
        return MainActivity.class;
    }

    /** The ecpm reporter the app was given: none is set up. */
    public EcpmConfig getEcpmConfig() {
        return null;
    }

    /** Signing key id and key for ecpm results: none is set up. */
    public String getSecureKeyId() {
        return null;
    }

    public String getSecureKey() {
        return null;
    }

    public boolean isVideoTipEnabled() {
        return false;
    }
}
