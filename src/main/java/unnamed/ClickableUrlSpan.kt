/*
 * Marks a run of text as clickable and, on tap, passes a list of URL strings to a TextLinesBinder
 * through bindLines. When no list was given, the tapped text itself becomes the URL. Both
 * constructors fill the same fields. onClick reads them on each tap, and updateDrawState applies
 * underline and color whenever the span is drawn.
 */
package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

internal class ClickableUrlSpan : ClickableSpan {
    private var onUrlClickListener: TextLinesBinder? = null
    private var needUnderLine = true
    private var urls: MutableList<String>? = null
    /**
     * Kept whenever a constructor receives a null color.
     */
    private var clickableColor = Color.rgb(0, 153, 255)

    @JvmOverloads
    constructor(onUrlClickListener: TextLinesBinder?, url: String, needUnderLine: Boolean, @ColorInt clickableColor: Int? = null) : super() {
        this.onUrlClickListener = onUrlClickListener
        urls = ArrayList<String>().also { it.add(url) }
        this.needUnderLine = needUnderLine
        if (clickableColor != null) {
            this.clickableColor = clickableColor
        }
    }

    @JvmOverloads
    constructor(onUrlClickListener: TextLinesBinder, urls: MutableList<String>?, needUnderLine: Boolean = true, @ColorInt clickableColor: Int? = null) : super() {
        this.onUrlClickListener = onUrlClickListener
        // A non-null list is stored by reference, so text added in onClick also shows up in the
        // caller's list.
        this.urls = urls ?: ArrayList()
        this.needUnderLine = needUnderLine
        if (clickableColor != null) {
            this.clickableColor = clickableColor
        }
    }

    override fun onClick(widget: View) {
        onUrlClickListener?.let { listener ->
            if (CollectionUtils3.isEmpty(this.urls)) {
                // The casts assume the span sits in a TextView whose text is Spannable. For
                // example, a span covering "docs" yields urls = ["docs"].
                val text = (widget as TextView).text
                val spannable = text as Spannable

                val start = spannable.getSpanStart(this)
                val end = spannable.getSpanEnd(this)
                this.urls!!.add(spannable.subSequence(start, end).toString())
            }
            listener.bindLines(widget as TextView, this.urls)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super sets its own color and underline first, and the two lines below override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = needUnderLine
        ds.color = clickableColor
    }

}
