/*
 * Turns a correction's comments into chat suggestions, keeping their order. toSuggestions sorts
 * each comment by its type and passes its text fields to suggestion, which drops deleted comments
 * and picks the text to show.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CustomDimensionComment
import com.bramenia.android.metis.thoth.api.CustomDimensionRevisedArrange
import com.bramenia.android.metis.thoth.api.FragmentDemandComment
import com.bramenia.android.metis.thoth.api.SpecialDemandComments
import com.bramenia.android.metis.thoth.api.UnitCompositionDemandComment

/**
 * The suggestions of a correction, one per comment of [CorrectComposition.comments]: the text
 * the teacher edited when there is one, else the generated comment. Comments the teacher deleted
 * are left out. The text is also what the tutor chat refers to.
 */
object CompositionSuggestions {

    /**
     * A null comment list gives an empty result, and a comment of any other type is dropped. Only
     * custom dimension comments can ask for loading, when their suggestion is NOT_READY. Revised
     * arranges take their text from content instead of comment.
     */
    fun toSuggestions(composition: CorrectComposition): List<CommentSuggestion> =
        composition.comments().orEmpty().mapNotNull { comment ->
            when (comment) {
                is CustomDimensionComment -> suggestion(
                    comment.comment, comment.editor?.content, comment.editorStatus, comment.questions,
                    needLoading = comment.suggestionStatus == GenerationStatus.NOT_READY
                )
                is CustomDimensionRevisedArrange -> suggestion(
                    comment.content, comment.editor?.content, comment.editorStatus, comment.questions
                )
                is FragmentDemandComment -> suggestion(
                    comment.comment, comment.editor?.content, comment.editorStatus, comment.questions
                )
                is UnitCompositionDemandComment -> suggestion(
                    comment.comment, comment.editor?.content, comment.editorStatus, comment.questions
                )
                is SpecialDemandComments -> suggestion(
                    comment.comment, comment.editor?.content, comment.editorStatus, comment.questions
                )
                else -> null
            }
        }

    private fun suggestion(
        comment: String?,
        edited: String?,
        editorStatus: EditorStatus?,
        questions: List<String>?,
        needLoading: Boolean = false
    ): CommentSuggestion? {
        // mapNotNull in toSuggestions drops this null.
        if (editorStatus == EditorStatus.DELETED) return null
        // An edited comment with no edited text shows an empty string, not the generated text. Any
        // other status, null included, shows the generated comment.
        val content = if (editorStatus == EditorStatus.EDITED) edited.orEmpty() else comment.orEmpty()
        // The same text serves as content and refer; the suggestions are never HTML and always get
        // the default question appended.
        return CommentSuggestion(
            isHtmlContent = false,
            content = content,
            refer = content,
            needLoading = needLoading,
            questions = questions.orEmpty(),
            appendDefaultQuestion = true
        )
    }
}
