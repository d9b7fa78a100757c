/*
 * Stores a pointer color as a Long and gives it to StrokeHeader as an Int. Only the low 32 bits
 * are kept.
 */
package unnamed

data class IndicatePointerConfig(
    val color: Long = 0L
) : BaseData2(), StrokeHeader {
    override fun getPenColor(): Int = ColorConverter.toColorInt(color.toInt())
}
