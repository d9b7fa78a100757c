/*
 * A rounded button that composes a text label and optional left and right icons from an inflated
 * binding, all styled by a ButtonType. The constructor reads XML attributes and applies the type,
 * text, icons, enabled state, text size and padding. setButtonType builds the background and tints
 * the text and icons. The gradient branch depends on isEnabled, so setEnabled and
 * setGradientColors both rebuild the background through setButtonType. The remembered buttonType
 * and gradientColors let those later calls restyle the button without being given the type again.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.mikepenz.iconics.view.IconicsImageView
import com.bramenia.android.metis.ui.attribute.databinding.MetisAttrComponentButtonBinding

import unnamed.StrokeStyle
import unnamed.StyleableResources
import unnamed.dpToPx
import unnamed.getDrawableAttr
import unnamed.resolveThemeColor
import unnamed.setIconTint

/**
 * 按钮
 */
class MetisButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var buttonType: ButtonType
    private val viewBind: MetisAttrComponentButtonBinding
    /**
     * Holds the last gradient passed to setButtonType. When it is non-null, toggling enabled
     * redraws the background.
     */
    private var gradientColors: IntArray? = null

    init {
        viewBind = MetisAttrComponentButtonBinding.inflate(LayoutInflater.from(context), this)

        val array = context.obtainStyledAttributes(attrs, StyleableResources.MetisButton)

        var buttonTypeInt = array.getInt(StyleableResources.MetisButton_view_buttonType, 0)
        // A gradient is used only when all three colors are non-zero. Two of three gives null,
        // which means a solid fill.
        val buttonColors = listOf(
            array.getColor(StyleableResources.MetisButton_view_gradient_start_color, 0),
            array.getColor(StyleableResources.MetisButton_view_gradient_mid_color, 0),
            array.getColor(StyleableResources.MetisButton_view_gradient_end_color, 0),
        ).filter { it != 0 }.let { if (it.size == 3) it.toIntArray() else null }
        // The attribute integer is used directly as an ordinal index into ButtonType.values().
        setButtonType(ButtonType.values()[buttonTypeInt], buttonColors)
        viewBind.text.text =
            array.getString(StyleableResources.MetisButton_android_text)

        updateIconView(
            viewBind.iconLeft,
            array.getDrawableAttr(context, StyleableResources.MetisButton_view_leftIcon)
        )
        updateIconView(
            viewBind.iconRight,
            array.getDrawableAttr(context, StyleableResources.MetisButton_view_rightIcon)
        )

        // This runs after setButtonType, so the overridden setEnabled redraws a gradient
        // background in its disabled colors when the XML disables the button.
        isEnabled = array.getBoolean(StyleableResources.MetisButton_android_enabled, true)
        val sizeId = StyleableResources.MetisButton_android_textSize
        // The text size is applied only when the attribute is present. Otherwise the inflated
        // label keeps its own size, and the 40 px fallback is never reached.
        if (array.hasValue(sizeId)) {
            viewBind.text.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                array.getDimensionPixelSize(
                    sizeId, 40
                ).toFloat()
            )
        }
        array.recycle()
        // Vertical padding is forced to 0. A horizontal padding of 0, whether unset or explicit,
        // becomes 22dp.
        setPadding(
            if (paddingLeft == 0) 22.dpToPx(context) else paddingLeft,
            0,
            if (paddingRight == 0) 22.dpToPx(context) else paddingRight,
            0
        )
    }

    /**
     * A null drawable hides the icon but keeps the image it already had. A non-null one replaces
     * that image and shows the icon.
     */
    private fun updateIconView(view: IconicsImageView, drawable: Drawable?) {
        if (drawable != null) {
            view.setImageDrawable(drawable)
        }
        view.isVisible = drawable != null
    }

    private fun startOrClearAnimation(view: View, animation: Animation?) {
        if (animation != null) {
            view.startAnimation(animation)
        } else {
            view.clearAnimation()
        }
    }

    /**
     * Replaces the whole background with a fresh drawable with 30dp corners. Stroke types get a
     * 1dp outline in the type's background color and no fill. Otherwise a non-null gradient gives
     * a left-to-right gradient, and the remaining case is a solid fill in the type's background
     * color. The label and both icons always take the type's text colors.
     */
    fun setButtonType(type: ButtonType, gradientColors: IntArray? = null) {
        this.buttonType = type
        this.gradientColors = gradientColors
        background = GradientDrawable().apply {
            setCornerRadius(30.dpToPx(context).toFloat())
            val strokeType = arrayOf(ButtonType.SecondaryStroke, ButtonType.AlertStroke)
            if (strokeType.contains(type)) {
                val strokeWidth = 1.dpToPx(context)
                val stroke = StrokeStyle(strokeWidth)
                stroke.color = type.backgroundColor(context)
                setStroke(stroke.width, stroke.color, stroke.dashWidth, stroke.dashGap)
            } else if (gradientColors != null) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // When disabled, the gradient becomes two copies of the theme color resolved from
                // the type's disabled color role, so it renders flat.
                val colors = gradientColors.takeIf { isEnabled } ?: IntArray(2) {
                    type.disabledColorRole().attrId().let { roleId ->
                        context.resolveThemeColor(roleId)
                    }
                }
                setColors(colors)
            } else {
                setColor(type.backgroundColor(context))
            }
        }
        val tint = type.textColors(context)
        viewBind.text.setTextColor(tint)
        arrayOf(viewBind.iconLeft, viewBind.iconRight).forEach {
            it.setIconTint(tint)
        }
    }

    /**
     * Children are enabled along with the layout. The background is rebuilt only for gradient
     * buttons, since solid and stroke backgrounds do not read isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { it.isEnabled = enabled }
        gradientColors?.let { setButtonType(buttonType, it) }
    }

    /**
     * Relies on buttonType already being set, which the constructor guarantees. Passing null
     * switches the button to a solid or stroke background.
     */
    fun setGradientColors(gradientColors: IntArray?) {
        this.gradientColors = gradientColors
        setButtonType(buttonType, gradientColors)
    }

    var text: CharSequence?
        get() = viewBind.text.text
        set(value) {
            viewBind.text.text = value
        }

    fun setLeftIcon(drawable: Drawable?) {
        updateIconView(viewBind.iconLeft, drawable)
    }

    fun setLeftIconAnimation(animation: Animation?) {
        startOrClearAnimation(viewBind.iconLeft, animation)
    }

    fun setRightIcon(drawable: Drawable?) {
        updateIconView(viewBind.iconRight, drawable)
    }

    fun setRightIconAnimation(animation: Animation?) {
        startOrClearAnimation(viewBind.iconRight, animation)
    }

}
