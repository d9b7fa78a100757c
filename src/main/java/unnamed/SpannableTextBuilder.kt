/*
 * Builds styled text step by step: append and replace record the range of the text just inserted,
 * and the style calls that follow apply spans to that range only. So each style call must come
 * after the insertion it targets, and it does nothing when that insertion was empty. getText
 * returns the live builder, so later changes still show in it.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

internal class SpannableTextBuilder private constructor() {

    companion object {
        fun createBuilder(): SpannableTextBuilder {
            return SpannableTextBuilder()
        }

        @JvmField
        val SPACE: CharSequence = " "
    }

    private var builder = SpannableStringBuilder()
    private var spanStart: Int = 0
    private var spanEnd: Int = 0

    private fun nullToEmpty(tb: CharSequence?): CharSequence {
        return tb ?: ""
    }

    // 负数下标从末尾倒数，越界时取边界值
    private fun clampIndex(length: Int, index: Int): Int {
        return when {
            index > length -> length
            index >= 0 -> index
            index >= -length -> index + length
            else -> 0
        }
    }

    fun append(tb: CharSequence): SpannableTextBuilder {
        val what = nullToEmpty(tb)
        val start = builder.length
        val end = start
        return replace(start, end, what, 0, what.length)
    }

    fun replace(start: Int, end: Int, tb: CharSequence, tbstart: Int, tbend: Int): SpannableTextBuilder {
        val what = nullToEmpty(tb)
        val builderLength = builder.length
        val textLength = what.length

        val openBracket = clampIndex(builderLength, start)
        val closeBracket = clampIndex(builderLength, end)
        val textStart = clampIndex(textLength, tbstart)
        val textEnd = clampIndex(textLength, tbend)

        builder.replace(openBracket, closeBracket, what, textStart, textEnd)

        spanStart = openBracket
        // The new range starts at the insertion point and is as long as the inserted slice. For
        // example, appending "de" to "abc" gives the range 3 to 5.
        spanEnd = openBracket - textStart + textEnd

        return this
    }

    @JvmOverloads
    fun setSpan(span: Any?, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableTextBuilder {
        // Skipping empty ranges avoids Android's rejection of zero-length SPAN_EXCLUSIVE_EXCLUSIVE
        // spans.
        if (spanStart < spanEnd) {
            builder.setSpan(span, spanStart, spanEnd, flag)
        }
        return this
    }

    @JvmOverloads
    fun setForegroundColor(color: Int, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableTextBuilder {
        if (spanStart < spanEnd) {
            builder.setSpan(ForegroundColorSpan(color), spanStart, spanEnd, flag)
        }
        return this
    }

    @JvmOverloads
    fun setAbsoluteSize(size: Int, flag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, dip: Boolean): SpannableTextBuilder {
        if (spanStart < spanEnd) {
            builder.setSpan(AbsoluteSizeSpan(size, dip), spanStart, spanEnd, flag)
        }
        return this
    }

    fun setAbsoluteSizeDip(size: Int, dip: Boolean): SpannableTextBuilder {
        // Passes dip by name so the default flag still applies.
        return setAbsoluteSize(size, dip = dip)
    }

    fun getText(): Spannable {
        return builder
    }
}
