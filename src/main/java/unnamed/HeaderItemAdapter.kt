/*
 * Every holder wraps the same View instance, so the header's content is set by whoever owns that
 * view and onBindViewHolder has nothing to do.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One-row adapter that shows a ready-made header view at the top of a list (in a ConcatAdapter). */
class HeaderItemAdapter(private val headerView: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    /**
     * The view is detached from any earlier parent first, since a view can have only one; default
     * params are full width and wrap height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        (headerView.parent as? ViewGroup)?.removeView(headerView)
        if (headerView.layoutParams == null) {
            headerView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return object : RecyclerView.ViewHolder(headerView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
