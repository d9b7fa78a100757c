/*
 * Converts between the server's camel-case phase strings and constants; getValue returns the wire
 * string, and fromValue parses it.
 */
package unnamed;

/**
 * Phase of an episode's live room as the server sends it.
 */
public enum EpisodePhase {
    UNKNOWN("unknown"),
    ROOM_OPENED("roomOpened"),
    COMPLETED("completed"),
    FAILED("failed");

    private final String value;

    EpisodePhase(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static EpisodePhase fromValue(String value) {
        for (final EpisodePhase v : values()) {
            // Case-insensitive, so "ROOMOPENED" and "roomopened" both give ROOM_OPENED.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
