package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that also reports its {@code data size} and backing buffer.
 */
public abstract class SizedOutputStream extends OutputStream {
    public abstract int size();
    public abstract OutputBuffer getBuffer();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // The failure is reported rather than thrown, so callers may close without catching
            // IOException.
            ErrorReporter.report(e); // close() here declares no IOException, so the failure is handed to the reporter
        }
    }
}
