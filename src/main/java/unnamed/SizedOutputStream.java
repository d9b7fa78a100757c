package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import com.facebook.common.internal.Throwables;
import com.facebook.common.memory.PooledByteBuffer;

/**
 * Output stream that also reports its {@code data size} and backing buffer.
 */
public abstract class SizedOutputStream extends OutputStream {
    public abstract int size();
    public abstract PooledByteBuffer getBuffer();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // Rethrown unchecked, so callers may close without catching IOException.
            throw Throwables.propagate(e);
        }
    }
}
