/*
 * Gathers optional per-state drawables through setters, and each createStateListDrawable call
 * builds a fresh StateListDrawable from the current values. StateListDrawable picks the first
 * state set that matches the view, so the order in which states are added decides which drawable
 * wins when several states hold at once.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class StateListDrawableBuilder {
    private var defaultDrawable: Drawable? = null
    private var pressedDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    private var disabledDrawable: Drawable? = null
    private var checkedDrawable: Drawable? = null

    fun createStateListDrawable(): Drawable {
        val stateListDrawable = StateListDrawable()
        val pressed = pressedDrawable
        if (pressed != null) {
            // Added first, so a pressed view shows this drawable even while it is also checked or
            // selected.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        }

        val disabled = disabledDrawable
        if (disabled != null) {
            // A negated attribute matches when the view lacks that state, so this drawable is used
            // while the view is disabled.
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
        }

        val checked = checkedDrawable
        if (checked != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), checked)
        }

        val selected = selectedDrawable
        if (selected != null) {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selected)
        }

        // An empty state set matches every view, so the default is added last as the fallback for
        // any state not matched above.
        stateListDrawable.addState(intArrayOf(), defaultDrawable)
        return stateListDrawable
    }

    fun setDefaultDrawable(drawable: Drawable?) {
        defaultDrawable = drawable
    }

    fun setPressedDrawable(drawable: Drawable?) {
        pressedDrawable = drawable
    }

    fun setSelectedDrawable(drawable: Drawable?) {
        selectedDrawable = drawable
    }

    fun setDisabledDrawable(drawable: Drawable?) {
        disabledDrawable = drawable
    }
}
