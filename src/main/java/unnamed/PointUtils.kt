/*
 * Turns an eight-int array of x,y pairs into four Points, each coordinate scaled by plus.
 */
package unnamed

import android.graphics.Point

/**
 * 将8个int的数组根据[plus]缩放后转为四个点的列表, 数组为空或长度不为8时返回空列表
 */
fun IntArray?.toQuadPoints(plus: Float): List<Point> {
    if (this == null || this.size != 8) {
        return emptyList()
    }
    val data = if (plus == 1f) {
        this
    } else {
        // Scaled values are truncated toward zero, so 5 * 1.5 = 7.5 becomes 7.
        this.map {
            (it * plus).toInt()
        }.toIntArray()
    }
    return arrayOf(
        Point(data[0], data[1]),
        Point(data[2], data[3]),
        Point(data[4], data[5]),
        Point(data[6], data[7]),
    ).toList()
}
