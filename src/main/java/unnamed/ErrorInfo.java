/*
 * A mutable pair of an integer error code and a non-null message, marked as internal API.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public final class ErrorInfo {
    public int code;
    @NotNull
    public String message;

    public ErrorInfo(int code, @NotNull String message) {
        this.code = code;
        this.message = message;
    }
}
