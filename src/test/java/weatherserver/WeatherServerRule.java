package weatherserver;

import org.junit.rules.ExternalResource;

import java.io.File;

import unnamed.UrlConfig;

/** Starts the local weather server on a free port for one test and points the app's base address at it. */
public class WeatherServerRule extends ExternalResource {

    private WeatherServer server;

    @Override
    protected void before() throws Throwable {
        server = new WeatherServer(new File("stubs/weatherserver/cities.txt"));
        server.start(0);
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    public WeatherServer get() {
        return server;
    }
}
