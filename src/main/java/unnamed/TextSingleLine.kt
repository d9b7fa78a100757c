/*
 * Holds one line of text with its position, color and size.
 */
package unnamed

data class TextSingleLine(
    val positionX: Float,
    val positionY: Float,
    val text: String,
    val color: Int,
    val textSize: Float
) : BaseData2()
