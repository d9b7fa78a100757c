package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    /**
     * Returns fewer than len bytes only at end of stream, and 0 when len is 0. A negative len
     * throws.
     */
    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int len)
            throws IOException {
        Assertions.checkNotNull(inputStream);
        Assertions.checkNotNull(buffer);

        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }

        int totalRead = 0;
        while (totalRead < len) {
            int bytesRead = inputStream.read(buffer, offset + totalRead, len - totalRead);
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }

        return totalRead;
    }
}
