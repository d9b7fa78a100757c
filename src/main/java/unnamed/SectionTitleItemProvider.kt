/*
 * Builds each title row in code as a bare TextView, with no layout inflation, and binds only the
 * item's text and whether taps reach its spans.
 */
package unnamed

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows a [SectionTitleItem] as bold 14sp dark text, the look of the list titles ([TitleItem]). */
class SectionTitleItemProvider : ItemDelegate<SectionTitleItem, SectionTitleItemProvider.TitleViewHolder>() {

    class TitleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
        val textView = TextView(parent.context).apply {
            // Uses RecyclerView.LayoutParams because the TextView is itself the row. The width
            // fills the list and the height wraps the text.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(-15327959)
            // typeface is the view's current one, so bold is applied on top of the default
            // typeface.
            setTypeface(typeface, Typeface.BOLD)
        }
        return TitleViewHolder(textView)
    }

    override fun bind(holder: TitleViewHolder, item: SectionTitleItem, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        // Sets the text and the movement method on every bind, because a recycled view still
        // carries the previous item's state.
        holder.textView.text = item.title
        // Spans only receive taps through a link movement method.
        holder.textView.movementMethod = if (item.hasClickableSpan) LinkMovementMethod.getInstance() else null
    }
}
