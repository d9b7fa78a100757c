package com.bramenia.android.metis.participant.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bramenia.android.metis.participant.databinding.ItemPaticipantBinding
import unnamed.IconIds

class SelectItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflates the layout into this view, attaching it, on first access.
     */
    private val viewBind: ItemPaticipantBinding by lazy {
        ItemPaticipantBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        viewBind.tag.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF9E3"))
            cornerRadius = 2f
        }
        viewBind.ivCheck.setOnClickListener {
            toggleSelectState()
        }

        // Setting a state here guarantees ivCheck.tag is never null when `toggleSelectState` casts
        // it.
        setSelectState(SelectItemState.UnSelect)
    }

    var onSelectStateChanged: ((SelectItemState) -> Unit)? = null

    fun setTagVisible(visible: Boolean) {
        viewBind.tag.isVisible = visible
    }

    /**
     * 切换选择框的状态,
     */
    fun toggleSelectState() {
        val currentState = viewBind.ivCheck.tag as SelectItemState
        when (currentState) {
            SelectItemState.UnSelect -> {
                setSelectState(SelectItemState.Select)
            }

            SelectItemState.HalfSelect -> {
                // 从半选中切换状态，直接选择
                setSelectState(SelectItemState.Select)
            }

            SelectItemState.Select -> {
                setSelectState(SelectItemState.UnSelect)
            }
        }
        // Reports the state just stored in the tag, which is the new state.
        onSelectStateChanged?.invoke(viewBind.ivCheck.tag as SelectItemState)
    }

    fun setArrowVisible(visible: Boolean) {
        viewBind.ivArrow.isVisible = visible
    }

    fun setIconVisible(visible: Boolean) {
        viewBind.ivIcon.isVisible = visible
    }

    /**
     * Stores the state in ivCheck.tag, and that tag is the single source of truth for toggling.
     * Does not notify `onSelectStateChanged`.
     */
    fun setSelectState(selectState: SelectItemState) {
        when (selectState) {
            SelectItemState.UnSelect -> {
                viewBind.ivCheck.setImageResource(IconIds.icon_round_unselect)
            }

            SelectItemState.HalfSelect -> {
                viewBind.ivCheck.setImageResource(IconIds.icon_round_half_select)
            }

            SelectItemState.Select -> {
                viewBind.ivCheck.setImageResource(IconIds.icon_round_select)
            }
        }
        viewBind.ivCheck.tag = selectState
    }

    /**
     * 是否显示选择框
     */
    fun setSelectable(selectable: Boolean) {
        viewBind.ivCheck.isVisible = selectable
    }

    fun setSingleLine(singleLine: Boolean) {
        viewBind.tvName.isSingleLine = singleLine
        // Single line allows 1 line; otherwise the name may wrap to at most 2 lines.
        if (singleLine) {
            viewBind.tvName.maxLines = 1
        } else {
            viewBind.tvName.maxLines = 2
        }
    }

    fun setColor(color: Int) {
        viewBind.tvName.setTextColor(color)
    }

    fun setIcon(@DrawableRes icon: Int) {
        viewBind.ivIcon.setImageResource(icon)
    }

    fun setName(text: CharSequence?) {
        viewBind.tvName.text = text
    }

}
