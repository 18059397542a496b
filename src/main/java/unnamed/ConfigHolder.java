package unnamed;

/**
 * Feature switches of the settings screen, and the config name sent with its events.
 */
public class ConfigHolder {

    public static boolean lunarEnabled = true;

    public static boolean holidayEnabled = true;

    public static final String configName = StringDecoder.decode("");
}
