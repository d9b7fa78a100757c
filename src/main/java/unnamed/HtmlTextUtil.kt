/*
 * Renders an HTML string into a TextView and makes its links clickable through ClickableUrlSpan
 * instances that carry the listener, the URL, the underline flag and the optional color. The HTML
 * is parsed, its URLSpan ranges are read, every span is stripped from a copy, and the clickable
 * spans are applied again over the same ranges.
 */
package unnamed

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * html 富文本处理工具
 */
class HtmlTextUtil {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun setHtmlText(
            textView: TextView?,
            html: String?,
            onUrlClickListener: TextLinesBinder?,
            needUnderLine: Boolean = true,
            @ColorInt clickableColor: Int? = null
        ) {
            textView ?: return
            val text = Html.fromHtml(html ?: "")
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            val spannableStringBuilder = SpannableStringBuilder(text)
            // This removes every span, styling included, so only the link spans added below
            // remain; their ranges are still read from the original parsed text.
            spannableStringBuilder.clearSpans()
            spans.forEach { urlSpan ->
                val url: String = urlSpan.url
                spannableStringBuilder.setSpan(
                    ClickableUrlSpan(
                        onUrlClickListener, url, needUnderLine, clickableColor
                    ), text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableStringBuilder
            // Clickable spans only react to taps once a movement method is set, and it is set here
            // only when a listener is given.
            if (onUrlClickListener != null) {
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
