/*
 * A data class item; question() returns the same value as the question property.
 */
package unnamed

/** The security question set for a student (null when none is set). */
data class RecoveryQuestionRequest(val question: SecurityQuestion? = null) : CheckableItem() {
    fun question(): SecurityQuestion? = question
}
