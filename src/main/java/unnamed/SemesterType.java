/*
 * Maps the server's lowercase semester strings to constants and back.
 */
package unnamed;

/**
 * Semester of a lesson as the server sends it.
 */
public enum SemesterType {
    UNKNOWN("unknown"),
    SPRING("spring"),
    SUMMER("summer"),
    AUTUMN("autumn"),
    WINTER("winter");

    private final String value;

    SemesterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives UNKNOWN. */
    public static SemesterType fromValue(String value) {
        // Example: "Spring" matches SPRING. equalsIgnoreCase(null) is false for every constant, so
        // null falls through.
        for (final SemesterType v : values()) {
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }
}
