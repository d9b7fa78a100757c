/*
 * Fails fast on null references with a bare NullPointerException; the private constructor keeps
 * this static holder from being instantiated.
 */
package unnamed;

/** Argument checks for the stream and media helpers. */
public final class Assertions {

    private Assertions() {}

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
