/*
 * Implementers handle onProgress; overriding onBytesRead lets them filter or reshape each step
 * first.
 */
package unnamed;

/**
 * Told how far the body of a download has been read (ProgressResponseBody).
 */
public interface DownloadProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);

    /** Called by ProgressResponseBody after each read; passes every step on by default. */
    default void onBytesRead(long bytesRead, long contentLength, boolean done) {
        onProgress(bytesRead, contentLength, done);
    }
}
