/*
 * An icon button with a circular background, always laid out as a square. The constructor reads
 * the button type, icon and enabled flag, then fixes a size from the XML layout width and height.
 * That size sets a proportional inner padding, and setLayoutParams forces both dimensions to it.
 * setButtonType gives an outlined or filled oval and tints the icon with the type's text colors.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import com.mikepenz.iconics.view.IconicsImageView

import kotlin.math.max

import unnamed.StrokeStyle
import unnamed.StyleableResources
import unnamed.dpToPx
import unnamed.getDrawableAttr
import unnamed.setIconTint

/**
 * 圆形图片按钮
 */
class MetisCircleImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IconicsImageView(context, attrs, defStyleAttr) {
    private val size: Int

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableResources.MetisCircleImageButton)
        val int = array.getInt(StyleableResources.MetisCircleImageButton_view_buttonType, 0)
        setButtonType(ButtonType.values()[int])
        array.getDrawableAttr(
            context, StyleableResources.MetisCircleImageButton_view_icon
        )?.let {
            setIcon(it)
        }
        isEnabled = array.getBoolean(StyleableResources.MetisButton_android_enabled, true)
        // getLayoutDimension returns negative constants for match_parent and wrap_content, and 0
        // when the attribute is missing.
        val witdh = array.getLayoutDimension(
            StyleableResources.MetisCircleImageButton_android_layout_width, 0
        )
        val height = array.getLayoutDimension(
            StyleableResources.MetisCircleImageButton_android_layout_height, 0
        )
        // The larger explicit dimension becomes the side. For example, width 40px and height 48px
        // give 48px. If neither is positive, as with wrap_content or match_parent, the side falls
        // back to 44dp.
        size = (max(witdh, height)).takeIf {
            it > 0
        } ?: 44.dpToPx(context)
        // Padding keeps the ratio of 10 to 44 between inset and side. A 44dp side gives 10dp on
        // every edge, and an 88px side gives 20px.
        val padding = (size * 10f / 44).toInt()
        setPadding(padding, padding, padding, padding)
        scaleType = ImageView.ScaleType.FIT_XY
        array.recycle()
    }

    /**
     * Stroke types draw a 1dp ring in the type's background color with no fill. The other types
     * draw a solid filled circle.
     */
    fun setButtonType(type: ButtonType) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            val strokeType = arrayOf(ButtonType.SecondaryStroke, ButtonType.AlertStroke)
            if (strokeType.contains(type)) {
                val strokeWidth = 1.dpToPx(context)
                val stroke = StrokeStyle(strokeWidth)
                stroke.color = type.backgroundColor(context)
                setStroke(stroke.width, stroke.color, stroke.dashWidth, stroke.dashGap)
            } else {
                setColor(type.backgroundColor(context))
            }
        }
        setIconTint(type.textColors(context))
    }

    /**
     * Whatever width and height a caller or parent supplies are overwritten with the fixed size,
     * so the oval stays a circle.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.let {
            it.height = size
            it.width = size
        }
        super.setLayoutParams(params)
    }

    fun setIcon(drawable: Drawable) {
        setImageDrawable(drawable)
    }

    companion object
}
