/*
 * Bottom sheet that edits one number. It reads the correction from its arguments and hides the
 * layout's dimension editors, spiderViewContainer, unit demand and writing-type parts. The arrow
 * buttons step the total score, and confirm sends it to the activity's review view model. The
 * request runs in a flow tied to the dialog's lifecycle, with the loading dialog shown around it,
 * and the sheet closes only once the update has returned.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogEditCompositionResultBinding
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Lets the teacher change a student's total score on the review page. The other scores of the
 * correction (unit demands, writing score, custom dimensions, display type) are sent back as they
 * are; the review view model saves them and reloads the shown correction.
 */
class CompositionResultEditDialog : BottomDialogFragment() {

    /**
     * Scoped to the activity, so the save reaches the same view model instance that backs the
     * review page behind the sheet.
     */
    private val viewModel: TeacherCompositionCorrectionReviewViewModel by activityViewModels()

    private val viewBind by lazy { MetisThothDialogEditCompositionResultBinding.inflate(layoutInflater) }

    /**
     * Required: a missing argument throws IllegalArgumentException the first time it is read,
     * which is in createContentView.
     */
    private val correct: CorrectComposition by lazy {
        requireArguments().getParcelable<CorrectComposition>("correct")
            ?: throw IllegalArgumentException("correct is null")
    }

    /**
     * A missing studentId becomes an empty string rather than null.
     */
    private val studentId: String by lazy { requireArguments().getString("studentId").orEmpty() }

    private var score = 0f

    override fun shouldShowTitle(): Boolean = false

    override fun createContentView(): View {
        // A negative stored score starts at 0. The value is not rounded, so 37.5 steps to 36.5 or
        // 38.5.
        score = correct.score.coerceAtLeast(0f)
        viewBind.tvTitle.text = "修改得分"
        viewBind.totalTitle.text = "总分"
        // Only the total score is edited here.
        listOf(
            viewBind.editDimensionScoreView1, viewBind.editDimensionScoreView2,
            viewBind.editDimensionScoreView3, viewBind.editDimensionScoreView4,
            viewBind.editDimensionScoreView5, viewBind.editDimensionScoreView6,
            viewBind.editDimensionScoreViewS1, viewBind.editDimensionScoreViewS2,
        ).forEach { it.root.isVisible = false }
        viewBind.spiderViewContainer.isVisible = false
        viewBind.llUnitDemands.isVisible = false
        viewBind.llSwitchWritingType.isVisible = false
        showScore()
        // One point a step, kept between 0 and the correction's maximum score.
        viewBind.ivScoreDecrease.setOnClickListener {
            // Example: 0.5 minus one is -0.5, kept at 0.
            score = (score - 1).coerceAtLeast(0f)
            showScore()
        }
        viewBind.ivScoreIncrease.setOnClickListener {
            // Example with a maximum of 40: 39.5 plus one is 40.5, kept at 40.
            score = (score + 1).coerceAtMost(correct.maxScore)
            showScore()
        }
        viewBind.btnCancel.setOnClickListener { dismissAnimated() }
        viewBind.btnConfirm.setOnClickListener { save() }
        return viewBind.root
    }

    private fun showScore() {
        viewBind.tvScore.text = score.formatFloat()
        viewBind.totalScore.text = score.formatFloat()
    }

    private fun save() {
        // With no result, the unit demand and custom dimension scores go as null.
        val result = correct.result
        // Unit is emitted only after the update returns, so onEach closes the sheet only on
        // success. A thrown error skips onEach and goes to catchError, and onCompletion hides the
        // loading dialog either way.
        flow {
            // A custom dimension score without its dimension is dropped; each kept one is sent
            // with its dimension's index and its current score.
            viewModel.updateCompositionDemand(
                studentId = studentId,
                score = score,
                unitDemandScores = result?.unitDemandScores,
                writingScore = correct.writingScore,
                customDimensionScores = result?.customDimensionScores?.mapNotNull { dimensionScore ->
                    dimensionScore.customDimension?.let { CustomDimensionScores(it.index, dimensionScore.score) }
                },
                displayType = correct.config?.correctResultDisplayType,
            )
            emit(Unit)
        }.onStart {
            // Skipped when the fragment is no longer attached to an activity.
            activity?.showLoadingDialog()
        }.onCompletion {
            activity?.dismissLoadingDialog()
        }.onEach {
            dismissAnimated()
        }.catchError()
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The values travel in the arguments Bundle, from which the lazy fields read them.
         */
        fun show(fragmentManager: FragmentManager, correct: CorrectComposition, homeworkId: String, studentId: String) {
            CompositionResultEditDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("correct", correct)
                    putString("homeworkId", homeworkId)
                    putString("studentId", studentId)
                }
            }.show(fragmentManager, "CompositionResultEditDialog")
        }
    }
}
