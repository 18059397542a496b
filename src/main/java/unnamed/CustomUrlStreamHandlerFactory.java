/*
 * Supplies URL stream handlers, returning a new CustomStreamHandler for every call, whatever
 * protocol name is passed.
 */
package unnamed;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class CustomUrlStreamHandlerFactory implements URLStreamHandlerFactory {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {

        return new CustomStreamHandler();
    }
}
