/*
 * Holds a static helper that turns a false condition into an IllegalStateException.
 */
package unnamed;

/** Precondition checks of the model code. */
public final class Checks {
    /**
     * Private, so the class is never instantiated.
     */
    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
