/*
 * Binds LiveApplyQuestionViewModel's state flow to a question view and a Lottie overlay. init
 * stores the three views, collects status in lifecycleScope and forwards answers submitted from
 * the view to viewModel.submit. Result-type states go through displayResult. It plays a right or
 * wrong animation only when a published answer with results first appears.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.bramenia.android.metis.util.ui.view.SafeLottieAnimationView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextHolder
import unnamed.ApplyQuestionData
import unnamed.ApplyQuestionHelper

class LiveApplyQuestionModelView : BaseModelView() {

    /**
     * Scoped to fragmentActivity, so this is the same instance that other owners in that activity
     * get from ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveApplyQuestionViewModel::class.java)
    }

    /**
     * These lateinit views are set only in init, which must run before any state is collected or
     * displayResult is called.
     */
    private lateinit var lottieAnimationViewContainer: FrameLayout
    private lateinit var lottieAnimationView: SafeLottieAnimationView
    private lateinit var applyQuestionView: LargeLiveApplyQuestionView

    fun init(
        lottieAnimationViewContainer: FrameLayout,
        lottieAnimationView: SafeLottieAnimationView,
        applyQuestionView: LargeLiveApplyQuestionView
    ) {
        this.lottieAnimationViewContainer = lottieAnimationViewContainer
        this.lottieAnimationView = lottieAnimationView
        this.applyQuestionView = applyQuestionView

        viewModel.status.onEach {
            when (it) {
                is QuestionState -> {
                    applyQuestionView.bindQuestion(it.applyQuestionData)
                }
                is ResultState -> {
                    displayResult(it.applyQuestionData, it.lastApplyQuestionData)
                }
                is NoAnswerState -> {
                    displayResult(it.applyQuestionData, it.lastApplyQuestionData)
                }
                is AnsweredState -> {
                    displayResult(it.applyQuestionData, it.lastApplyQuestionData)
                }
                // SubmittingState and the initial null fall through to else, which leaves the view
                // showing whatever it already shows.
                IdleState -> {
                    applyQuestionView.removeApplyView()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        applyQuestionView.onSubmitData.observe(fragmentActivity) {
            viewModel.submit(it)
        }
    }

    internal fun displayResult(current: ApplyQuestionData, last: ApplyQuestionData?) {
        applyQuestionView.bindResult(current)
        // Without a previous snapshot there is nothing to compare, so only the result is bound and
        // no animation plays.
        if (last == null) return
        val lastHasResult = ApplyQuestionHelper.hasResult(last)
        val lastAnswered = last.clickerPublishAnswer.isNotEmpty()
        val currentHasResult = ApplyQuestionHelper.hasResult(current)
        val currentAnswered = current.clickerPublishAnswer.isNotEmpty()

        // Fires only on the transition into having both a result and a published answer. For
        // example, if last had a result but an empty clickerPublishAnswer, and current has ["A"]
        // plus a result, the animation plays. A second snapshot that is already complete,
        // following a complete one, plays nothing.
        if ((!lastHasResult || !lastAnswered) && currentHasResult && currentAnswered) {
            if (current.isMyAnswerRight()) {
                displayRightAnim()
            } else {
                displayWrongAnim()
            }
        }

    }

    /**
     * Looks up the current user's answers by user id, ignoring order. Mine [B, A] against correct
     * [A, B] counts as right, while a missing entry or a different count counts as wrong.
     */
    private fun ApplyQuestionData.isMyAnswerRight(): Boolean {
        val myAnswers = this.yuid2studentAnswers[AppContextHolder.getUser().id.toLong()] ?: return false
        val correctAnswers = this.clickerPublishAnswer
        if (myAnswers.size != correctAnswers.size) return false
        return myAnswers.containsAll(correctAnswers)
    }

    private fun displayRightAnim() {
        innerDisplayAnim(R.raw.conanlive_apply_question_right)
    }

    private fun displayWrongAnim() {
        innerDisplayAnim(R.raw.conanlive_apply_question_wrong)
    }

    private fun innerDisplayAnim(@RawRes animRes: Int) {
        lottieAnimationViewContainer.visibility = View.VISIBLE
        // The running animation is cancelled before setAnimation, and the new one is played after
        // the listener is added.
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.setAnimation(animRes)
        lottieAnimationView.addAnimatorUpdateListener {
            logger.log("addAnimatorUpdateListener", it.animatedFraction)
            // Hides the overlay once the animation reaches its last frame.
            if (it.animatedFraction >= 1f) {
                lottieAnimationViewContainer.visibility = View.GONE
            }
        }
        lottieAnimationView.playAnimation()
    }

}
