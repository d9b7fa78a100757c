/*
 * Exception for an HTTP reply that keeps its status code and headers. A status of 404 gives the
 * message "Response code: 404".
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpResponseException extends HttpSourceException {
    public final int statusCode;
    public final Map<String, List<String>> headers;

    public HttpResponseException(int statusCode, Map<String, List<String>> headers, DataRequest exception) {
        super("Response code: " + statusCode, exception, 1);
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
