/*
 * Renders the highlight comment from a correction result in one of three states: a shimmer
 * placeholder while waiting, a hidden section, or the comment text with optional audio. bindData
 * picks the state on each call. It keeps the last bound comment in currentComment so that
 * unchanged text and audio are not redrawn. setViewBinding must be called before any other method.
 */
package unnamed

import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.HighlightsComment
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding
import kotlin.Unit

internal class CorrectionHighlightView : RevisedArrangeTracker() {

    /**
     * lateinit: calling any other method before setViewBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding
    /**
     * The previous comment, compared against by bindData, setupAudio and updateContent to skip
     * redundant redraws.
     */
    private var currentComment: HighlightsComment? = null
    private var revisedArrange: Boolean = false
    private var correctionSkipped: Boolean = false

    fun setViewBinding(viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding) {
        this.viewBind = viewBind
    }

    fun bindData(correctData: CorrectComposition) {
        viewBind.tvTitle.text = "本次亮点"
        // A null flag counts as not skipped.
        correctionSkipped = correctData.correctionSkipped == true
        // When this callback runs, clearing currentComment makes the comparisons below treat the
        // comment as new, so it is fully redrawn.
        onCorrectDataChanged(correctData) {
            currentComment = null
        }

        // Set before the when block because content() and updateContent read this flag.
        revisedArrange = correctData.isRevisedArrange()

        val highlightsComment = correctData.result?.highlightsComment

        // A finished correction with no highlight hides the whole section instead of showing the
        // placeholder.
        if ((correctData.status == CorrectionStatus.DONE) && highlightsComment == null) {
            hideHighlight()
            currentComment = correctData.result?.highlightsComment
            return
        }

        when {
            // Order matters. A null comment on an unfinished correction shows the placeholder. A
            // comment with no content for the current flags hides the section. Otherwise the
            // section redraws only if the comment differs from the previous one; an equal comment
            // leaves the view untouched.
            highlightsComment == null -> showEmptyState()
            highlightsComment.content(
                revisedArrange,
                correctionSkipped
            ) == null -> hideHighlight()
            highlightsComment != currentComment -> showHighlight(highlightsComment)
        }

        // Stored after rendering, so updateContent and setupAudio above still compared against the
        // previous comment.
        currentComment = correctData.result?.highlightsComment
    }

    fun initView(isPad: Boolean) {
        viewBind.ivTag.roundCornerConfig.apply {
            cornerRadius = tagRadius(context, isPad).toFloat()
            refresh()
        }
    }

    fun setEditVisible(visible: Boolean) {
        viewBind.tvEdit.isVisible = visible
    }

    fun setOnEditClickListener(onEditClick: () -> Unit) {
        viewBind.tvEdit.setOnClickListener {
            onEditClick.invoke()
        }
    }

    /**
     * Stops the shine only if the placeholder was showing.
     */
    fun hideHighlight() {
        viewBind.root.isVisible = false
        if (viewBind.slideShineView.isVisible) {
            ShineAnimator.stopShine(viewBind.slideShineView)
        }
    }

    /**
     * Leaving the placeholder state swaps it for the content container and stops the shine before
     * the text and audio are refreshed.
     */
    fun showHighlight(comment: HighlightsComment) {
        viewBind.root.isVisible = true
        if (viewBind.slideShineView.isVisible) {
            viewBind.contentContainer.isVisible = true
            viewBind.slideShineView.isVisible = false
            ShineAnimator.stopShine(viewBind.slideShineView)
        }
        updateContent(comment)
        setupAudio(comment)
    }

    /**
     * Starts the shine only if the placeholder is not already visible, so repeated calls do not
     * restart it.
     */
    fun showEmptyState() {
        viewBind.root.isVisible = true
        if (!viewBind.slideShineView.isVisible) {
            viewBind.contentContainer.isVisible = false
            ShineAnimator.startShine(viewBind.slideShineView)
        }
    }

    /**
     * Uses index directly as the corner radius. The arrange value lasts only until the next
     * bindData resets revisedArrange.
     */
    fun setTagStyle(index: Int, arrange: Boolean = true) {
        viewBind.ivTag.roundCornerConfig.apply {
            cornerRadius = index.toFloat()
            refresh()
        }
        revisedArrange = arrange
    }

    private fun setupAudio(comment: HighlightsComment) {
        val audioUrl = comment.audioUrl
        // The same URL as before keeps the current audio setup. Two null URLs also return here,
        // leaving the container as it was.
        if (audioUrl == currentComment?.audioUrl) return
        if (AppContainer.isAudioDisabled() ||
            audioUrl.isNullOrEmpty()
        ) {
            viewBind.audioContainer.isVisible = false
            return
        }
        viewBind.audioContainer.isVisible = true
        viewBind.audioContainer.setup(comment.audioUrl)
    }

    private fun updateContent(comment: HighlightsComment) {
        // Unchanged text against currentComment leaves the shown text as it is.
        if (!comment.contentChanged(currentComment)) {
            return
        }
        // Null content leaves the shown text unchanged.
        val content = comment.content(revisedArrange, correctionSkipped) ?: return
        // Edited comments are parsed from HTML into spans; all others are shown as plain text.
        if (comment.editorStatus == EditorStatus.EDITED) {
            viewBind.tvContent.text = content.htmlToSpanned()
        } else {
            viewBind.tvContent.text = content
        }
    }
}
