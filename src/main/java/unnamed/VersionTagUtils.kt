/*
 * Puts a fixed-width rounded pill tag before a title's main text, and converts dp or sp to pixels
 * using the system display metrics rather than a context's. Nothing is changed when findViewById
 * finds no tv_title view.
 */
package unnamed

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

/**
 * 为TextView添加版本标签
 * @param view 目标View
 * @param tagText 标签文字
 * @param mainText 主文字
 * @param backgroundColor 背景颜色
 * @param textColor 文字颜色
 */
fun applyVersionTag(
    view: View,
    tagText: String,
    mainText: String,
    backgroundColor: Int = ContextCompat.getColor(view.context, ColorIds.version_tag_background),
    textColor: Int = ContextCompat.getColor(view.context, ColorIds.version_tag_text)
) {
    // 获取TextView
    val textView = view.findViewById<MetisTextView>(R.id.tv_title) ?: return

    // 创建圆角Span
    val roundedSpan = ColorPillSpan(
        backgroundColor = backgroundColor,
        textColor = textColor,
        cornerRadiusDp = 4f,
        textSizeSp = 12f,
        isBold = true,
        widthMode = ColorPillSpan.WidthMode.FIXED,
        fixedWidthDp = 36f
    )

    // 创建带Span的文字
    val spannableString = SpannableString(tagText)
    // The span covers the whole tag. The exclusive flags keep text appended at either edge from
    // taking the pill style.
    spannableString.setSpan(roundedSpan, 0, tagText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // 组合标签和主文字
    val builder = SpannableStringBuilder()
    builder.append(spannableString)
    // The space lies outside the span, so it separates the pill from the text without being
    // styled.
    builder.append(" ") // 间隔
    builder.append(mainText)

    // 设置到TextView
    textView.text = builder
}

/**
 * dp转px
 */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * sp转px
 */
fun Float.spToPx(): Float = this * Resources.getSystem().displayMetrics.scaledDensity
