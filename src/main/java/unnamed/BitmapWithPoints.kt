/*
 * Pairs a bitmap with an int array of points and a duration that defaults to 0.
 */
package unnamed

import android.graphics.Bitmap

class BitmapWithPoints(
    val bitmap: Bitmap,
    val points: IntArray,
    val duration: Long = 0
) : CheckableItem()
