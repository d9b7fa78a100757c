/*
 * Copies everything from a readable channel into a file channel, forces the written data to
 * storage, then closes both channels. Both are closed even when the copy fails, so callers hand
 * over ownership of both.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ChannelCopier {
    @SuppressLint({"LambdaLast"})

    public static void copy(@NonNull ReadableByteChannel readableByteChannelLast, @NonNull FileChannel fileChannelLast) throws IOException {

        try {
            // Up to API 23 the copy goes through stream wrappers in 4096-byte chunks; later levels
            // use a single transferFrom starting at file position 0.
            if (Build.VERSION.SDK_INT <= 23) {
                InputStream inputStream = Channels.newInputStream(readableByteChannelLast);
                OutputStream outputStream = Channels.newOutputStream(fileChannelLast);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    // A read of -1 at end of stream, or a read of 0, ends the loop.
                    if (read > 0) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        break;
                    }
                }
            } else {
                fileChannelLast.transferFrom(readableByteChannelLast, 0, Long.MAX_VALUE);
            }
            // force(false) flushes the file's content but not necessarily its metadata, such as
            // modification time.
            fileChannelLast.force(false);
        } finally {
            readableByteChannelLast.close();
            fileChannelLast.close();
        }
    }
}
