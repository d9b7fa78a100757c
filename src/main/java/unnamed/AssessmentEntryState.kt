/*
 * Enum of assessment entry states, each paired with the string value used for lookup.
 */
package unnamed

enum class AssessmentEntryState(val value: String) {

    FAIL("fail"),
    ENTERED_AFTER_ASSESSMENT("enteredAfterAssessment"),
    ENTERED("entered"),
    UNKNOWN(""); // 兜底值，fromValue 找不到匹配的值时返回 UNKNOWN

    companion object {
        fun fromValue(value: String?): AssessmentEntryState {
            // The match is case-sensitive, so null or "Entered" gives UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
