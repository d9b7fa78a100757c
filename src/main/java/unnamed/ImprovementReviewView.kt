/*
 * Controls one detail section that shows an improvement or guidance comment, a shining
 * placeholder, a fixed no-comment message, or nothing. attachBinding must come first, since every
 * other method reads the lateinit viewBind. bindData picks the title and state from a
 * CorrectComposition and remembers the improvement it saw, so a repeat call with an equal one
 * changes nothing.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.ImprovementOrGuidanceComment
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding
import kotlin.Unit

class ImprovementReviewView : FragmentPart() {
    /**
     * Improvement from the previous bindData call, kept even when null; showComment compares
     * against it before bindData overwrites it.
     */
    private var lastImprovement: ImprovementOrGuidanceComment? = null
    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding
    fun setEditVisible(visible: Boolean) {
        viewBind.tvEdit.isVisible = visible
    }
    /**
     * Acts only while the placeholder is visible: it reveals the content, hides the placeholder
     * and stops its animation.
     */
    fun showContent() {
        if (viewBind.slideShineView.visibility != View.VISIBLE) {
            return
        }
        viewBind.contentContainer.visibility = View.VISIBLE
        viewBind.slideShineView.visibility = View.GONE
        ShineAnimator.stopShine(viewBind.slideShineView)
    }

    fun attachBinding(viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementReviewPartBinding) {
        this.viewBind = viewBind
    }

    fun showShine() {
        // Returns early when the placeholder is already visible, so startShine isn't called twice
        // in a row.
        if (viewBind.slideShineView.visibility == View.VISIBLE) {
            return
        }
        viewBind.contentContainer.visibility = View.GONE
        ShineAnimator.startShine(viewBind.slideShineView)
    }
    fun bindData(correctData: CorrectComposition, isReady: Boolean) {
        // A revised arrangement gets the guidance title even when the feature flag is on;
        // otherwise the flag picks between the two improvement titles.
        viewBind.tvTitle.text = (
            hostContext().resources.getString(
            when {
                correctData.isRevisedArrange() -> {
                    R.string.metis_thoth_title_writing_guidance
                }
                FeatureConfigHelper.isWritingImprovementEnabled() -> {
                    R.string.metis_thoth_title_writing_improvement
                }
                else -> {
                    R.string.metis_thoth_title_improvement
                }
            }
        )
            )

        val isSkipped = correctData.correctionSkipped == true
        val improvement = correctData.improvement
        if (correctData.shouldHasImprovement) {
            if (improvement != null && improvement.status == GenerationStatus.READY) {
                // An equal improvement from the last call skips every view change, including root
                // visibility.
                if (improvement != lastImprovement) {
                    viewBind.root.visibility = View.VISIBLE
                    showContent()
                    showComment(improvement,
                        isReady = true,
                        isSkipped = isSkipped
                    )
                }
            } else if (isReady) {
                viewBind.root.visibility = View.VISIBLE
                showShine()
            } else {
                viewBind.root.visibility = View.GONE
            }
        } else {
            viewBind.root.visibility = View.VISIBLE
            showContent()
            viewBind.tvContent.text = hostContext().getString(R.string.metis_thoth_homework_correct_no_comment)
        }
        lastImprovement = improvement
    }

    fun initView(isPad: Boolean) {
        setTagRadius(tagRadius(hostContext(), isPad))
    }

    fun setTagRadius(radius: Int) {
        val roundCornerConfig = viewBind.ivTag.roundCornerConfig
        roundCornerConfig.cornerRadius = radius.toFloat()
        roundCornerConfig.refresh()
    }
    fun setOnEditClick(onEditClick: () -> Unit) {
        viewBind.tvEdit.setOnClickListener {
            onEditClick()
        }
    }

    fun showComment(comment: ImprovementOrGuidanceComment, isReady: Boolean, isSkipped: Boolean) {
        // Returns when contentChanged reports no change against lastImprovement; a null display
        // text also leaves tvContent as it was.
        if (!comment.contentChanged(lastImprovement)) {
            return
        }
        val text = comment.getCommentDisplayText(isReady, isSkipped) ?: return
        viewBind.tvContent.text = ShineAnimator.shine(text)
    }
}
