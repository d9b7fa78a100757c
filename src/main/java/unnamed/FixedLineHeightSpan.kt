/*
 * Line height span that rescales each covered line's font metrics so the line is exactly height
 * pixels tall.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * 固定行高的LineHeightSpan
 */
open class FixedLineHeightSpan(val height: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartV: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originHeight = fm.descent - fm.ascent
        // A zero or negative metric height would divide by zero or flip the sign, so the metrics
        // are left as they are.
        if (originHeight <= 0) {
            return
        }
        val ratio: Float = height * 1.0f / originHeight
        fm.descent = Math.round(fm.descent * ratio)
        // Ascent comes from the rounded descent, so descent minus ascent is exactly height; e.g.
        // ascent -30, descent 10 and height 60 give ratio 1.5, descent 15 and ascent -45.
        fm.ascent = fm.descent - height
    }
}
