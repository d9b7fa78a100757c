/*
 * IOException that also carries the DataSpec being handled and an int reason code. The three
 * constructors differ only in whether a message, a cause or both go to IOException.
 */
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public final DataSpec dataSpec;
    /**
     * Stored exactly as passed; no range is checked.
     */
    public final int reason;

    public DataSourceException(String message, DataSpec dataSpec, int reason) {
        super(message);
        this.dataSpec = dataSpec;
        this.reason = reason;
    }

    public DataSourceException(IOException cause, DataSpec dataSpec, int reason) {
        super(cause);
        this.dataSpec = dataSpec;
        this.reason = reason;
    }

    public DataSourceException(String message, IOException cause, DataSpec dataSpec, int reason) {
        super(message, cause);
        this.dataSpec = dataSpec;
        this.reason = reason;
    }
}
