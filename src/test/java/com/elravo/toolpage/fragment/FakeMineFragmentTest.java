/*
 * Checks that the mine tab reports a notice switch change to its server. A local HTTP server bound
 * to a free loopback port records every request's raw query and answers with a fixed success body,
 * and a system property points UrlConfig at it. The test waits out the request the fragment makes
 * when it is added, clears the record, clicks the switch and decodes the query that follows.
 */
package com.elravo.toolpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.UrlConfig;

/**
 * The mine tab: toggling a notice switch sends the switch's new state to the server.
 * (The state's JSON keys and the request's names are hidden strings, so they are blank here.)
 */
@RunWith(RobolectricTestRunner.class)
public class FakeMineFragmentTest {

    /**
     * Written by the server's handler thread and read by the test thread, hence the copy-on-write
     * list.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf records a request with no query as "null" instead of throwing.
            queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
            byte[] body = "{\"code\":0,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Cleared so later tests do not build URLs to a server that is gone.
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void togglingTheWarningSwitchSendsItsState() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FakeMineFragment fragment = new FakeMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForQueries(1);
        queries.clear();

        fragment.binding.warnSwitch.performClick();
        waitForQueries(1);

        // The query is one blank-named parameter whose value is the state JSON; with the keys
        // blank, the switch's new state shows as 0.
        assertEquals("={\"\":{\"\":0}}", Uri.decode(queries.get(0)));
    }

    private void waitForQueries(int count) throws InterruptedException {
        // Polls for up to 15 seconds, idling the main looper every 20 ms so responses posted back
        // to it are handled; on timeout it returns quietly and leaves the assert to fail.
        long end = System.currentTimeMillis() + 15000;
        while (queries.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
