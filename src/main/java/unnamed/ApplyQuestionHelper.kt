package unnamed

/**
 * Reads a clicker question's data for the current user.
 */
object ApplyQuestionHelper {

    /** True once the current user's answer is in the question's data. */
    @JvmStatic
    fun hasResult(data: ApplyQuestionData): Boolean =
        !data.yuid2studentAnswers[AppContextHolder.getUser().id.toLong()].isNullOrEmpty()
}
