/*
 * Collects optional colors for the pressed, disabled, selected, checked and default states and
 * turns them into a ColorStateList. Each state takes either a color int or a color resource.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorStateBuilder {
    @ColorInt
    var defaultColor: Int? = null
    @ColorRes
    var defaultColorRes: Int? = null

    @ColorInt
    var pressedColor: Int? = null
    @ColorRes
    var pressedColorRes: Int? = null

    @ColorInt
    var disabledColor: Int? = null
    @ColorRes
    var disabledColorRes: Int? = null

    @ColorInt
    var selectedColor: Int? = null
    @ColorRes
    var selectedColorRes: Int? = null

    @ColorInt
    var checkedColor: Int? = null
    @ColorRes
    var checkedColorRes: Int? = null

    /**
     * Only states that have a color get an entry, and they are added in a fixed order.
     * ColorStateList uses the first spec that matches, so a pressed view shows the pressed color
     * even if it is also selected. The default entry's empty spec comes last and matches anything
     * left. For example, with only pressedColorRes and defaultColor set, the list has two entries.
     */
    fun buildColorStateList(context: Context): ColorStateList {
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()

        getColor(context, pressedColor, pressedColorRes)
                ?.apply {
                    colors.add(this)
                    states.add(intArrayOf(android.R.attr.state_pressed))
                }

        getColor(context, disabledColor, disabledColorRes)
                ?.apply {
                    colors.add(this)
                    states.add(intArrayOf(-android.R.attr.state_enabled))
                }

        getColor(context, selectedColor, selectedColorRes)
                ?.apply {
                    colors.add(this)
                    states.add(intArrayOf(android.R.attr.state_selected))
                }

        getColor(context, checkedColor, checkedColorRes)
                ?.apply {
                    colors.add(this)
                    states.add(intArrayOf(android.R.attr.state_checked))
                }

        getColor(context, defaultColor, defaultColorRes)
                ?.apply {
                    colors.add(this)
                    states.add(intArrayOf())
                }

        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    /**
     * A direct color int wins over a resource, and if both are null the state is skipped.
     */
    private fun getColor(context: Context, color: Int?, res: Int?): Int? {
        return color ?: res?.let { ContextCompat.getColor(context, res) }
    }
}
