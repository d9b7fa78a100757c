/*
 * A single getter contract that lets renderers read a stroke's pen colour.
 */
package unnamed

/**
 * What a stroke renderer needs of a stroke's header before it draws: the pen colour (an Android
 * colour int).
 */
interface StrokeHeader {
    fun getPenColor(): Int
}
