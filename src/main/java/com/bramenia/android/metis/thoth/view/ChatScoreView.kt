/*
 * Shows five score items in a row, each an inflated item binding with an icon and a label, and
 * switches items between grey and light icons to mark the chosen score. The public methods take
 * 1-based positions from 1 to 5 and map them to child index position - 1. The children must
 * therefore stay exactly the five added in init, in that order. A click only reports its position
 * through setOnSelectListener, so the caller must call setSelected to change the icons.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatScoreSelectableItemBinding
import unnamed.VoiceIconResources

/**
 *
 *
 * 5个等级评分视图，支持选中效果
 *
 */
internal class ChatScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val greyIconIds = listOf(
        VoiceIconResources.metis_thoth_icon_score_grey_1,
        VoiceIconResources.metis_thoth_icon_score_grey_2,
        VoiceIconResources.metis_thoth_icon_score_grey_3,
        VoiceIconResources.metis_thoth_icon_score_grey_4,
        VoiceIconResources.metis_thoth_icon_score_grey_5
    )

    private val lightIconIds = listOf(
        VoiceIconResources.metis_thoth_icon_score_light_1,
        VoiceIconResources.metis_thoth_icon_score_light_2,
        VoiceIconResources.metis_thoth_icon_score_light_3,
        VoiceIconResources.metis_thoth_icon_score_light_4,
        VoiceIconResources.metis_thoth_icon_score_light_5
    )

    private val scoreLabels = listOf("很不满", "不满", "还可以", "满意", "很满意")

    /**
     * Despite its name, this holds the last 1-based position passed to setSelected; -1 means none,
     * and showGreyIcon's range check rejects it.
     */
    private var selectedIndex: Int = -1 // -1 表示未选中任何项

    init {
        orientation = LinearLayout.HORIZONTAL
        repeat(5) { index ->
            MetisThothViewChatScoreSelectableItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
                ivScore.setImageResource(greyIconIds[index]) // 默认显示灰色图标
                tvContent.text = scoreLabels[index]
                addView(this.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)) // 添加到布局中
            }
        }
    }

    /**
     * 显示亮色icon状态
     */
    fun showLightIcon(position: Int) {
        // Positions outside 1..5 are ignored, including the initial -1.
        if (position < 1 || position >= 6) return
        val safeIndex = position - 1
        MetisThothViewChatScoreSelectableItemBinding.bind(getChildAt(safeIndex)).apply {
            ivScore.setImageResource(lightIconIds[safeIndex])
        }
    }

    /**
     * 显示灰色icon状态
     */
    fun showGreyIcon(position: Int) {
        if (position < 1 || position >= 6) return
        val safeIndex = position - 1
        MetisThothViewChatScoreSelectableItemBinding.bind(getChildAt(safeIndex)).apply {
            ivScore.setImageResource(greyIconIds[safeIndex])
        }
    }

    fun setOnSelectListener(onSelect: ((Int) -> Unit)) {
        repeat(5) { index ->
            MetisThothViewChatScoreSelectableItemBinding.bind(getChildAt(index)).apply {
                root.setOnClickListener {
                    // Reports the 1-based position, so the third child gives 3.
                    onSelect(index + 1)
                }
            }
        }
    }

    fun setSelected(position: Int) {
        if (selectedIndex == position) {
            return
        }
        // Example: with 3 selected, setSelected(5) greys item 3 and lights item 5, while calling
        // setSelected(5) again returns early.
        showGreyIcon(selectedIndex)
        showLightIcon(position)
        selectedIndex = position
    }
}
