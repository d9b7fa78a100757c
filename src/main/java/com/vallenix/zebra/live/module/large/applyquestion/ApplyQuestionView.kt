/*
 * A view that shows one clicker question in two modes: bindQuestion builds selectable options and
 * a submit button, and bindResult rebuilds the same area as read-only per-option results. Both
 * modes build their option rows through buildOptionViews, which stores each option's label in the
 * view's tag. In question mode, option clicks update selectedChoiceItemList and the button state.
 * A submit click publishes the selected tags through onSubmitData.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.GravityInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.vallenix.zebra.live.databinding.ConanliveViewApplyQuestionBinding
import com.vallenix.zebra.live.engine.conan.widget.ClickerType
import kotlin.jvm.JvmOverloads
import unnamed.AppContextHolder
import unnamed.ApplyQuestionData
import unnamed.DimenUtils

/**
 * 申报答题结果展示视图
 * 直接复用为答题区域
 */
class ApplyQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    private val binding = ConanliveViewApplyQuestionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the option views in the order they were selected, so a submission lists answers in
     * that order.
     */
    private val selectedChoiceItemList = arrayListOf<View>()

    private val mOnSubmitData = MutableLiveData<List<String>>()

    val onSubmitData: MutableLiveData<List<String>>
        get() = mOnSubmitData

    init {
        ClickListenerHook.setClickListener(binding.btnSubmit, View.OnClickListener {
            // The button is also disabled when nothing is selected, so this check is a second
            // guard against an empty submission.
            if (selectedChoiceItemList.isNotEmpty()) {
                mOnSubmitData.setValue(selectedChoiceItemList.map { it.tag as String })
            }
        })
    }

    /**
     * Appends rows to selectOptions without clearing it, so callers must remove old children first
     * or rely on it being empty.
     */
    private fun buildOptionViews(optionNames: List<String>, gridCount: Int, @GravityInt optionGravity: Int)
            : List<OptionItemView> {
        // The cast requires selectOptions to sit inside a FrameLayout; any other parent type
        // throws ClassCastException here.
        val params = binding.selectOptions.layoutParams as FrameLayout.LayoutParams
        params.gravity = optionGravity
        binding.selectOptions.layoutParams = params

        val itemList = arrayListOf<OptionItemView>()

        // Example: five options with gridCount 2 are chunked into [A,B], [C,D], [E]. The last
        // row's single item has weight 1 out of a weightSum of 2, so it takes half the width and
        // stays left.
        if (gridCount > 1) {
            // 分多列显示，每行gridCount个选项
            optionNames.chunked(gridCount).forEachIndexed { index, list ->
                val rowLayout = LinearLayout(context)
                rowLayout.orientation = LinearLayout.HORIZONTAL
                rowLayout.gravity = Gravity.START
                rowLayout.weightSum = gridCount.toFloat()
                binding.selectOptions.addView(
                    rowLayout, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                list.forEachIndexed { colIndex, answer ->
                    val optionItem = OptionItemView(this@ApplyQuestionView.context)
                    rowLayout.addView(
                        optionItem, LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    )
                    optionItem.tag = answer
                    itemList.add(optionItem)
                }
            }
        } else {
            // 一列显示，一行一选项
            optionNames.forEach { answer ->
                val optionItem = OptionItemView(context)
                binding.selectOptions.addView(
                    optionItem, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                optionItem.tag = answer
                itemList.add(optionItem)
            }
        }
        return itemList
    }

    /**
     * 绑定做题界面
     *
     * @param applyQuestionData 问题
     */
    fun bindQuestion(applyQuestionData: ApplyQuestionData): Unit = applyQuestionData.run {
        // Any existing options mean a question or result is already bound, so the call does
        // nothing. This also blocks switching back from a result to a question on this view.
        if (binding.selectOptions.childCount > 0) {
            return@run
        }

        // Throws if clickerType is null. range picks how many leading labels of type.OPTIONS are
        // used, for example the first 3.
        val type = clickerType!!
        // 真实选项范围
        val realRange = type.OPTIONS.take(range)
        setPadding(DimenUtils.dpToPx(20, context), 0, DimenUtils.dpToPx(20, context), 0)

        setTitleByType(type)

        // 显示提交按钮，更新按钮状态
        binding.btnSubmit.visibility = VISIBLE
        refreshSubmitStatus()

        // Fewer than four options are shown in one column, and four or more in two columns.
        val optionItemList = buildOptionViews(
            realRange, if (realRange.size < 4) 1 else 2, Gravity.CENTER_VERTICAL
        )

        optionItemList.forEach { optionView ->
            optionView.bindOption(optionView.tag as String, OptionItemView.Size.Large)
            ClickListenerHook.setClickListener(optionView, View.OnClickListener { v ->
                if (v.isSelected) {
                    v.isSelected = false
                } else {
                    v.isSelected = true
                }
                // Every type except MULTIPLE_SELECT is handled as single choice.
                updateSelection(v, type != ClickerType.MULTIPLE_SELECT)
            })
        }
    }

    /**
     * 绑定答题结果
     *
     * @param applyQuestionData 结果数据
     */
    fun bindResult(applyQuestionData: ApplyQuestionData): Unit = applyQuestionData.run {
        // This is the current user's own answers, or null if the user did not answer. The map size
        // is used as the total number of students.
        val list = yuid2studentAnswers[AppContextHolder.getUser().id.toLong()]
        val studentCount = yuid2studentAnswers.size

        val type = clickerType!!
        // 真实选项范围
        val realRange = type.OPTIONS.take(range)

        setPadding(0, 0, 0, 0)
        setTitleByType(type)

        // Clears the question options here, unlike bindQuestion, so a result can replace a
        // question or an earlier result.
        binding.selectOptions.removeAllViews()
        binding.btnSubmit.visibility = GONE

        val optionItemList = buildOptionViews(
            realRange, 1, Gravity.TOP
        )

        optionItemList.forEach { optionView ->
            val optionStr = optionView.tag as String

            optionView.bindResult(
                optionStr,
                answerCount[optionStr] ?: 0,
                studentCount,
                list?.contains(optionStr) ?: false,
                if (clickerPublishAnswer.isNotEmpty()) {
                    clickerPublishAnswer.contains(optionStr)
                } else {
                    null
                }
            )
        }
    }

    /**
     * The view's selected state is already toggled before this call. In single mode, clicking the
     * only selected option clears it, which leaves nothing selected.
     */
    private fun updateSelection(view: View, single: Boolean) {
        if (single) {
            selectedChoiceItemList.forEach { it.isSelected = false }
            selectedChoiceItemList.clear()
        }
        if (view.isSelected) {
            selectedChoiceItemList.add(view)
        } else {
            selectedChoiceItemList.remove(view)
        }
        refreshSubmitStatus()
    }

    private fun refreshSubmitStatus() {
        binding.btnSubmit.isEnabled = selectedChoiceItemList.isNotEmpty()
        binding.btnSubmit.alpha = if (binding.btnSubmit.isEnabled) 1.0f else 0.5f
    }

    /**
     * Clicker types not listed here get an empty title.
     */
    private fun setTitleByType(clickerType: ClickerType) {
        binding.optionTitle.text = when (clickerType) {
            ClickerType.TRUE_OR_FALSE_SELECT -> "判断题"
            ClickerType.SINGLE_SELECT -> "单选题"
            ClickerType.MULTIPLE_SELECT -> "多选题"
            else -> ""
        }
    }
}
