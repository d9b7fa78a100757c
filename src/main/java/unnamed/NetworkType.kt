/*
 * Lists connection types, each with a short description string, and groups them into coarser
 * categories.
 */
package unnamed

enum class NetworkType(val desc: String) {
    UNKNOWN("unknown"),
    OFFLINE("offline"),
    WIFI("wifi"),
    CELLULAR_2G("2G"),
    CELLULAR_3G("3G"),
    CELLULAR_4G("4G"),
    CELLULAR_5G("5G"),
    ETHERNET("ethernet");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "4g" returns UNKNOWN rather than CELLULAR_4G.
         */
        fun fromDescription(desc: String) = values().firstOrNull { it.desc == desc } ?: UNKNOWN
    }

    /**
     * All cellular generations collapse into "cellular".
     */
    fun getCategory(): String {
        return when (this) {
            UNKNOWN -> "unknown"
            OFFLINE -> "offline"
            CELLULAR_2G -> "cellular"
            CELLULAR_3G -> "cellular"
            CELLULAR_4G -> "cellular"
            CELLULAR_5G -> "cellular"
            WIFI -> "wifi"
            ETHERNET -> "ethernet"
        }
    }
}
