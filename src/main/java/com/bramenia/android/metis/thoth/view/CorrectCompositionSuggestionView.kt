/*
 * Shows one correction suggestion: the text, styled from HTML when asked, and a row for each
 * question that calls back with the tapped view and its question. setSuggestionQuestion clears and
 * rebuilds the rows, while addSuggestionView appends one, so rows appended after a rebuild stay
 * until the next setSuggestionQuestion.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionSuggestionBinding
import unnamed.htmlToSpanned

/**
 * One suggestion of the correction detail page: the comment text and, under it, the quick
 * questions that open the tutor chat.
 */
class CorrectCompositionSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root is already a child of this
     * FrameLayout once construction ends.
     */
    private val viewBinding =
        MetisThothViewCorrectCompositionSuggestionBinding.inflate(LayoutInflater.from(context), this, true)

    /** Html text is shown styled; other text, spans included, as it is. */
    fun setSuggestionText(text: CharSequence, isHtml: Boolean = false) {
        viewBinding.tvSuggestionContent.text = if (isHtml) text.htmlToSpanned() else text
    }

    /** Replaces the shown questions with [questions]. */
    fun setSuggestionQuestion(questions: List<String>, onQuestionClick: (View, String) -> Unit) {
        // Cleared first, so a second call with a new list replaces the rows instead of adding to
        // them; an empty list leaves no rows.
        viewBinding.suggestionQuestionLayout.removeAllViews()
        questions.forEach { addSuggestionView(it, onQuestionClick) }
    }

    /** Adds one question after the shown ones; a tap hands the view and the question back. */
    fun addSuggestionView(question: String, onQuestionClick: (View, String) -> Unit) {
        // Each row is a plain TextView with default styling, and its click lambda captures its own
        // question, so every row reports its own text.
        viewBinding.suggestionQuestionLayout.addView(TextView(context).apply {
            text = question
            setOnClickListener { onQuestionClick(it, question) }
        })
    }
}
