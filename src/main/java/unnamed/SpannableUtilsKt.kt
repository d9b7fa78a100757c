/*
 * Helpers for colouring text: toSpannable gives a span-capable view, and highlight colours the
 * first match of a string.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * CharSequence扩展方法集合
 */


/**
 * 转为可编辑的Spannable
 */
fun CharSequence.toSpannable(): Spannable {
    // An existing Spannable is returned as the same object, so highlight adds its spans to the
    // caller's object.
    return (this as? Spannable) ?: SpannableString(this)
}

/**
 * 高亮显示指定文本
 * @param content 需要高亮显示的文本内容
 * @param color 该文本的文字颜色
 */
inline fun CharSequence.highlight(content: String, @ColorInt color: Int): Spannable {
    val text = this.toSpannable()
    val start = this.indexOf(content)
    if (start >= 0) {
        text.setSpan(ForegroundColorSpan(color), start, start + content.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return text
}
