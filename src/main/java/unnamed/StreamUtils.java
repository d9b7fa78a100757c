/*
 * Two blocking read helpers: readFully fills part of a buffer until len bytes have been read or
 * the stream ends, and toString drains a stream into a UTF-8 String.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {

    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int len)
            throws IOException {
        Assertions.checkNotNull(inputStream);
        Assertions.checkNotNull(buffer);

        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }

        int totalRead = 0;
        // A single read may return fewer bytes than asked for, so this loops. Fewer than len comes
        // back only at end of stream: len 10 with 6 bytes left returns 6, and len 0 returns 0
        // without reading.
        while (totalRead < len) {
            int bytesRead = inputStream.read(buffer, offset + totalRead, len - totalRead);
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }

        return totalRead;
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String toString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs even when a read throws, so the stream is closed on every path.
            inputStream.close();
        }
    }
}
