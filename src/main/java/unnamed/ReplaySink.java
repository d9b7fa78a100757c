/*
 * Declares the sink a track writes into: its format, sample bytes pulled from a DataReader or
 * copied from a ParsableByteArray, and per-sample metadata giving time, flags, size, offset and
 * encryption key.
 */
package unnamed;

import com.google.android.exoplayer.MediaFormat;

/**
 * Receives a track's format, sample data and sample metadata (ReplaySource feeds one;
 * NullTrackOutput discards what it gets).
 */
public interface ReplaySink {
    void onFormat(MediaFormat mediaFormat);

    /**
     * Reads up to size bytes of sample data from input; returns how many were consumed.
     */
    int readSample(DataReader input, int size, boolean allowEndOfInput);

    /**
     * Takes size bytes of sample data from data.
     */
    void writeData(ParsableByteArray data, int size);

    void onSampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey);
}
