/*
 * Maps server stage strings to constants case-insensitively, with NONE as the fallback for every
 * unmatched value.
 */
package unnamed;

/**
 * School stage of a user, grade or lesson as the server sends it: primary (xiaoxue), junior high
 * (chuzhong) or senior high (gaozhong); anything else is NONE.
 */
public enum StudyPhase {
    NONE(""),
    XIAO_XUE("xiaoxue"),
    CHU_ZHONG("chuzhong"),
    GAO_ZHONG("gaozhong");

    private final String value;

    StudyPhase(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isPrimary() {
        return this == XIAO_XUE;
    }

    /** Matches the server value ignoring case; null or an unknown value gives NONE, never null. */
    public static StudyPhase fromValue(String value) {
        for (final StudyPhase v : values()) {
            // "GaoZhong" and "GAOZHONG" both give GAO_ZHONG.
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return NONE;
    }
}
