/*
 * Row view with a name, icon, arrow, tag label and a three-state check box from
 * ItemPaticipantBinding. The check state lives in the check icon's view tag: setting selectState
 * swaps the image and stores the tag, and toggleSelectState cycles it and then reports it. Other
 * properties read and write the bound child views directly.
 */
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
     * Inflated with this view as parent on first access, which happens in init.
     */
    private val viewBind: ItemPaticipantBinding by lazy {
        ItemPaticipantBinding.inflate(LayoutInflater.from(context), this)
    }

    var onSelectStateChanged: ((SelectItemState) -> Unit)? = null

    fun setTagVisible(visible: Boolean) {
        viewBind.tag.isVisible = visible
    }

    /**
     * 切换选择框的状态,
     */
    fun toggleSelectState() {
        // The cast relies on init having stored a state in the tag.
        val currentState = viewBind.ivCheck.tag as SelectItemState
        when (currentState) {
            SelectItemState.UnSelect -> {
                selectState = SelectItemState.Select
            }

            SelectItemState.HalfSelect -> {
                // 从半选中切换状态，直接选择
                selectState = SelectItemState.Select
            }

            SelectItemState.Select -> {
                selectState = SelectItemState.UnSelect
            }
        }
        // Reads the new state back from the tag: HalfSelect or UnSelect yields Select, Select
        // yields UnSelect. Setting selectState directly never fires this callback.
        onSelectStateChanged?.invoke(viewBind.ivCheck.tag as SelectItemState)
    }

    var arrowVisible: Boolean
        get() = viewBind.ivArrow.isVisible
        set(visible) {
        viewBind.ivArrow.isVisible = visible
    }

    var iconVisible: Boolean
        get() = viewBind.ivIcon.isVisible
        set(visible) {
        viewBind.ivIcon.isVisible = visible
    }

    var selectState: SelectItemState
        get() = viewBind.ivCheck.tag as SelectItemState
        set(selectState) {
        // Picks the matching check image, then records the state in the tag that the getter and
        // toggleSelectState read.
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
    var selectable: Boolean
        get() = viewBind.ivCheck.isVisible
        set(selectable) {
        viewBind.ivCheck.isVisible = selectable
    }

    fun setSingleLine(singleLine: Boolean) {
        viewBind.tvName.isSingleLine = singleLine
        // Single line caps the name at 1 line, otherwise at 2.
        if (singleLine) {
            viewBind.tvName.maxLines = 1
        } else {
            viewBind.tvName.maxLines = 2
        }
    }

    var color: Int
        get() = viewBind.tvName.currentTextColor
        set(color) {
        viewBind.tvName.setTextColor(color)
    }

    @setparam:DrawableRes
    var icon: Int = 0
        set(icon) {
        // Keeps the resource id because it cannot be read back from the ImageView; it stays 0
        // until set.
        field = icon
        viewBind.ivIcon.setImageResource(icon)
    }

    var name: CharSequence?
        get() = viewBind.tvName.text
        set(text) {
        viewBind.tvName.text = text
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The tag label gets a fixed fill color with 2 px rounded corners.
        viewBind.tag.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF9E3"))
            cornerRadius = 2f
        }
        viewBind.ivCheck.setOnClickListener {
            // Tapping the check box is the user path that toggles the state and notifies.
            toggleSelectState()
        }

        // Initial state; it also seeds the tag so the getter and toggle have a value to cast.
        selectState = SelectItemState.UnSelect
    }
}
