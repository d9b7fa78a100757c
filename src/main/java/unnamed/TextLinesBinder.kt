/*
 * Contract for putting a possibly null list of text lines into a TextView.
 */
package unnamed

import android.widget.TextView

/**
 * 将文本列表配置给TextView
 */
interface TextLinesBinder {
    fun bindLines(textView: TextView, lines: List<String>?)
}
