package unnamed;

public class PrefKeys {

    /** When the location-based city was last taken as the current city (ms). */
    public static final String LAST_AD_TIME = "last_ad_time";
}
