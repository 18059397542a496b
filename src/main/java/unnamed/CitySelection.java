package unnamed;

/**
 * The city the pages show: the one chosen last (cityName/cityCode), and the default city used while
 * location permission is not granted.
 */
public class CitySelection {

    public static final String DEFAULT_CITY = "北京";

    public static final String DEFAULT_AREA_CODE = "110000";

    public static final String defaultCityName = DEFAULT_CITY;

    public static final String defaultCityCode = DEFAULT_AREA_CODE;

    /** Id of the foreground notification of the widget update service. */
    public static final int NOTIFICATION_ID = 88101;

    public static String cityName;

    public static String cityCode;
}
