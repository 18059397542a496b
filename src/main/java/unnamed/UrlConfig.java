package unnamed;

/**
 * Address of the weather server. Its base comes from the system property "weather.server.url"
 * (the start command and the tests point it at the local replacement server).
 */
public class UrlConfig {

    public static final String SERVER_URL_PROPERTY = "weather.server.url";

    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8765/";

    public static String getBaseUrl() {
        String base = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return base.endsWith("/") ? base : base + "/";
    }

    public static String buildUrl(String path) {
        return getBaseUrl() + path;
    }

    public static String getUrl(String path) {
        return buildUrl(path);
    }
}
