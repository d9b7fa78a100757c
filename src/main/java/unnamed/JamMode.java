/*
 * Turns the server's mode string into an enum. UNKNOWN is the only constant, so every input, known
 * or not, maps to it.
 */
package unnamed;

/**
 * Mode of a jam as the server sends it.
 */
public enum JamMode {
    UNKNOWN("unknown");

    private final String value;

    JamMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static JamMode fromValue(String value) {
        for (final JamMode v : values()) {
            // equalsIgnoreCase is called on the constant's own value, so a null argument simply
            // fails to match instead of throwing.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
