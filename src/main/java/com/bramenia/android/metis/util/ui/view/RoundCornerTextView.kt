/*
 * Builds this text view's background, text colors and left icon from layout attributes. The
 * initializer reads each attribute into the nullable color and dimension fields below and then
 * calls applyStyle. applyStyle turns the fields into a GradientDrawable, or into a state list of
 * them when any pressed, selected or disabled fill or stroke color is set. It also builds a
 * ColorStateList for the text and sizes the icon. The fields are public and mutable, so after
 * changing them a caller must call applyStyle again, as setGradientColors does, before the view
 * updates.
 */
package com.bramenia.android.metis.util.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import unnamed.ColorStateBuilder
import unnamed.DisplayUtils
import unnamed.StateListDrawableBuilder
import unnamed.StyleableAttrs
import unnamed.TypedArrayHelper

/**
 * 圆角文本
 *
 */
@SuppressLint("CustomViewStyleable")
open class RoundCornerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : CheckableTextView(context, attrs, defStyle) {

    /**
     * Stroke width in pixels. It is 1 unless the layout sets it, and createBackground uses it for
     * the stroke in every state.
     */
    var mStrokeWidth: Int = 1
    /**
     * Uniform corner radius in pixels. When it is above 0 it replaces the four per-corner radii
     * below.
     */
    var mRadius: Float = 0f
    var mRadiusTopLeft: Float = 0f
    var mRadiusTopRight: Float = 0f
    var mRadiusBottomLeft: Float = 0f
    var mRadiusBottomRight: Float = 0f

    /**
     * Null means the attribute was absent. When set, it takes the first place in the fill list
     * ahead of mSolidGradientStartColor, so a center or end color still turns it into a gradient.
     */
    @ColorInt
    var mSolidColor: Int? = null

    @ColorInt
    var mSolidGradientStartColor: Int? = null

    @ColorInt
    var mSolidGradientCenterColor: Int? = null

    @ColorInt
    var mSolidGradientEndColor: Int? = null

    @ColorInt
    var mSolidPressedColor: Int? = null

    @ColorInt
    var mSolidSelectedColor: Int? = null

    /**
     * Like the default fill, this outranks the disable gradient start color, and setting any
     * disable color makes hasStateColors true.
     */
    @ColorInt
    var mSolidDisableColor: Int? = null

    @ColorInt
    var mSolidDisableGradientStartColor: Int? = null

    @ColorInt
    var mSolidDisableGradientCenterColor: Int? = null

    @ColorInt
    var mSolidDisableGradientEndColor: Int? = null

    @ColorInt
    var mStrokeColor: Int? = null

    @ColorInt
    var mStrokePressedColor: Int? = null

    @ColorInt
    var mStrokeSelectedColor: Int? = null

    @ColorInt
    var mStrokeDisableColor: Int? = null

    /**
     * If any of the three text state colors is set, applyStyle replaces the text colors with a
     * state list built on the current enabled color.
     */
    @ColorInt
    var mTextPressedColor: Int? = null

    @ColorInt
    var mTextSelectedColor: Int? = null

    @ColorInt
    var mTextDisableColor: Int? = null

    /**
     * Drawn at the left of the text. Size and padding are read from attributes only when an icon
     * exists, so both stay 0 otherwise.
     */
    var mIcon: Drawable? = null
    var mIconSize: Int = 0
    var mIconPadding: Int = 0

    init {
        // Passing 0 for defStyleAttr and defStyleRes means the constructor's defStyle does not
        // supply these attributes, so only the layout's own attributes and style are read.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundCornerTextView, 0, 0)
        typedArray.run {
            mRadius = getDimension(StyleableAttrs.RoundCornerTextView_view_radius, 0f)
            mRadiusTopLeft = getDimension(StyleableAttrs.RoundCornerTextView_view_radius_top_left, 0f)
            mRadiusTopRight = getDimension(StyleableAttrs.RoundCornerTextView_view_radius_top_right, 0f)
            mRadiusBottomLeft = getDimension(StyleableAttrs.RoundCornerTextView_view_radius_bottom_left, 0f)
            mRadiusBottomRight = getDimension(StyleableAttrs.RoundCornerTextView_view_radius_bottom_right, 0f)
            mSolidColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_color)
            mSolidGradientStartColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_gradient_start_color)
            mSolidGradientCenterColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_gradient_center_color)
            mSolidGradientEndColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_gradient_end_color)
            mSolidPressedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_pressed_color)
            mSolidSelectedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_selected_color)
            mSolidDisableColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_disable_color)
            mSolidDisableGradientStartColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_disable_gradient_start_color)
            mSolidDisableGradientCenterColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_disable_gradient_center_color)
            mSolidDisableGradientEndColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_solid_disable_gradient_end_color)
            mStrokeColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_stroke_color)
            mStrokePressedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_stroke_pressed_color)
            mStrokeSelectedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_stroke_selected_color)
            mStrokeDisableColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_stroke_disable_color)
            // Falls back to the current mStrokeWidth of 1 px.
            mStrokeWidth = getDimensionPixelSize(StyleableAttrs.RoundCornerTextView_view_stroke_width, mStrokeWidth)
            mTextPressedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_text_pressed_color)
            mTextSelectedColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_text_selected_color)
            mTextDisableColor = getColorOrNull(this, StyleableAttrs.RoundCornerTextView_view_text_disable_color)
            mIcon = TypedArrayHelper.getDrawable(this, context, StyleableAttrs.RoundCornerTextView_view_icon)
            if (null != mIcon) {
                // Defaults of 16 dp for the size and 6 dp for the padding, converted to pixels.
                mIconSize = getDimensionPixelSize(StyleableAttrs.RoundCornerTextView_view_icon_size, DisplayUtils.dpToPx(context, 16))
                mIconPadding = getDimensionPixelSize(StyleableAttrs.RoundCornerTextView_view_icon_padding, DisplayUtils.dpToPx(context, 6))
            }
        }
        // Recycled only after every read; applyStyle runs last so that it sees every field already
        // set.
        typedArray.recycle()

        applyStyle()
    }

    fun applyStyle() {
        // mSolidColor wins over the gradient start color, and nulls are dropped. Example: solid
        // unset, start A and end B give [A, B], a two-color gradient, while start A alone gives
        // [A], a flat fill.
        val solidColors = listOfNotNull(mSolidColor ?: mSolidGradientStartColor, mSolidGradientCenterColor, mSolidGradientEndColor)
        val disabledSolidColors = listOfNotNull(mSolidDisableColor ?: mSolidDisableGradientStartColor, mSolidDisableGradientCenterColor, mSolidDisableGradientEndColor)

        val background = when {
            // Pressed and selected fills use single colors only. Each state drawable comes from
            // createBackground, which yields null when that state has neither a fill nor a stroke.
            hasStateColors() -> {
                val stateListDrawableBuilder = StateListDrawableBuilder()
                stateListDrawableBuilder.setPressedDrawable(createBackground(listOfNotNull(mSolidPressedColor), mStrokePressedColor))
                stateListDrawableBuilder.setSelectedDrawable(createBackground(listOfNotNull(mSolidSelectedColor), mStrokeSelectedColor))
                stateListDrawableBuilder.setDisabledDrawable(createBackground(disabledSolidColors, mStrokeDisableColor))
                stateListDrawableBuilder.setDefaultDrawable(createBackground(solidColors, mStrokeColor))
                stateListDrawableBuilder.createStateListDrawable()
            }
            else -> {
                // With no fill attributes, an existing plain-color background is kept as the fill
                // so that radius and stroke can be added to it. Any other background type gives no
                // fill.
                val fillColors = solidColors.takeIf { it.isNotEmpty() }
                        ?: listOfNotNull((this.background as? ColorDrawable)?.color)
                createBackground(fillColors, mStrokeColor)
            }
        }
        // A null result leaves the current background untouched. Example: no fill, no stroke and a
        // background that is not a ColorDrawable.
        background?.let {
            this.background = it
        }

        // 设置文本颜色
        if (hasTextStateColors()) {
            val textColor = ColorStateBuilder().let {
                // The default text color is taken for the enabled state, with 0 when nothing
                // matches.
                it.defaultColor = this.textColors.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
                it.pressedColor = mTextPressedColor
                it.selectedColor = mTextSelectedColor
                it.disabledColor = mTextDisableColor
                it.buildColorStateList(context)
            }
            setTextColor(textColor)
        }

        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first; the
        // icon is a square of mIconSize.
        mIcon?.let { icon ->
            icon.setBounds(0, 0, mIconSize, mIconSize)
            compoundDrawablePadding = mIconPadding
            setCompoundDrawables(icon, null, null, null)
        }
    }

    /**
     * Ignores null. It clears mSolidColor so that the array becomes the fill: indexes 0 to 2 map
     * to start, center and end, missing ones become null and extra ones are ignored. Example: [A,
     * B] sets start A, center B and end null, giving an A-to-B gradient.
     */
    fun setGradientColors(@ColorInt colors: IntArray?) {
        if (null == colors) {
            return
        }
        mSolidColor = null
        mSolidGradientStartColor = colors.getOrNull(0)
        mSolidGradientCenterColor = colors.getOrNull(1)
        mSolidGradientEndColor = colors.getOrNull(2)

        applyStyle()
    }

    /**
     * hasValue separates an absent attribute from an explicit 0 color, so only an absent attribute
     * becomes null.
     */
    fun getColorOrNull(typedArray: TypedArray, @StyleableRes index: Int): Int? {
        return if (typedArray.hasValue(index)) typedArray.getColor(index, 0) else null
    }

    /**
     * True when any pressed, selected or disabled fill or stroke color is set, which makes
     * applyStyle build a state list instead of one drawable.
     */
    fun hasStateColors(): Boolean {
        return listOfNotNull(
                mSolidPressedColor,
                mStrokePressedColor,
                mSolidSelectedColor,
                mStrokeSelectedColor,
                mSolidDisableColor,
                mSolidDisableGradientStartColor,
                mSolidDisableGradientCenterColor,
                mSolidDisableGradientEndColor,
                mStrokeDisableColor
        ).isNotEmpty()
    }

    fun hasTextStateColors(): Boolean {
        return listOfNotNull(
                mTextPressedColor,
                mTextSelectedColor,
                mTextDisableColor
        ).isNotEmpty()
    }

    /**
     * Returns null when there is neither a fill nor a stroke. One color gives a flat fill, two or
     * more give a left-to-right gradient, and an empty list gives a stroke only.
     */
    fun createBackground(@ColorInt fillColors: List<Int>, @ColorInt strokeColor: Int?): GradientDrawable? {
        if (fillColors.isNotEmpty() || strokeColor != null) {
            val backgroundDrawable = GradientDrawable()

            // 设置填充色
            when {
                fillColors.size == 1 -> {
                    backgroundDrawable.setColor(fillColors[0])
                }
                fillColors.size > 1 -> {
                    backgroundDrawable.setColors(fillColors.toIntArray())
                    // 默认从左到右渐变
                    backgroundDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
                else -> {
                }
            }

            // 设置圆角
            val radiusArray = FloatArray(8)
            radiusArray[0] = mRadiusTopLeft // 左上角 x
            radiusArray[1] = mRadiusTopLeft // 左上角 y
            radiusArray[2] = mRadiusTopRight // 右上角 x
            radiusArray[3] = mRadiusTopRight // 右上角 y
            radiusArray[4] = mRadiusBottomRight // 右下角 x
            radiusArray[5] = mRadiusBottomRight // 右下角 y
            radiusArray[6] = mRadiusBottomLeft // 左下角 x
            radiusArray[7] = mRadiusBottomLeft // 左下角 y
            // Despite its name, this is true only when all eight radii are 0, so per-corner radii
            // are applied only when at least one of them is non-zero.
            val hasDifferentRadius = radiusArray.fold(true) { acc, i -> acc && i == 0f }

            if (!hasDifferentRadius) {
                backgroundDrawable.cornerRadii = radiusArray
            }
            // Setting cornerRadius after cornerRadii replaces them, so a positive mRadius wins.
            // Example: top-left 8 with mRadius 4 gives 4 on every corner.
            if (mRadius > 0f) {
                backgroundDrawable.cornerRadius = mRadius
            }

            // 设置描边
            if (null != strokeColor) {
                // Every state uses the same mStrokeWidth; only the stroke color varies.
                backgroundDrawable.setStroke(mStrokeWidth, strokeColor)
            }

            return backgroundDrawable
        }

        return null
    }
}
