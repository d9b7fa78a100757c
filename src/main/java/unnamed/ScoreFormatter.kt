/*
 * Display mapping helpers: UiState to an index, floats to text without a trailing .0, and
 * Marginalia entries to SentenceCorrect or WrongCharacter results. Both Marginalia conversions
 * return null for types they do not handle and for deleted entries. For edited entries they take
 * the editor's title and content instead of the original values.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Box
import com.bramenia.android.metis.thoth.api.Marginalia
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import com.bramenia.android.metis.thoth.api.WrongCharacter

fun UiState.toIndex(): Int = when (this) {
    is UiState.Loading -> 0
    is UiState.Success -> 1
    is UiState.Error -> 2
}

fun Float.formatFloat(): String {
    // For example, 3.0f gives "3" and 3.5f gives "3.5".
    return if (this % 1 == 0f) {
        toInt().toString()
    } else {
        toString()
    }
}

fun Marginalia.toSentenceCorrect(): SentenceCorrect? {
    if (type !in arrayOf(
            SentenceType.GOOD,
            SentenceType.BAD,
            SentenceType.MARGINALIA,
            SentenceType.REVISE_EXAMPLE,
        )
    ) {
        return null
    }
    if (editorStatus == EditorStatus.DELETED) {
        return null
    }
    val isEdited = editorStatus == EditorStatus.EDITED
    val title = if (isEdited) {
        // Edited entries use the editor's title as is; the dimension prefix applies only to
        // unedited MARGINALIA entries.
        editor?.title.orEmpty()
    } else {
        buildString {
            if (type == SentenceType.MARGINALIA && customDimension?.name != null) {
                // With a dimension named X, the title becomes 【X】 followed by the original title.
                append("【${customDimension?.name}】")
            }
            append(this@toSentenceCorrect.title.orEmpty())
        }
    }
    val content = if (isEdited) {
        editor?.content
    } else {
        comment
    }
    // this.content (the annotated text) is passed before the local content, which holds the
    // comment or the editor's content and shadows the property name.
    return SentenceCorrect(
        id,
        boxes.toMutableList(),
        this.content,
        content,
        title,
        isEdited,
        markGoldenSentence == true,
        when (type) {
            SentenceType.GOOD -> SentenceFeedbackType.GOOD
            SentenceType.BAD -> SentenceFeedbackType.BAD
            SentenceType.MARGINALIA -> SentenceFeedbackType.MARGINALIA
            SentenceType.REVISE_EXAMPLE -> SentenceFeedbackType.REVISE_EXAMPLE
            else -> null
        },
    )
}

fun Marginalia.toWrongCharacter(): WrongCharacter? {
    if (type != SentenceType.WRONG_CHARACTER) {
        return null
    }
    if (editorStatus == EditorStatus.DELETED) {
        return null
    }
    // Entries without boxes are dropped because collectBoxes needs at least one box.
    if (boxes.isEmpty()) {
        return null
    }
    val request = if (editorStatus == EditorStatus.EDITED) {
        // Unlike toSentenceCorrect, an edited entry with no editor content gives an empty string,
        // not null.
        editor?.content.orEmpty()
    } else {
        comment
    }
    return WrongCharacter(
        content,
        request,
        boxes.collectBoxes()
    )
}

/**
 * The bounding box of all boxes, on the first box's image.
 */
private fun List<Box>.collectBoxes(): Box {
    // Example: boxes (x10,y5,w20,h10) and (x25,y0,w10,h30) give left 10, top 0, width 35-10=25 and
    // height 30-0=30.
    val left = minOf { it.x }
    val top = minOf { it.y }
    // imageIdx comes from the first box only, but boxes on other images are still merged into the
    // bounds.
    return Box(left, top, maxOf { it.x + it.w } - left, maxOf { it.y + it.h } - top, first().imageIdx)
}
