package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime state shared by the weather screens, and the config values sent with analytics events.
 */
public class ConfigHolder2 {

    public static final String CONFIG_TAG = StringDecoder.decode("");

    public static final String EVENT_PROPERTY = StringDecoder.decode("");

    public static final String TRACK_PROPERTY_VALUE = StringDecoder.decode("");

    public static final String trackValue = StringDecoder.decode("");

    public static final String pageConfig = StringDecoder.decode("");

    public static final String configValue = StringDecoder.decode("");

    /** Whether it is night at each city, by city id. */
    public static final Map<String, Boolean> nightMap = new HashMap<>();

    public static boolean epidemicEntranceVisible;

    public static String epidemicUrl;

    public static boolean autoSpeakTriggered;

    public static boolean flag;

    public static boolean abFlagOne;

    public static boolean abFlagTwo;
}
