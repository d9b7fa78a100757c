/*
 * Renders one corrected composition into a bound view: score or rating, writing score, level name,
 * genre tag, score-difference tips and a dimension chart. init must run first to supply the
 * binding, and every other method depends on it. initView then starts collecting compositionState
 * in scope. setCorrectData pushes into that flow, and each distinct non-null value goes through
 * renderComposition, bindUnitDemands and updateDiagram in that order. The edit and reset methods
 * act on the views directly, outside that flow.
 */
package unnamed

import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding
import com.bramenia.android.metis.thoth.view.SpiderTheme
import kotlin.Unit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CorrectCompositionSummaryPart : FragmentPart() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding

    /**
     * Starts as null, which filterNotNull drops, so nothing renders until the first
     * setCorrectData; pushing an equal composition again does not re-render.
     */
    val compositionState: MutableStateFlow<CorrectComposition?> = MutableStateFlow(null)

    fun setOnEditClick(onEditClick: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback fires.
        viewBind.tvEdit.setOnClickListener { onEditClick() }
    }

    fun setEditVisible(visible: Boolean) {
        // renderComposition never touches tvEdit, so this visibility survives re-rendering;
        // resetViews does hide it.
        viewBind.tvEdit.isVisible = visible
    }

    private fun bindUnitDemands(correctData: CorrectComposition) {
        // Hides the container and returns early when these scores are not shown, so earlier
        // content is never refilled.
        val showUnitDemandScores = correctData.isShowUnitDemandScores()
        viewBind.llUnitDemands.isVisible = showUnitDemandScores
        if (!showUnitDemandScores) {
            return
        }
        // Both arguments come through the nullable result and may be null.
        viewBind.llUnitDemands.showUnitCompositionScores(correctData.result?.unitDemandScores, correctData.result?.radarDiagram)
    }

    fun init(viewBind: MetisThothViewCorrectCompositionDetailScoreSummaryReviewPartBinding) {
        this.viewBind = viewBind
    }

    /** Runs after init: styles the spider view and starts rendering pushed compositions. */
    fun initView() {
        viewBind.spiderView.background = GradientDrawable().apply {
            setColor(0xFFF7F8FA.toInt())
            cornerRadius = DimenUtils.dpToPxF(12f, context)
        }
        // Order matters: renderComposition may make spiderView visible, and updateDiagram then
        // decides between the spider view and the grid view.
        compositionState
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { compositionData ->
                renderComposition(compositionData)
                bindUnitDemands(compositionData)
                updateDiagram(compositionData)
            }
            .launchIn(scope)
    }

    fun showScoreOnly(correctData: CorrectComposition) {
        // A negative score means no score, so the default placeholder string is shown instead of a
        // number.
        viewBind.tvScore.text = "${if (correctData.score < 0) context.getString(R.string.metis_thoth_special_type_default_score) else correctData.score.formatFloat()} "
        // 60 is larger than the 40 used when a writing score sits beside the main score.
        viewBind.tvScore.setTextSize(60f)
        viewBind.tvScore.isVisible = true
        viewBind.tvWritingScore.isVisible = false
        viewBind.tvWritingScoreLabel.isVisible = false
        viewBind.tvScore.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Negative margins fit the single large score; the split layouts use -3 and 2 instead.
            bottomMargin = dpToPx(-7, viewBind.tvScore.context)
        }
        viewBind.tvScoreLabel.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = dpToPx(-10, viewBind.tvScoreLabel.context)
        }
    }

    fun setScoreViewsVisible(visible: Boolean) {
        val views = listOf(
            viewBind.tvScore,
            viewBind.tvWritingScore,
            viewBind.tvScoreLabel,
            viewBind.tvWritingScoreLabel,
            viewBind.divider,
            viewBind.ivCompositionTypeHelp
        )
        // tvRating is not in this list, so callers toggle it separately.
        views.forEach { it.isVisible = visible }
    }

    fun resetViews() {
        // Hides every direct child; renderComposition later re-shows all but tvEdit, llUnitDemands
        // and spiderView.
        viewBind.root.children.forEach { it.isVisible = false }
        viewBind.slideShineView.cancelAnimation()
    }

    private fun renderComposition(correctData: CorrectComposition) {
        // The edit button, unit demands and spider view get their visibility elsewhere
        viewBind.root.children
            .filter { it != viewBind.tvEdit }
            .filter { it != viewBind.llUnitDemands }
            .filter { it != viewBind.spiderView }
            .forEach {
                it.isVisible = true
            }
        // The spider view is shown only when there is a diagram score; updateDiagram may still
        // swap it for the grid.
        if (!correctData.noDiagramScore()) {
            viewBind.spiderView.isVisible = true
        }

        viewBind.slideShineView.isVisible = false
        // The shine view stays hidden while its animation runs; resetViews cancels it.
        viewBind.slideShineView.startLoadingAnim()
        var isShowScore = false
        if (correctData.isShowRating()) {
            setScoreViewsVisible(false)
            viewBind.tvRating.isVisible = true
            // An explicit rating wins; otherwise the level rule names the rating for the level,
            // and if both are null or empty the placeholder is shown.
            var rating = correctData.rating
            if (rating == null) {
                val ratingRule = correctData.levelRule
                rating = ratingRule?.ratingName(correctData.level)
            }
            viewBind.tvRating.text = "${if (rating.isNullOrEmpty()) context.getString(R.string.metis_thoth_special_type_default_score) else rating} "
        } else {
            setScoreViewsVisible(true)
            isShowScore = true
            viewBind.tvRating.isVisible = false
            // A null writing score becomes -1 so it takes the same "missing" path as a negative
            // one.
            val writingScore = correctData.writingScore ?: -1f
            // A null config, null rule or any unlisted mode falls to the else branch and shows the
            // score alone.
            when (correctData.config?.writingScoreRule?.mapWritingScoreSetting) {
                WritingScoreMode.SEPARATED -> {
                    // Falls back to score-only only when both values are missing; one missing
                    // value still shows the split layout with a placeholder.
                    if (correctData.score < 0 && writingScore < 0) {
                        showScoreOnly(correctData)
                    } else {
                        viewBind.tvScore.setTextSize(40f)
                        viewBind.tvScore.text = if (correctData.score < 0) {
                            context.getString(R.string.metis_thoth_special_type_default_score)
                        } else {
                            correctData.score.formatFloat()
                        }
                        // For example, score 45 and writing score 3 show the formatted 45 in
                        // tvScore and "+" plus the formatted 3 beside it.
                        viewBind.tvWritingScore.text = "+${if (writingScore < 0) context.getString(R.string.metis_thoth_special_type_default_score) else writingScore.formatFloat()}"
                        viewBind.tvWritingScore.isVisible = true
                        viewBind.tvWritingScoreLabel.isVisible = false
                        viewBind.tvScore.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            bottomMargin = dpToPx(-3, viewBind.tvScore.context)
                        }
                        viewBind.tvScoreLabel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            marginStart = dpToPx(2, viewBind.tvScoreLabel.context)
                        }
                    }
                }
                WritingScoreMode.INCLUDED, WritingScoreMode.INCLUDED_INDEPENDENT -> {
                    if (correctData.score < 0 && writingScore < 0) showScoreOnly(correctData) else {
                        viewBind.tvScore.setTextSize(40f)
                        // Each part is clamped at zero before adding: score 40 and writing 5 give
                        // 45, and score -1 with writing 4 gives 4.
                        val score = correctData.score.coerceAtLeast(0f) + writingScore.coerceAtLeast(0f)
                        viewBind.tvScore.text = score.formatFloat()
                        // In these modes the writing score appears inside the label text rather
                        // than in tvWritingScore.
                        viewBind.tvWritingScoreLabel.text = "书写${
                            if (writingScore < 0) context.getString(R.string.metis_thoth_special_type_default_score)
                            else writingScore.formatFloat()
                        }分"
                        viewBind.tvWritingScore.isVisible = false
                        viewBind.tvWritingScoreLabel.isVisible = true
                        viewBind.tvScore.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            bottomMargin = dpToPx(-3, viewBind.tvScore.context)
                        }
                        viewBind.tvScoreLabel.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            marginStart = dpToPx(2, viewBind.tvScoreLabel.context)
                        }
                    }
                }
                else -> {
                    showScoreOnly(correctData)
                }
            }
        }
        if (correctData.isSpecialComposition()) {
            // Special compositions always show the help icon, even in rating mode where
            // setScoreViewsVisible(false) hid it.
            viewBind.ivCompositionTypeHelp.isVisible = true
            viewBind.tvCompositionType.text = correctData.levelRule?.name(
                correctData.level
            ) ?: context.getString(R.string.metis_thoth_special_type_default_score)
        } else {
            // Otherwise the icon is shown only in score mode.
            viewBind.ivCompositionTypeHelp.isVisible = isShowScore
            viewBind.tvCompositionType.text = correctData.levelRule
                ?.name(correctData.level)
                ?: if (correctData.isRevisedArrange()) {
                    context.getString(R.string.metis_thoth_special_type_default_score)
                } else {
                    ""
                }
        }
        // The genre tag is shown only for non-primary-school compositions; a null genre gives
        // empty text.
        if (!correctData.isPrimarySchool()) {
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.isVisible = true
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.text = correctData.genre?.name.orEmpty()
        } else {
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.isVisible = false
        }
        // Re-set on every render so the dialog reads the level rule of the latest composition.
        viewBind.ivCompositionTypeHelp.setOnClickListener { showLevelRuleDialog(correctData, this@CorrectCompositionSummaryPart) }
        if (correctData.scoreDiffTips.isNullOrEmpty()) {
            viewBind.tvScoreDiff.isVisible = false
        } else {
            viewBind.tvScoreDiff.text = correctData.scoreDiffTips
            viewBind.tvScoreDiff.isVisible = true
        }
        // Must run after tvScoreDiff's visibility is set, because the layout reads it.
        updateCompositionTypeLayout()
    }

    private fun updateDiagram(correctData: CorrectComposition?) {
        correctData ?: return
        val noDiagramScore = correctData.noDiagramScore()
        if (noDiagramScore) {
            viewBind.spiderView.isVisible = false
            viewBind.dimensionGridScoreView.isVisible = false
            return
        }

        // With no dimension scores it returns, leaving the spider view as renderComposition left
        // it and the grid view unchanged.
        val scoreGroups = correctData.dimensionScores()
            ?: return
        if (correctData.shouldDisplayDimensionScoreGrid()) {
            viewBind.spiderView.isVisible = false
            viewBind.dimensionGridScoreView.isVisible = true
            viewBind.dimensionGridScoreView.setData(correctData)
        } else {
            viewBind.dimensionGridScoreView.isVisible = false
            viewBind.spiderView.isVisible = true
            viewBind.spiderView.setData(
                scoreGroups.map {
                    SpiderData(
                        it.dimensionName.orEmpty(),
                        it.score * 1.0f / it.dimensionMaxScore,
                        it.needAttention
                    )
                },
                SpiderTheme.CORRECT_REVIEW
            )
        }
    }


    private fun updateCompositionTypeLayout() {
        viewBind.tvCompositionType.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // isVisible = false sets GONE, so a hidden diff tip pins the type text to the parent
            // top; otherwise it sits 18dp below tv_score_diff.
            if (viewBind.tvScoreDiff.visibility == View.GONE) {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                topMargin = 0
            } else {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = R.id.tv_score_diff
                topMargin = dpToPx(18, viewBind.tvCompositionType.context)
            }
        }
    }

    /**
     * Rendering happens asynchronously in the scope started by initView; it does not happen inside
     * this call.
     */
    fun setCorrectData(correctData: CorrectComposition) {
        // Only updates the flow; the collector started in initView does the rendering.
        compositionState.value = correctData
    }

    companion object {
        /**
         * Kept static, taking the part so the dialog can be shown with its context.
         */
        private fun showLevelRuleDialog(correctData: CorrectComposition, fragment: CorrectCompositionSummaryPart) {
            AlertDialogFragmentBuilder()
                .setTitleWithGravity("提示")
                .addTextItem(correctData.levelRule?.desc.orEmpty())
                .addButton("知道了")
                .show(fragment.context)
        }
    }
}
