/*
 * Maps server rating strings to constants, with ALL covering every rating in statistics.
 */
package unnamed

/** A comment's rating as the server spells it; ALL stands for every rating in the statistics. */
enum class CommentRateType(val value: String) {
    ALL("all"),
    GOOD("good"),
    MEDIUM("medium"),
    INFERIOR("inferior");

    /**
     * Matching ignores case, so "GOOD" finds GOOD. A null or unknown value gives null.
     */
    companion object {
        /** Null for an empty or unknown value. */
        @JvmStatic
        fun fromValue(value: String?): CommentRateType? = values().find { it.value.equals(value, true) }
    }
}
