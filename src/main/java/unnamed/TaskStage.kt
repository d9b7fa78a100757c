/*
 * Lists the stages a task can be in: Init, Response, Error, and a start marker for each writing
 * step. defaultStage always returns Init.
 */
package unnamed

enum class TaskStage {
    Init,
    Response,
    Error,
    BrainstormStart,
    OutlineStart,
    ArticleStart,
    ArgumentativeDefineTopicStart,
    ArgumentativeLogicMatrixStart,
    ArgumentativeArticleStart,
    UnitEssaySelectionStart;

    companion object {
        private val DEFAULT = Init

        val defaultStage: TaskStage
            get() { return DEFAULT }
    }
}
