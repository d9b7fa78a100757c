/*
 * Draws a horizontal step bar of the writing stages for one genre. Each stage is a StageTextView,
 * every stage but the first is preceded by a ProcessImageView arrow, and reached steps are shown
 * as selected. setup(style) sets the background and the font size for newly built stages,
 * setup(genreType) rebuilds the views, and setCurrentProcess updates their selected state. Call
 * setup(style) before setup(genreType), and call setCurrentProcess again after each rebuild,
 * because rebuilding does not reapply currentProcess.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatProcessBinding
import com.bramenia.android.metis.util.ui.view.RoundCornerLinearLayout
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.ProcessImageView
import unnamed.StageTextView
import unnamed.TaskType
import unnamed.VoiceIconResources
import unnamed.checkProcessReached
import unnamed.title
import unnamed.typesOf

/**
 *
 * 题目作文过程Layout
 */
internal class CompositionChatProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 作文流程布局样式
     */
    enum class Style {
        /**
         * 步骤条模式，用于卡片内嵌状态
         */
        LIST,
        /**
         * 标题栏模式，嵌入在标题栏模式
         */
        TOP_BAR
    }

    private val viewBinding = MetisThothViewCompositionChatProcessBinding.inflate(LayoutInflater.from(context), this, true)

    // 标签布局容器
    private val containerLayout: RoundCornerLinearLayout
        get() = viewBinding.llStageContainer

    /**
     * The initial LIST value is stored without running the setter, so no background colour is
     * applied until setup(style) assigns one.
     */
    private var style: Style = Style.LIST
        set(value) {
            field = value
            // Only the background colour changes here; existing stage views keep their font size
            // until the next rebuild.
            containerLayout.roundCornerConfig.apply {
                setSolidColor(bgSolidColor)
                refresh()
            }
        }

    private val bgSolidColor
        get() = when (style) {
            Style.LIST -> Color.WHITE
            Style.TOP_BAR -> Color.TRANSPARENT
        }

    private val tvFontSize
        get() = when (style) {
            Style.LIST -> 13f
            Style.TOP_BAR -> 12f
        }

    private var genreType: WritingTypeNew = WritingTypeNew.NARRATIVE

    // 当前进度
    private var currentProcess: TaskType = TaskType.UNKNOWN

    fun setCurrentProcess(currentProcess: TaskType) {
        this.currentProcess = currentProcess
        stageViews.forEach {
            // Each view carries its own process, so its selected state follows checkProcessReached
            // for that step.
            it.isSelected = checkProcessReached(it.process, currentProcess)
        }
        arrowViews.forEach {
            it.isSelected = checkProcessReached(it.process, currentProcess)
        }
    }

    private var stageViews = mutableListOf<StageTextView>()

    private var arrowViews = mutableListOf<ProcessImageView>()


    private fun addSpacer() {
        val v = View(context)
        // Zero width with weight 1 gives every spacer an equal share of the leftover width.
        v.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        containerLayout.addView(v)
    }

    private fun createStepIcon(process: TaskType): ProcessImageView {
        return ProcessImageView(context, process).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            setImageResource(VoiceIconResources.metis_thoth_composition_chat_icon_svg_step)
        }
    }

    private fun createStageView(process: TaskType): StageTextView {
        return StageTextView(context, process).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvFontSize)
            // A colour state list resolves against the view's state, so toggling isSelected can
            // change the text colour.
            setTextColor(ContextCompat.getColorStateList(context, VoiceIconResources.metis_thoth_selector_composition_stage_text_color))
            FontUtils.setFontWeight(this, FontWeight.Medium)
            text = process.title()
        }
    }

    // 重新构建标签
    private fun rebuildStages() {
        // Clears both lists as well, so setCurrentProcess only touches views that are now in the
        // container.
        containerLayout.removeAllViews()
        stageViews.clear()
        arrowViews.clear()

        genreType.typesOf().forEachIndexed { index, it ->
            // 第一个不显示箭头

            if (index != 0) {
                // The arrow gets the process of the stage after it, so its selected state matches
                // that stage's.
                createStepIcon(it).apply {
                    arrowViews.add(this)
                }.also { containerLayout.addView(it) }
            }

            // Example: types A, B, C give spacer A spacer, arrow(B) spacer B spacer, arrow(C)
            // spacer C spacer; an empty list leaves the container empty.
            addSpacer()

            createStageView(it).apply {
                stageViews.add(this)
            }.also {
                containerLayout.addView(it)
            }

            addSpacer()
        }
    }

    fun setup(style: Style) {
        this.style = style
    }

    fun setup(genreType: WritingTypeNew) {
        this.genreType = genreType
        rebuildStages()
    }

}
