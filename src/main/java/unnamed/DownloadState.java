/*
 * Two states, each tied to a stored string, with fromValue mapping strings back to states.
 */
package unnamed;

/**
 * State of an episode's offline download, stored as its value.
 */
public enum DownloadState {
    INVALID("invalid"),
    COMPLETE("complete");

    private final String value;

    DownloadState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Matches the server value ignoring case; null or an unknown value gives INVALID. */
    public static DownloadState fromValue(String value) {
        for (final DownloadState v : values()) {
            // "Complete" and "COMPLETE" both give COMPLETE, while a stored "invalid" and an
            // unknown string both end as INVALID.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return INVALID;
    }
}
