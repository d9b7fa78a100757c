/*
 * Logging callback contract for HTTP DNS events, with levels from verbose to warn plus hooks for
 * failed host lookups and coded exceptions. NoOpLogger implements every method with an empty body,
 * giving a listener that can be passed wherever events should be dropped.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.UnknownHostException;

public interface HttpDnsEventListener {

    void verbose(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);

    void networkError(String hostname, UnknownHostException exception);

    /**
     * detailErrMsg is declared non-null, while throwable may be null when no exception caused the
     * error.
     */
    void logException(String errCode, @NonNull String detailErrMsg, @Nullable Throwable throwable);

    /**
     * Keeps no state and ignores every argument.
     */
    class NoOpLogger implements HttpDnsEventListener {
        @Override
        public void verbose(String message) {
        }

        @Override
        public void debug(String message) {
        }

        @Override
        public void info(String message) {
        }

        @Override
        public void warn(String message) {
        }

        @Override
        public void networkError(String hostname, UnknownHostException exception) {
        }

        @Override
        public void logException(String errCode, String detailErrMsg,
                                 @Nullable Throwable throwable) {
        }
    }
}
