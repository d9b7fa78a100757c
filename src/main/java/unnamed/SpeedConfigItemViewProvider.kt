/*
 * Builds each speed row as a bare, centred, full-width TextView in code, with no layout file, and
 * binds its label and checked state.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of the replay speed list: the speed's label ("1.5x"), selected while it is the checked speed. */
class SpeedConfigItemViewProvider : ItemDelegate<SpeedConfigItemData, SpeedConfigItemViewProvider.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
        })

    override fun bind(holder: ViewHolder, item: SpeedConfigItemData, position: Int, isChecked: Boolean, isSelectionMode: Boolean) {
        holder.textView.text = item.speedStr
        // Sets the view's selected state; the look changes only through state-aware colours or
        // drawables, none of which are set here.
        holder.textView.isSelected = isChecked
    }
}
