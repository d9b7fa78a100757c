/*
 * Wraps an OkHttp response body so that each read through its source reports the running byte
 * total to a listener. source() builds a counting ForwardingSource once and buffers it, and every
 * read() adds the bytes it got. It then passes the total, the wrapped body's content length and a
 * done flag to the listener.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that tells its listener how many bytes were read so far, on the thread that
 * reads it; done is reported once the body is exhausted.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once, so repeated source() calls share one buffer and one running total instead of
        // restarting the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(countingSource(body.source()));
        }
        return bufferedSource;
    }

    private Source countingSource(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks the end; the total is left unchanged, so reads of 8192 and then 100
                // bytes report 8192, then 8292, then 8292 with done.
                boolean done = bytesRead == -1;
                if (!done) {
                    totalBytesRead += bytesRead;
                }
                if (listener != null) {
                    // contentLength() is -1 when the length is unknown, so listeners must not
                    // divide by it unchecked.
                    listener.onBytesRead(totalBytesRead, body.contentLength(), done);
                }
                return bytesRead;
            }
        };
    }
}
