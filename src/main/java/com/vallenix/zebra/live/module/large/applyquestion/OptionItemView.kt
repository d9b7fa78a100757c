/*
 * A reusable row for one option: bindOption draws the answering state and bindResult draws the
 * result state on top of it. Every bind sets the visibility of each result view, so a view reused
 * for another option never keeps an old rate, progress bar or answer tag.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vallenix.zebra.live.databinding.ConanliveViewApplyQuestionOptionBinding

/**
 * One clicker option (conanlive_view_apply_question_option): its name while answering; after
 * answering, the share of students who chose it, whether it is mine and whether it is the answer.
 */
class OptionItemView(context: Context) : FrameLayout(context) {

    /**
     * Text size in sp; bindResult always uses Small.
     */
    enum class Size(val textSizeSp: Float) { Small(14f), Large(18f) }

    private val binding = ConanliveViewApplyQuestionOptionBinding.inflate(LayoutInflater.from(context), this)

    fun bindOption(name: String, size: Size) {
        binding.optionTvName.text = name
        binding.optionTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSizeSp)
        binding.resultRate.visibility = View.GONE
        binding.resultRateProgress.visibility = View.GONE
        binding.resultRealAnswerTag.visibility = View.GONE
    }

    /** [isAnswer] is null when the teacher published no answer. */
    fun bindResult(name: String, answerCount: Int, studentCount: Int, isMine: Boolean, isAnswer: Boolean?) {
        bindOption(name, Size.Small)
        // Integer division truncates, so 1 of 3 students gives 33; with no students the share is 0
        // and there is no division by zero.
        val percent = if (studentCount > 0) answerCount * 100 / studentCount else 0
        binding.resultRate.text = "$percent%"
        binding.resultRate.visibility = View.VISIBLE
        binding.resultRateProgress.progress = percent
        binding.resultRateProgress.isChecked = isMine
        binding.resultRateProgress.visibility = View.VISIBLE
        binding.optionIvName.isChecked = isMine
        binding.resultRealAnswerTag.visibility = if (isAnswer == true) View.VISIBLE else View.GONE
        // Setting the FrameLayout selected also passes the state down to its children.
        isSelected = isMine
    }
}
