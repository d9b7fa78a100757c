/*
 * Keeps the highlight items of a page, draws them sorted by layer with the focused ones marked,
 * and turns a tap into a call of the hit item's onClick. Callers add items with addHighLights,
 * look up a sentence's items by tag with findHighLights and pass them to focusHighLights;
 * activeIdentifier then reads the tag back from the first focused item. clearHighLights empties
 * both the items and the focus, so a fresh page starts with no selection. Every change calls
 * invalidate, and onDraw sorts on each pass, so items can be added in any order.
 */
package com.bramenia.android.metis.thoth.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.CanvasItem

/**
 * The layer over an essay's page images that draws the correction highlights (sentence boxes,
 * bubbles, wrong characters) and passes a tap on one to its onClick. Items draw in layer order;
 * the focused ones draw selected.
 */
class CorrectHighLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * All items of the view in the order they were added; the same list feeds drawing, lookup and
     * hit testing.
     */
    private val highLights = mutableListOf<CanvasItem>()
    /**
     * Matched against highLights by equality when drawing, so focusing items that were never added
     * marks nothing as selected.
     */
    private var focused: List<CanvasItem> = emptyList()
    /**
     * The item hit on ACTION_DOWN; a tap counts only when ACTION_UP lands on this same item.
     */
    private var pressed: CanvasItem? = null

    /** The tag of the focused highlights; null when none is focused. */
    val activeIdentifier: Any?
        get() = focused.firstOrNull()?.tag

    /**
     * Appends without removing anything, so adding the same page's items twice draws them twice.
     */
    fun addHighLights(new: List<CanvasItem>) {
        highLights.addAll(new)
        invalidate()
    }

    fun clearHighLights() {
        highLights.clear()
        focused = emptyList()
        invalidate()
    }

    /** The highlights drawn for the item tagged [id] (a sentence id); none for a null id. */
    fun findHighLights(id: Any?): List<CanvasItem> =
        if (id == null) emptyList() else highLights.filter { it.tag == id }

    /** Draws [items] selected and the rest plain; an empty list clears the selection. */
    fun focusHighLights(items: List<CanvasItem>) {
        focused = items
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Ascending layer order paints higher layers last, on top of lower ones; the sort makes a
        // new list on each draw and leaves highLights as it is.
        highLights.sortedBy { it.layer }.forEach { it.draw(canvas, context, it in focused) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The topmost clickable item under the finger takes the tap.
                pressed = highLights.sortedByDescending { it.layer }
                    .firstOrNull { it.onClick != null && it.contains(x, y) }
                // Returning false when nothing clickable is hit declines the gesture, so the rest
                // of this touch goes to whatever lies behind the view.
                return pressed != null
            }
            MotionEvent.ACTION_UP -> {
                val item = pressed
                pressed = null
                // A release outside the pressed item, after the finger slid off, runs no click but
                // still consumes the event.
                if (item != null && item.contains(x, y)) {
                    item.onClick?.invoke(item)
                    performClick()
                }
                return item != null
            }
            MotionEvent.ACTION_CANCEL -> pressed = null
        }
        // ACTION_MOVE and other actions end here: true keeps the gesture while an item is pressed,
        // false lets it go.
        return pressed != null
    }

    /**
     * Called on ACTION_UP after the item's onClick, so accessibility and any click listener set on
     * the view also see the tap.
     */
    override fun performClick(): Boolean = super.performClick()
}
