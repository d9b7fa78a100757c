/*
 * An EDITED comment with no editor gives null; every status besides EDITED and DELETED gives the
 * comment's own content.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.HighlightsComment

/**
 * The text a highlight comment shows: the teacher's edited text once it was edited, nothing once
 * it was deleted, else the AI's text.
 */
fun getDirectionText(comment: HighlightsComment): String? = when (comment.editorStatus) {
    EditorStatus.EDITED -> comment.editor?.content
    EditorStatus.DELETED -> null
    else -> comment.content
}
