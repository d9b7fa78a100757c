/*
 * Renders the score summary card of a corrected composition into a bound view and updates only the
 * sections whose data changed. bindView must run first, because every other method reads the
 * lateinit binding. render decides whether the card and its score area show at all. It then diffs
 * the new composition against the cached lastComposition, runs the matching bind method for each
 * changed UpdateType, and refreshes the genre tag and switch button on every call. showLoading and
 * hideContent run the shimmer placeholder while data is pending; the fields showHelpIcon and
 * switchListener carry state between the bind methods and render.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CustomDimensionScore
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import kotlin.Unit
import kotlin.math.max

class CompositionScorePart : RevisedArrangeTracker() {

    /**
     * Sections that diffChanges can mark for rebinding; render maps each value to one bind method,
     * and ALL runs every bind method in turn.
     */
    enum class UpdateType {
        SCORE,
        LEVEL,
        SCORE_DIFF,
        DIMENSION_SCORE,
        DEMAND_SCORE,
        DEMAND_AUDIO,
        ALL,
    }

    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding
    /**
     * Composition from the last render that reached the diff; null forces a full rebind on the
     * next render.
     */
    private var lastComposition: CorrectComposition? = null
    /**
     * Read at render time, so a listener set after render only takes effect on the following
     * render.
     */
    private var switchListener: (() -> Unit)? = null
    /**
     * Written by bindScore (false in rating mode) and read by bindCompositionType, which is why
     * bindAll binds the score before the type.
     */
    private var showHelpIcon = true
    /**
     * Nullable; a null host counts as having no homework id in render.
     */
    private var fragmentHost: CorrectCompositionDetailViewModel? = null

    fun bindView(viewBind: MetisThothViewCorrectCompositionDetailScoreSummaryPartBinding, host: CorrectCompositionDetailViewModel?) {
        this.viewBind = viewBind
        this.fragmentHost = host
    }

    /**
     * 显示骨架加载动画，隐藏内容区域
     */
    fun showLoading() {
        // The root is forced visible so the placeholder shows even if an earlier render hid the
        // card.
        viewBind.root.isVisible = true
        viewBind.contentContainer.isVisible = false
        ShineAnimator.startShine(viewBind.slideShineView)
    }

    fun render(correctData: CorrectComposition) {
        // Local setter used by the change callback below, so the lambda writes the field through
        // one path.
        fun setLastComposition(value: CorrectComposition?) {
            lastComposition = value
        }

        // Neither scores nor demand scores are shown, so the card is hidden and the shimmer
        // stopped; the cache is left untouched, so the next visible render diffs against the older
        // composition.
        if (!correctData.isScoreVisible() && !correctData.isCorrectResultShowDemandScores()) {
            viewBind.root.isGone = true
            ShineAnimator.stopShine(viewBind.slideShineView)
            return
        }

        // When onCorrectDataChanged runs its block, the cached composition is cleared so the diff below
        // sees null and returns ALL, forcing a full rebind.
        onCorrectDataChanged(correctData) {
            setLastComposition(null)
        }

        // 计算最终显示状态
        val showScoreArea =  if (!correctData.isScoreVisible()) {
            false
        } else if (correctData.score < 0.0f && (correctData.writingScore ?: -1.0f) < 0.0f &&
            !correctData.isSpecialComposition()
        ) {
            false
        } else {
            val specialTypeWithEnableConfig = correctData.isSpecialComposition() &&
                    AppContainer.isSimplifiedMode()
            if (!specialTypeWithEnableConfig) {
                true
            } else {
                // 特殊类型在有作业 id 时，未出分则不显示分数区域
                !(fragmentHost?.hasHomeworkId() == true && correctData.score < 0.0f && ((correctData.writingScore ?: -1.0f) < 0.0f))
            }
        }
        viewBind.scoreArea.isVisible = showScoreArea

        val showDemandScores = correctData.isCorrectResultShowDemandScores()
        // The card stays up when only demand scores apply, even though the score area itself is
        // hidden.
        val showRoot = showScoreArea || showDemandScores
        viewBind.root.isVisible = showRoot

        // Returning here also skips the cache update, so hidden renders never count as seen data.
        if (!showRoot) {
            return
        }

        // Diff before storing the new composition, otherwise it would be compared with itself and
        // yield nothing.
        val changedType = diffChanges(correctData, lastComposition)
        setLastComposition(correctData)

        // 有变化时显示主体内容并停止占位动画
        if (changedType.isNotEmpty()) {
            viewBind.contentContainer.isVisible = true
            viewBind.slideShineView.isGone = true
            ShineAnimator.stopShine(viewBind.slideShineView)
        }

        // The set keeps insertion order, so ALL runs before the finer types when both are present.
        for (type in changedType) {
            when (type) {
                UpdateType.ALL -> bindAll(correctData)
                UpdateType.SCORE -> bindScore(correctData)
                UpdateType.LEVEL -> bindCompositionType(correctData)
                UpdateType.SCORE_DIFF -> bindScoreDiff(correctData)
                UpdateType.DIMENSION_SCORE -> bindDimensionScore(correctData)
                UpdateType.DEMAND_SCORE -> bindDemandScores(correctData)
                UpdateType.DEMAND_AUDIO -> bindDemandAudio(correctData)
            }
        }

        // The tag is set on every render, outside the diff: fragment compositions get the fragment
        // label, and any non-primary-school composition gets its genre name, or an empty string
        // when genre is null.
        if (correctData.isFragmentComposition()) {
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.isVisible = true
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.text = EssayType.FRAGMENT.desc
        } else if (!correctData.isPrimarySchool()) {
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.isVisible = true
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.text = correctData.genre?.name ?: ""
        } else {
            viewBind.tvSpecialTypeTag.tvSpecialTypeTag.isGone = true
        }

        // Hidden whenever the host has a homework id; otherwise it is shown only when a genre
        // exists, that genre is switchable and a listener is set.
        viewBind.llSwitchWritingTypeLayout.root.isVisible = fragmentHost.let {
            if (it != null && it.hasHomeworkId()) {
                false
            } else {
                val genre = correctData.genre ?: return@let false
                genre.switchable() && switchListener != null
            }
        }
        viewBind.llSwitchWritingTypeLayout.root.setSafeClickListener {
            switchListener?.invoke()
        }
    }

    private fun bindAll(correctData: CorrectComposition) {
        bindScore(correctData)
        bindCompositionType(correctData)
        bindScoreDiff(correctData)
        bindDimensionScore(correctData)
        bindDemandScores(correctData)
        bindDemandAudio(correctData)
    }

    private fun bindCompositionType(correctData: CorrectComposition) {
        // Falls back to the default score string when no level rule is present.
        viewBind.tvCompositionType.text = correctData.levelRule?.name(correctData.level)
            ?: this.activity.getString(R.string.metis_thoth_special_type_default_score)
        // Mirrors the value bindScore last stored, so a rating composition keeps the help icon
        // hidden.
        viewBind.ivCompositionTypeHelp.isVisible = showHelpIcon
        viewBind.ivCompositionTypeHelp.setSafeClickListener {
            showLevelRuleDialog(correctData)
        }
    }

    private fun bindScore(correctData: CorrectComposition) {
        // A null writing score becomes -1, and throughout this class a negative value means not
        // yet scored.
        var writingScore = correctData.writingScore ?: -1f
        if (correctData.isShowRating()) {
            showHelpIcon = false
            setScoreViewsVisible(false)
            viewBind.tvRating.isVisible = true
            // An explicit rating wins; otherwise the level rule derives a rating name from the
            // level.
            viewBind.tvRating.text = correctData.rating ?: correctData.levelRule?.ratingName(correctData.level)
        } else {
            showHelpIcon = true
            setScoreViewsVisible(true)
            viewBind.tvRating.isVisible = false

            // A null config, rule or mode falls to the else branch and shows a single score.
            val mode = correctData.config?.writingScoreRule?.mapWritingScoreSetting
            when (mode) {
                WritingScoreMode.SEPARATED -> {
                    // With both parts unscored there is nothing to split, so the single large
                    // layout is used.
                    if (correctData.score < 0 && writingScore < 0) {
                        bindSingleScore(correctData)
                    } else {
                        viewBind.tvScore.textSize = 40f
                        viewBind.tvScore.text = if (correctData.score < 0) {
                            this@CompositionScorePart.activity.getString(R.string.metis_thoth_special_type_default_score)
                        } else {
                            correctData.score.formatFloat()
                        }
                        // Example: score 42 and writing 3 show the formatted 42 large with "+3"
                        // beside it; an unscored part shows the default score string instead.
                        viewBind.tvWritingScore.text = "+" +
                                (if (writingScore < 0) {
                                    this@CompositionScorePart.activity.getString(R.string.metis_thoth_special_type_default_score)
                                } else {
                                    writingScore.formatFloat()
                                })
                        viewBind.tvWritingScore.isVisible = true
                        viewBind.tvWritingScoreLabel.isVisible = false

                        // Layout params are changed in place and survive between renders, so each
                        // layout branch resets the margins that bindSingleScore also sets.
                        val tsParams = (viewBind.tvScore.layoutParams as ConstraintLayout.LayoutParams)
                        tsParams.bottomMargin = DimenUtils.dpToPx(-3, viewBind.tvScore.context)
                        viewBind.tvScore.layoutParams = tsParams

                        val slParams = (viewBind.tvScoreLabel.layoutParams as ConstraintLayout.LayoutParams)
                        slParams.marginStart = DimenUtils.dpToPx(2, viewBind.tvScoreLabel.context)
                        viewBind.tvScoreLabel.layoutParams = slParams
                    }
                }
                WritingScoreMode.INCLUDED,
                WritingScoreMode.INCLUDED_INDEPENDENT -> {
                    if (correctData.score < 0 && writingScore < 0) {
                        bindSingleScore(correctData)
                    } else {
                        viewBind.tvScore.textSize = 40f
                        // Negative parts count as zero. Example: score -1 and writing 3 gives 0 +
                        // 3, shown as the formatted 3, while the label still reports the writing
                        // part separately.
                        viewBind.tvScore.text = (max(correctData.score, 0f) + max(writingScore, 0f)).formatFloat()
                        viewBind.tvWritingScoreLabel.text = "书写" + (if (writingScore < 0) {
                            this@CompositionScorePart.activity.getString(R.string.metis_thoth_special_type_default_score)
                        } else {
                            writingScore.formatFloat()
                        }) + "分"
                        viewBind.tvWritingScore.isVisible = false
                        viewBind.tvWritingScoreLabel.isVisible = true

                        val tsParams = (viewBind.tvScore.layoutParams as ConstraintLayout.LayoutParams)
                        tsParams.bottomMargin = DimenUtils.dpToPx(-3, viewBind.tvScore.context)
                        viewBind.tvScore.layoutParams = tsParams

                        val slParams = (viewBind.tvScoreLabel.layoutParams as ConstraintLayout.LayoutParams)
                        slParams.marginStart = DimenUtils.dpToPx(2, viewBind.tvScoreLabel.context)
                        viewBind.tvScoreLabel.layoutParams = slParams
                    }
                }
                else -> bindSingleScore(correctData)
            }
        }
    }

    private fun bindSingleScore(correctData: CorrectComposition) {
        // Appends a space after the value and uses a 60sp size, with a -7dp bottom margin and a
        // -10dp label margin, unlike the 40sp two-part layouts.
        viewBind.tvScore.text = (if (correctData.score < 0) {
            this@CompositionScorePart.activity.getString(R.string.metis_thoth_special_type_default_score)
        } else {
            correctData.score.formatFloat()
        }) + " "
        viewBind.tvScore.textSize = 60f
        viewBind.tvScore.isVisible = true
        viewBind.tvWritingScore.isVisible = false
        viewBind.tvWritingScoreLabel.isVisible = false

        val tsParams = (viewBind.tvScore.layoutParams as ConstraintLayout.LayoutParams)
        tsParams.bottomMargin = DimenUtils.dpToPx(-7, viewBind.tvScore.context)
        viewBind.tvScore.layoutParams = tsParams

        val slParams = (viewBind.tvScoreLabel.layoutParams as ConstraintLayout.LayoutParams)
        slParams.marginStart = DimenUtils.dpToPx(-10, viewBind.tvScoreLabel.context)
        viewBind.tvScoreLabel.layoutParams = slParams
    }

    private fun bindScoreDiff(correctData: CorrectComposition) {
        if (!correctData.scoreDiffTips.isNullOrEmpty()) {
            viewBind.tvScoreDiff.text = correctData.scoreDiffTips
            viewBind.tvScoreDiff.isVisible = true
        } else {
            viewBind.tvScoreDiff.isVisible = false
        }
    }

    private fun bindDimensionScore(correctData: CorrectComposition) {
        // In simplified mode, elementary unit compositions never show a dimension chart.
        val isElementaryUnitComposition = AppContainer.isSimplifiedMode() &&
                correctData.genre?.type == WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION
        if (correctData.noDiagramScore() || isElementaryUnitComposition) {
            viewBind.spiderView.isGone = true
            viewBind.dimensionGridScoreView.isGone = true
            viewBind.dimensionScoreContainer.isGone = true
        } else {
            // Fetched only after the no-diagram check; a null result and a hidden score both hide
            // all three chart views.
            val dimensionScores: Collection<CustomDimensionScore>? = correctData.dimensionScores()
            // With no dimension scores the chart views are hidden.
            if (dimensionScores == null) {
                viewBind.spiderView.isGone = true
                viewBind.dimensionGridScoreView.isGone = true
                viewBind.dimensionScoreContainer.isGone = true
                return
            }
            if (!correctData.isScoreVisible()) {
                viewBind.spiderView.isGone = true
                viewBind.dimensionGridScoreView.isGone = true
                viewBind.dimensionScoreContainer.isGone = true
                return
            }
            // Grid and spider views are exclusive: exactly one is made visible and the other
            // hidden.
            if (correctData.shouldDisplayDimensionScoreGrid()) {
                viewBind.spiderView.isGone = true
                viewBind.dimensionGridScoreView.isVisible = true
                viewBind.dimensionGridScoreView.setData(correctData)
                viewBind.dimensionScoreContainer.isVisible = true
            } else {
                viewBind.dimensionGridScoreView.isGone = true
                viewBind.spiderView.isVisible = true
                val roundRectangleDrawable = GradientDrawable()
                // Light grey with a 12dp corner radius is set in code as the spider view's rounded
                // background.
                roundRectangleDrawable.setColor(0xfff7f8fa.toInt())
                roundRectangleDrawable.cornerRadius = DimenUtils.dpToPxF(12f, this.activity)
                viewBind.spiderView.background = roundRectangleDrawable
                viewBind.spiderView.setData(dimensionScores.map {
                    // Each value is a ratio of score to maximum. Example: 8 of 10 gives 0.8; a
                    // null name becomes an empty label.
                    SpiderData(it.dimensionName ?: "", it.score * 1f / it.dimensionMaxScore, it.needAttention)
                })
                viewBind.dimensionScoreContainer.isVisible = true
            }
        }
    }

    private fun bindDemandScores(correctData: CorrectComposition) {
        val showDemandCard = correctData.isCorrectResultShowDemandScores()
        viewBind.unitScoreContainer.isVisible = showDemandCard

        viewBind.demandHeader.isVisible = showDemandCard
        // Copies the score area visibility that render set before the bind loop, so this header
        // depends on that order.
        viewBind.scoreHeader.isVisible = viewBind.scoreArea.isVisible

        if (showDemandCard) {
            if (correctData.isFragmentComposition()) {
                // Fragment compositions use fragment demand scores; all others use unit demand
                // scores together with the radar diagram data.
                viewBind.llUnitDemands.showDemandScores(correctData.result?.fragmentDemandScores)
            } else {
                viewBind.llUnitDemands.showUnitCompositionScores(
                    correctData.result?.unitDemandScores,
                    correctData.result?.radarDiagram
                )
            }
        }
    }

    private fun bindDemandAudio(correctData: CorrectComposition) {
        // Picks the audio source the same way bindDemandScores picks its scores, by fragment
        // versus unit composition.
        val audioUrl =
            if (correctData.isFragmentComposition()) {
                correctData.result?.fragmentDemandScoresAudioUrl
            } else {
                correctData.result?.unitDemandScoresAudioUrl
            }

        // The player is set up only when a URL is present, audio is not disabled app-wide and
        // demand scores are shown; otherwise it is hidden.
        if (!audioUrl.isNullOrEmpty() && !AppContainer.isAudioDisabled() && correctData.isCorrectResultShowDemandScores()) {
            viewBind.audioContainer.isVisible = true
            viewBind.audioContainer.setup(audioUrl)
        } else {
            viewBind.audioContainer.isGone = true
        }
    }

    private fun setScoreViewsVisible(state: Boolean) {
        // Includes the help icon, so switching to rating mode hides it at once, without waiting
        // for bindCompositionType.
        arrayOf(
            viewBind.tvScore,
            viewBind.tvWritingScore,
            viewBind.tvScoreLabel,
            viewBind.tvWritingScoreLabel,
            viewBind.divider,
            viewBind.ivCompositionTypeHelp,
        ).forEach { it.isVisible = state }
    }

    /**
     * 展示级别分档标准对话框
     */
    private fun showLevelRuleDialog(correctData: CorrectComposition) {
        // Shows the level rule description, or an empty body when there is no level rule.
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setTitleWithGravity("提示")
            .addTextItem(correctData.levelRule?.desc ?: "")
            .addButton("知道了")
            .show(this@CompositionScorePart.activity)
    }

    /**
     * Builds the set of sections to rebind. A null previous composition yields only ALL, so the
     * first render after construction or after onCorrectDataChanged clears the cache rebinds everything.
     * A changed compositionType adds ALL on top of any finer types, so some binders may run twice
     * in one pass; each binder only sets view state, so repeats are harmless.
     */
    private fun diffChanges(newM: CorrectComposition, oldM: CorrectComposition?): MutableSet<UpdateType> {
        val ans = mutableSetOf<UpdateType>()
        if (oldM == null) {
            ans.add(UpdateType.ALL)
            return ans
        }

        // A changed composition type can alter every section, so it forces a full rebind.
        if (newM.compositionType != oldM.compositionType) {
            ans.add(UpdateType.ALL)
        }
        // Score is rebound when score, writing score or rating changes, and also when only levelRule's
        // evaluateType changes, because that can flip between rating and numeric display without
        // the score value moving.
        if (newM.score != oldM.score || newM.writingScore != oldM.writingScore || newM.rating != oldM.rating) {
            ans.add(UpdateType.SCORE)
        } else if (newM.levelRule?.evaluateType != oldM.levelRule?.evaluateType) {
            ans.add(UpdateType.SCORE)
        }
        if (newM.level != oldM.level) {
            ans.add(UpdateType.LEVEL)
        }
        if (newM.scoreDiffTips != oldM.scoreDiffTips) {
            ans.add(UpdateType.SCORE_DIFF)
        }

        // Compared with collection equality, so a re-created list with equal contents causes no
        // rebind.
        if (newM.dimensionScores() != oldM.dimensionScores()) {
            ans.add(UpdateType.DIMENSION_SCORE)
        }

        // Unit scores are checked first; fragment scores are compared only when unit scores are
        // equal, and either difference marks the same section.
        if (newM.result?.unitDemandScores != oldM.result?.unitDemandScores) {
            ans.add(UpdateType.DEMAND_SCORE)
        } else {
            if (newM.result?.fragmentDemandScores != oldM.result?.fragmentDemandScores) {
                ans.add(UpdateType.DEMAND_SCORE)
            }
        }
        // Either audio URL changing triggers a rebind, because bindDemandAudio picks between them
        // at bind time.
        if (newM.result?.unitDemandScoresAudioUrl != oldM.result?.unitDemandScoresAudioUrl ||
            newM.result?.fragmentDemandScoresAudioUrl != oldM.result?.fragmentDemandScoresAudioUrl
        ) {
            ans.add(UpdateType.DEMAND_AUDIO)
        }

        return ans
    }

    /**
     * Set this before render, since render reads the listener to decide whether the switch button
     * shows.
     */
    fun setSwitchListener(listener: () -> Unit) {
        this.switchListener = listener
    }

    fun hideContent() {
        // Unlike showLoading, this leaves the root's visibility as it is, so the shimmer only
        // shows if the card is already visible.
        viewBind.contentContainer.isGone = true
        ShineAnimator.startShine(viewBind.slideShineView)
    }
}
