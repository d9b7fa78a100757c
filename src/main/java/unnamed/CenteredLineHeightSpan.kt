/*
 * Line-height span that pads a line's font metrics to a fixed pixel height, splitting the
 * difference evenly above and below the text.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan

// 通过计算高度进行布局，可以保证行距的绝对值一致
// 但是行距也被限制一致，不能通过文字的大小间接控制行距
open class CenteredLineHeightSpan(private val lineHeight: Int) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt?) {
        fm?.run {
            // 原始的文字高度
            val originalHeight = descent - ascent
            if (originalHeight <= 0) {
                return
            }
            // 新的行的高度
            val newHeight = lineHeight
            // 补齐的差值
            val diff = newHeight - originalHeight
            // 上下均匀分配补偿
            val offset = diff / 2
            // Example: ascent -20, descent 5 and lineHeight 40 give diff 15 and offset 7, so
            // ascent becomes -27 and descent 12; integer division leaves the line at 39, and a
            // lineHeight below the text height shrinks the metrics instead.
            descent += offset
            ascent -= offset
            bottom += offset
            top -= offset
        }
    }
}
