/*
 * Lets a grid list ask each item how many columns it spans.
 */
package unnamed

/** A list item that takes its own number of columns in a grid list. */
interface SpanSizeItem {
    fun getSpanSize(): Int
}
