/*
 * Maps the server's category strings to constants and back: getValue gives the wire string, and
 * fromValue parses it.
 */
package unnamed;

/**
 * Category of an episode as the server sends it; constant names are the server values.
 */
public enum EpisodeCategory {
    unknown("unknown"),
    tutorial("tutorial"),
    serial("serial");

    private final String value;

    EpisodeCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives unknown. */
    public static EpisodeCategory fromValue(String value) {
        for (final EpisodeCategory v : values()) {
            // Scans constants in declaration order and stops at the first match, e.g. "SERIAL"
            // returns serial.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return unknown;
    }
}
