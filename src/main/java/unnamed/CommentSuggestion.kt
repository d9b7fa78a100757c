/*
 * Item model for one comment suggestion: its text and whether it is rich text, a loading flag, and
 * a list of follow-up questions.
 */
package unnamed

data class CommentSuggestion(
    /**
     * 是否是富文本.
     */
    val isHtmlContent: Boolean,
    /**
     * 评论内容.
     */
    val content: CharSequence,
    val refer: String?,
    /**
     * 是否需要加载.
     */
    val needLoading: Boolean,
    /**
     * 问题列表.
     */
    val questions: List<String>,
    /**
     * 是否追加默认问题.
     */
    val appendDefaultQuestion: Boolean
) : CheckableItem()
