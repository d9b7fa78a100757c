/*
 * Pairs a user sentence with an AI sentence, plus an input flag and a stage.
 */
package unnamed

data class SubmitHomeworkCompositionResult(
    val userSentence: Sentence,
    val aiSentence: Sentence,
    val forbidInput: Boolean,
    val stage: EssayTaskType
) : CheckableItem()
