package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.Px

/** A shape outline for GradientDrawable.setStroke: width in px, colour, and dash length/gap in px (0 = solid). */
class StrokeStyle @JvmOverloads constructor(@Px var width: Int = 0) {
    @ColorInt var color: Int = 0
    var dashWidth: Float = 0f
    var dashGap: Float = 0f
}
