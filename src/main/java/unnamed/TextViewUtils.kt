/*
 * TextView helpers that measure two full-width characters, convert dp to pixels and give every
 * paragraph of a text a first-line indent.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.widget.TextView

/**
 * 测量"口口"的宽度
 */
fun TextView.measureTwoCharWidth(): Int {
    // Uses this view's paint, so the width follows its current text size and typeface.
    val aWidth = paint.measureText("中")
    return (aWidth * 2).toInt()
}

fun dpToPx(dp: Int, resources: Resources): Int {
    // Truncates toward zero, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp, context.resources)

// 为每一段设置首行缩进，未指定缩进时缩进两个字宽
fun TextView.applyHangingIndent(
    text: SpannableStringBuilder,
    indentDp: Int
): SpannableStringBuilder {
    var indent = measureTwoCharWidth()
    // A positive indentDp overrides the two-character default; zero or less keeps it.
    if (indentDp > 0) {
        indent = dpToPx(indentDp, resources)
    }
    val newStr = SpannableStringBuilder(text)
    var startIndex = 0
    val strAry = text.split("\n")
    strAry.forEach {
        // The +1 below skips the newline, e.g. "ab\ncd" gives spans 0..2 and 3..5.
        val endIndex = startIndex + it.length
        // Empty paragraphs get no span, since an empty range has nothing to indent.
        if (endIndex > startIndex) {
            newStr.setSpan(LeadingMarginSpan.Standard(indent, 0), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        startIndex = endIndex + 1
    }
    // Allows wrapping to many lines; the text is not set here, so the caller must apply the
    // returned builder.
    setSingleLine(false)
    setMaxLines(Int.MAX_VALUE)
    return newStr
}
