/*
 * Sets the text of a polish result from a PolishResultWrapper: setAIPolishData shows the polished
 * side and setOriginPolishData the student's original. Each call replaces the whole text, and a
 * missing value becomes an empty string.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

/**
 * Body text of a polish result: either the AI-polished essay (the teacher's edit when there is one)
 * or the student's original essay.
 */
class PolishTextView : MetisTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The teacher's edited text when present, else the AI polish; nothing when the teacher deleted
     * the polish.
     */
    fun setAIPolishData(polishResultWrapper: PolishResultWrapper) {
        text = if (polishResultWrapper.isEditorDele()) {
            ""
        } else {
            // displayContent() wins when it is non-null; otherwise the polish content's text, and
            // an empty string when polishContent or its content is null.
            polishResultWrapper.displayContent() ?: polishResultWrapper.polishContent?.content.orEmpty()
        }
    }

    fun setOriginPolishData(polishResultWrapper: PolishResultWrapper) {
        // A null original shows as an empty view.
        text = polishResultWrapper.originalContent.orEmpty()
    }
}
