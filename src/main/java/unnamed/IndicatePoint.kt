/*
 * Float coordinate pair usable as a CheckableItem, compared by value.
 */
package unnamed

data class IndicatePoint(val x: Float, val y: Float) : CheckableItem()
