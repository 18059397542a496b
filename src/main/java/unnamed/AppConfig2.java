package unnamed;

/**
 * How the app was set up at start: whether its network mode is a custom one (then activation results are not applied).
 */
public class AppConfig2 {

    private final boolean netModeCustom;

    public AppConfig2(boolean netModeCustom) {
        this.netModeCustom = netModeCustom;
    }

    public boolean isNetModeCustom() {
        return netModeCustom;
    }
}
