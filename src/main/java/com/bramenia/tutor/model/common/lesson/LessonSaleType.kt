/*
 * Maps a sale-type string to a constant through fromValue, which never returns null.
 */
package com.bramenia.tutor.model.common.lesson

/** How a lesson is sold, as the server sends it; TEAM is a lesson sold as a team (class) lesson. */
enum class LessonSaleType(val value: String) {
    /**
     * The fallback: "Team" matches TEAM, while any unmatched string gives this.
     */
    UNKNOWN("unknown"),
    TEAM("team");

    companion object {
        /** Matches ignoring case; null or an unknown value gives UNKNOWN. */
        fun fromValue(value: String?): LessonSaleType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
