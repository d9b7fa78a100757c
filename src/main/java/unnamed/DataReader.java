package unnamed;

/**
 * An input that sample data is read from.
 */
public interface DataReader {
    /**
     * Skips up to length bytes; returns how many were skipped.
     */
    int skip(int length);
}
