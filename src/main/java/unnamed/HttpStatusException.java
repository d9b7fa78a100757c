/*
 * An IOException that carries an HTTP status code. The two shorter constructors feed into the
 * three-argument one, which puts the code into the message text.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, (Throwable) null);
    }

    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        // With the default text and status 404, the message becomes "Http request failed, status
        // code: 404".
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
