package unnamed

import android.graphics.Paint
import android.graphics.Path

/** One drawable part of a board shape: its outline, the stroke paint, and the fill color if any. */
data class ShapeDrawable(
    val path: Path,
    val paint: Paint,
    val fillColor: Int?
)
