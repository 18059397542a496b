/*
 * Abstracts an HTTP response: status code, body and error streams, and multi-valued headers, each
 * read possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * HTTP响应接口
 */
public interface HttpResponse {
    int getStatusCode() throws IOException;

    InputStream getInputStream() throws IOException;

    InputStream getErrorStream() throws IOException;

    Map<String, List<String>> getHeaders() throws IOException;
}
