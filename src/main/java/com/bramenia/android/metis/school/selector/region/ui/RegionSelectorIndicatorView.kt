/*
 * Shows one step of a region picker: an up line, a center dot, a down line, a label and an
 * optional arrow, all inflated from a view binding. Styled attributes give the starting label,
 * arrow, mode and state. setIndicatorMode hides a line at either end of the chain, while
 * setSelectorState swaps the line and dot drawables and the label color. Every drawable comes from
 * createShapes, which must run before any state is applied.
 */
package com.bramenia.android.metis.school.selector.region.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bramenia.android.metis.school.selector.databinding.ViewSelectorCursorBinding
import unnamed.SelectorStyleable
import unnamed.dpToPx
import unnamed.getColorPrimary
import unnamed.ActivityUtils

class RegionSelectorIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The SELECTING label color stays this theme value even after setColorPrimary.
     */
    private val primaryColor = context.getColorPrimary()
    private val unselectedColor = Color.parseColor("#1A000000")
    /**
     * This is declared before init, so it is already inflated when init uses it.
     */
    private val binding = ViewSelectorCursorBinding
        .inflate(LayoutInflater.from(context), this)
    private var arrowDrawable: Drawable? = null

    /**
     * These are lateinit shapes built by createShapes and shared across states.
     */
    private lateinit var centerFillShape: GradientDrawable
    private lateinit var selectingShape: GradientDrawable
    private lateinit var unSelectShape: GradientDrawable

    private lateinit var selectedLineShape: GradientDrawable
    private lateinit var unSelectLineShape: GradientDrawable

    init {
        // This runs first so the shapes exist before any initial state from attributes is applied.
        createShapes(primaryColor)
        val array = context.obtainStyledAttributes(attrs, SelectorStyleable.RegionSelectorIndicatorView)
        val content = array.getString(SelectorStyleable.RegionSelectorIndicatorView_selector_content)
        arrowDrawable = ActivityUtils.getDrawableCompat(
            array, context,
            SelectorStyleable.RegionSelectorIndicatorView_selector_arrow
        )
        // The value is -1 when the attribute is absent, and the range checks below skip it.
        val initMode = array.getInt(SelectorStyleable.RegionSelectorIndicatorView_selector_mode, -1)
        val initState = array.getInt(SelectorStyleable.RegionSelectorIndicatorView_selector_state, -1)
        // The array is recycled once every value is read and is not touched afterwards.
        array.recycle()

        binding.content.text = content
        binding.arrow.setImageDrawable(arrowDrawable)

        // Attribute ints index enum order, so selector_mode 2 selects LAST; out-of-range values
        // keep the layout's own visibility.
        if (initMode >= 0 && initMode < RegionCursorMode.values().size) {
            setIndicatorMode(RegionCursorMode.values()[initMode])
        }

        // Without a valid state, both lines keep the unselected shape from createShapes and the
        // dot keeps the layout's drawable.
        if (initState >= 0 && initState < SelectorState.values().size) {
            setSelectorState(SelectorState.values()[initState])
        }
    }

    @SuppressLint("RestrictedApi")
    private fun createShapes(@ColorInt colorPrimary: Int) {
        centerFillShape = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            color = ColorStateList.valueOf(colorPrimary)
        }
        // This ring marks the step being chosen, outlined in the given color with a clear center.
        selectingShape = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            setStroke(1.dpToPx(context), colorPrimary)
        }
        unSelectShape = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            setStroke(1.dpToPx(context), unselectedColor)
        }

        selectedLineShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(colorPrimary)
        }
        unSelectLineShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = ColorStateList.valueOf(unselectedColor)
        }
        // Both lines reset to unselected on every call, including from setColorPrimary; the dot
        // and label are left unchanged.
        binding.up.setImageDrawable(unSelectLineShape)
        binding.down.setImageDrawable(unSelectLineShape)
    }

    /**
     * The image is replaced only when resId is given, but the visibility is always applied.
     */
    fun setArrowVisibility(visibility: Int, @DrawableRes resId: Int? = null) {
        resId?.run {
            binding.arrow.setImageResource(this)
        }
        binding.arrow.visibility = visibility
    }

    fun setContent(content: CharSequence) {
        binding.content.text = content
    }

    fun setIndicatorMode(mode: RegionCursorMode) {
        when (mode) {
            RegionCursorMode.START -> {
                binding.up.visibility = View.GONE
                binding.down.visibility = View.VISIBLE
            }
            RegionCursorMode.MIDDLE -> {
                binding.up.visibility = View.VISIBLE
                binding.down.visibility = View.VISIBLE
            }
            RegionCursorMode.LAST -> {
                binding.up.visibility = View.VISIBLE
                binding.down.visibility = View.GONE
            }
        }
    }

    /**
     * SELECTED colors both lines and fills the dot, while SELECTING colors only the upper line,
     * draws a ring and tints the label with primaryColor.
     */
    fun setSelectorState(state: SelectorState) {
        when (state) {
            SelectorState.SELECTED -> {
                binding.up.setImageDrawable(selectedLineShape)
                binding.center.setImageDrawable(centerFillShape)

                binding.down.setImageDrawable(selectedLineShape)
                binding.content.setTextColor(Color.BLACK)
            }
            SelectorState.SELECTING -> {
                binding.up.setImageDrawable(selectedLineShape)
                binding.center.setImageDrawable(selectingShape)

                binding.down.setImageDrawable(unSelectLineShape)
                binding.content.setTextColor(primaryColor)
            }
            SelectorState.UNSELECT -> {
                binding.up.setImageDrawable(unSelectLineShape)
                binding.center.setImageDrawable(unSelectShape)

                binding.down.setImageDrawable(unSelectLineShape)
                binding.content.setTextColor(unselectedColor)
            }
        }
    }

    /**
     * Only the lines are reset here, so call setSelectorState again to show the new color on the
     * dot.
     */
    fun setColorPrimary(@ColorInt colorInt: Int) {
        createShapes(colorInt)
    }
}
