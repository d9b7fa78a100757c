/*
 * Converts between the server's status strings and constants, and answers whether a status is
 * final.
 */
package unnamed;

/**
 * Status of an episode as the server sends it.
 */
public enum EpisodeStatus {
    UNKNOWN("unknown"),
    NEW("new"),
    FINISHED("finished");

    private final String value;

    EpisodeStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The class is over. */
    public boolean isFinished() {
        // Only FINISHED returns true; NEW and UNKNOWN, including any unparsed server value, return
        // false.
        return this == FINISHED;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static EpisodeStatus fromValue(String value) {
        for (final EpisodeStatus v : values()) {
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
