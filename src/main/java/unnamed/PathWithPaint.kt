/*
 * Holds a path together with the paint for drawing it and an optional fill color.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Path

internal data class PathWithPaint(val path: Path, val paint: Paint, val fillColor: Int?)
