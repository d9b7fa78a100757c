/*
 * Parcelable box with position, size and image index, plus a mutable scale and vertical offset
 * that can change after creation.
 */
package com.bramenia.android.metis.thoth.api

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class Box(
    val x: Int, val y: Int, val w: Int, val h: Int,
    val imageIdx: Int,
    var scale: Float = 1f,
    var yOffset: Int = 0,
    var markOffsetRepeat: Int = 0,
) : CheckableItem(), Parcelable {

    fun toOffSetAndScaledRect(): Rect {

        val left = (x * scale).toInt()
        // Scale applies to every edge but yOffset only to top and bottom, so x=10, y=20, scale=2,
        // yOffset=5 gives left 20 and top 45.
        val top = (y * scale + yOffset).toInt()
        val right = ((x + w) * scale).toInt()
        val bottom = ((y + h) * scale + yOffset).toInt()
        return Rect(left, top, right, bottom)
    }
}
