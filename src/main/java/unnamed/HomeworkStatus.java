/*
 * UNKNOWN is the only constant, so fromValue returns it for every input.
 */
package unnamed;

/**
 * Status of a student's homework as the server sends it.
 */
public enum HomeworkStatus {
    UNKNOWN("unknown");

    private final String value;

    HomeworkStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static HomeworkStatus fromValue(String value) {
        for (final HomeworkStatus v : values()) {
            // equalsIgnoreCase returns false for null, so null falls through to UNKNOWN without
            // throwing.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
