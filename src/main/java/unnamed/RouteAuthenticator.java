/*
 * authenticate returns null for every route and response, ignoring both arguments and never
 * throwing.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * A helper for authenticate
 */
public final class RouteAuthenticator {

    public static Request authenticate(Route route, Response response) throws IOException {
        return null;
    }
}
