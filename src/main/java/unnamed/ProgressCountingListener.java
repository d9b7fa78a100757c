package unnamed;

/**
 * A progress listener that passes reads on only each time at least minStep more bytes were read
 * since the last report, and always at the end.
 */
public abstract class ProgressCountingListener implements DownloadProgressListener {
    private final long minStep;
    private long lastReported = 0L;

    public ProgressCountingListener(long minStep) {
        this.minStep = minStep;
    }

    @Override
    public void onBytesRead(long bytesRead, long contentLength, boolean done) {
        if (bytesRead < lastReported) {
            // a new body is being read
            lastReported = 0L;
        }
        if (done || bytesRead - lastReported >= minStep) {
            lastReported = bytesRead;
            onProgress(bytesRead, contentLength, done);
        }
    }
}
