/*
 * Appends a coloured typing cursor to a copy of a streaming AI reply.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/** Text styling of the chat's AI replies. */
object SpannableUtils {

    private const val CURSOR = "\u258D"

    /** The part of a reply typed out so far, its spans kept, followed by a typing cursor in the theme colour. */
    fun applyStyle(text: CharSequence, context: Context): CharSequence {
        // Copies the text and its spans, so the caller's text stays unchanged; pass text without a
        // cursor, since each call appends one.
        val builder = SpannableStringBuilder(text)
        val start = builder.length
        builder.append(CURSOR)
        // Colours only the appended character: for "Hi", start is 2 and the span covers 2 to 3.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.metis_thoth_theme_primary1)),
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
