/*
 * An exception that carries an integer code and can wrap the exception that caused it.
 */
package unnamed;

public final class CodedException2 extends Exception {
    public final int code;

    public CodedException2(int code) {
        this.code = code;
    }

    public CodedException2(int code, Exception exc) {
        // The wrapped exception becomes the cause.
        super(exc);
        this.code = code;
    }
}
