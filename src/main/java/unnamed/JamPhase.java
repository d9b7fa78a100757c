/*
 * Turns the server's phase string into an enum and back. getValue gives the lower-case server
 * string of each phase.
 */
package unnamed;

/**
 * Phase of a jam (live practice session) as the server sends it.
 */
public enum JamPhase {
    UNKNOWN("unknown"),
    OPENED("opened"),
    ONGOING("ongoing"),
    COMPLETED("completed");

    private final String value;

    JamPhase(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static JamPhase fromValue(String value) {
        // Constants are tried in declaration order, and case is ignored. For example, "Ongoing"
        // gives ONGOING, and "unknown" itself gives UNKNOWN.
        for (final JamPhase v : values()) {
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
