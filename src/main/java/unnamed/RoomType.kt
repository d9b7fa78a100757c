/*
 * Room kinds keyed by their string value.
 */
package unnamed

enum class RoomType(val value: String) {
    UNKNOWN("unknown"),
    TUTORIAL("tutorial"),
    LESSON_GENERAL("lessonGeneral");

    companion object {
        /**
         * Matching ignores case. A null or unmatched value gives UNKNOWN.
         */
        fun fromValue(value: String?): RoomType =
            values().find { it.value.equals(value, true) } ?: UNKNOWN
    }
}
