/*
 * Maps each button look to theme color attributes: backgroundColor resolves the type's main color,
 * and textColors builds an enabled and a disabled text color from its text color. Types with no
 * text color get white in both states; the others use their text color when enabled and the
 * Disabled role's color when disabled. The disabled state set comes first in the ColorStateList
 * because the first matching set wins and the empty set matches every state; Secondary, for
 * example, resolves common_level4_base_color when disabled and common_primary1_color when enabled.
 */
package com.bramenia.android.metis.ui.attribute.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import unnamed.ResourceIdConstants
import unnamed.resolveThemeColor

/**
 * Look of a MetisButton (view_buttonType = ordinal): fill or outline color and text color from the
 * theme's color attributes. Stroke types draw only an outline in their color.
 */
enum class ButtonType(private val color: Int, private val textColor: Int?) {
    /**
     * A null text color marks a filled type, whose text is white.
     */
    Primary(ResourceIdConstants.common_primary1_color, null),
    Secondary(ResourceIdConstants.theme_primary1_bubble_color, ResourceIdConstants.common_primary1_color),
    SecondaryStroke(ResourceIdConstants.common_primary1_color, ResourceIdConstants.common_primary1_color),
    Alert(ResourceIdConstants.common_danger1_color, null),
    AlertStroke(ResourceIdConstants.common_danger1_color, ResourceIdConstants.common_danger1_color);

    /** A theme color attribute; [attrId] is passed to resolveThemeColor. */
    enum class ColorRole(private val attr: Int) {
        /**
         * The only role, shared by every type.
         */
        Disabled(ResourceIdConstants.common_level4_base_color);

        fun attrId(): Int = attr
    }

    /**
     * Resolved at each call, so a context with another theme gives another color.
     */
    fun backgroundColor(context: Context): Int = context.resolveThemeColor(color)

    /**
     * textColors uses this role for the disabled text of types that have their own text color.
     */
    fun disabledColorRole(): ColorRole = ColorRole.Disabled

    /**
     * Text/icon colors: the type's text color (white on filled types); when disabled, the disabled role color on types
     * with their own text color, white on filled types (MetisButton fills a disabled button with the role color).
     */
    fun textColors(context: Context): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(
            if (textColor != null) context.resolveThemeColor(disabledColorRole().attrId()) else Color.WHITE,
            textColor?.let { context.resolveThemeColor(it) } ?: Color.WHITE
        )
    )
}
