/*
 * Holds a zero-filled buffer of limit bytes with position starting at 0; skipBytes changes only
 * position, e.g. skipBytes(4) from 0 gives 4.
 */
package unnamed;

/**
 * A byte array read from a position onwards.
 */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Moves the read position on by bytes.
     */
    public void skipBytes(int bytes) {
        position += bytes;
    }
}
