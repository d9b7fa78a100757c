/*
 * Maps status strings to process states, each carrying an id, a string value and a tip text.
 */
package unnamed;

public enum ProcessStatus {
    // 未知
    UNKNOWN(-1, "unknown", ""),
    NEW(1, "new", ""),
    ROOM_OPENED(2, "roomOpened", "可进入教室"),
    COMPLETED(3, "completed", ""),
    FAILED(4, "failed", "");

    private int id;
    private String value;
    private String tip;

    ProcessStatus(int id, String value, String tip) {
        this.id = id;
        this.value = value;
        this.tip = tip;
    }

    /**
     * Matching ignores case, so "ROOMOPENED" gives ROOM_OPENED; null or any unmatched string falls
     * through to UNKNOWN.
     */
    public static ProcessStatus fromValue(String value) {
        for (ProcessStatus directStatus : values()) {
            if (directStatus.getValue().equalsIgnoreCase(value)) {
                return directStatus;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
