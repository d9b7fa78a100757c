/*
 * Drives the suggestion part from a bound view binding. bindData turns a correction into
 * suggestion items and chooses among the loading shine, the empty text, or a list of suggestion
 * views. shining tracks whether the shine animation runs, so showShine and showContent start and
 * stop it once each. shownSuggestions remembers the last drawn list so an equal list is not
 * rebuilt. bindData first passes onCorrectDataChanged a callback that forgets that list.
 */
package unnamed

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding
import com.bramenia.android.metis.thoth.view.CorrectCompositionSuggestionView

/**
 * The suggestion section of the teacher's review page: one bubble per suggestion of the
 * correction (see [CompositionSuggestions]), an empty text when there is none, and the edit
 * button. Unlike the student's suggestion part it offers no follow-up questions.
 * bindView must be called before any other method.
 */
class SuggestionReviewView : RevisedArrangeTracker() {

    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding
    /**
     * Null means no list is drawn. It is reset in every non-list state, so a later equal list is
     * drawn again.
     */
    private var shownSuggestions: List<CommentSuggestion>? = null
    private var shining = false

    fun bindView(viewBind: MetisThothViewCorrectCompositionDetailSuggestionReviewPartBinding) {
        this.viewBind = viewBind
    }

    /** Starts in the loading state until the first correction is bound. */
    fun initView() {
        viewBind.tvEdit.isVisible = false
        showShine()
    }

    fun setEditable(editable: Boolean) {
        viewBind.tvEdit.isVisible = editable
    }

    fun setOnEditClick(onEditClick: () -> Unit) {
        viewBind.tvEdit.setOnClickListener { onEditClick() }
    }

    /**
     * [isReady] tells whether the correction is finished: suggestions still being generated then
     * show the loading shine, else the section is hidden; a finished correction without any
     * suggestion shows the no-comment text.
     */
    fun bindData(correctData: CorrectComposition, isReady: Boolean) {
        onCorrectDataChanged(correctData) { shownSuggestions = null }
        val suggestions = CompositionSuggestions.toSuggestions(correctData)
        // Example: no suggestions with status DONE is not loading and shows the empty text; no
        // suggestions with any other status counts as loading.
        val loading = suggestions.any { it.needLoading } ||
            suggestions.isEmpty() && correctData.status != CorrectionStatus.DONE
        // While loading, the section shows only if isReady; otherwise it stays visible.
        viewBind.root.isVisible = !loading || isReady
        if (loading) {
            shownSuggestions = null
            // When the correction is not ready, loading leaves the section hidden without starting
            // the shine.
            if (isReady) showShine()
            return
        }
        if (suggestions.isEmpty()) {
            shownSuggestions = null
            showContent()
            // Old bubbles are removed so they do not show beside the empty text.
            viewBind.suggestionArea.removeAllViews()
            viewBind.tvEmpty.isVisible = true
            viewBind.tvEmpty.text = hostContext().getString(R.string.metis_thoth_homework_correct_no_comment)
            return
        }
        showContent()
        viewBind.tvEmpty.isVisible = false
        // Equal suggestions are not redrawn.
        if (suggestions == shownSuggestions) return
        viewBind.suggestionArea.removeAllViews()
        suggestions.forEachIndexed { index, suggestion ->
            val view = CorrectCompositionSuggestionView(hostContext())
            view.setSuggestionText(suggestion.content, suggestion.isHtmlContent)
            viewBind.suggestionArea.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 12 dp between bubbles, none above the first.
                    topMargin = if (index == 0) 0 else 12.dp(hostContext())
                }
            )
        }
        shownSuggestions = suggestions
    }

    private fun showShine() {
        // The guard keeps repeated loading states from starting the animation twice.
        if (shining) return
        shining = true
        viewBind.contentLayout.isVisible = false
        viewBind.slideShineView.isVisible = true
        ShineAnimator.startShine(viewBind.slideShineView)
    }

    private fun showContent() {
        // Content is shown before the guard, so it becomes visible even when no shine ran.
        viewBind.contentLayout.isVisible = true
        if (!shining) return
        shining = false
        viewBind.slideShineView.isVisible = false
        ShineAnimator.stopShine(viewBind.slideShineView)
    }
}

/** Whether the correction has any suggestion text the teacher could edit. */
fun CorrectComposition.hasSuggestionContent(): Boolean =
    CompositionSuggestions.toSuggestions(this).any { it.content.isNotEmpty() }
