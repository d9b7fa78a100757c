/*
 * Maps status strings to constants, matching them case-insensitively.
 */
package unnamed

enum class UsageStatus(private val value: String) {
    VALID("valid"),
    EXPIRED("expired"),
    USED("used"),
    UNKNOWN("unknown");
    
    companion object {
        /**
         * Any unmatched string yields UNKNOWN; for example, "Expired" gives EXPIRED.
         */
        fun fromString(string: String): UsageStatus {
            return values().firstOrNull {
                it.value.equals(string, true)
            } ?: UNKNOWN
        }
    }
    
    fun getValue(): String {
        return value
    }
}
