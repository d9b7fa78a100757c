/*
 * Writes its content into the given output stream and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
  void writeTo(OutputStream outputStream) throws IOException;
}
