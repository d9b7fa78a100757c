/*
 * An IOException subtype for decode failures, with the four usual constructor forms taking an
 * optional message and cause.
 */
package unnamed;

import java.io.IOException;

public class DecodeException extends IOException {
  public DecodeException() {
  }

  public DecodeException(String message) {
    super(message);
  }

  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }

  public DecodeException(Throwable cause) {
    super(cause);
  }
}
