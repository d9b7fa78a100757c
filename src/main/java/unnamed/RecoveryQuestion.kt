/*
 * Holds raw security-question fields and converts them into a SecurityQuestion, using empty values
 * for a missing text or answer list.
 */
package unnamed

data class RecoveryQuestion(
    val securityQuestionId: Long? = null,
    val securityQuestion: String? = null,
    val allAnswers: List<SecurityAnswer>? = null
) : BaseData2() {

    /**
     *  安全问题
     */
    fun question(): SecurityQuestion? {
        return if (securityQuestionId != null) {
            SecurityQuestion(
                securityQuestionId,
                securityQuestion ?: "",
                allAnswers ?: emptyList()
            ).run {
                // Gives null instead when the built question fails valid().
                if (valid()) this else null
            }
        } else null
    }
}
