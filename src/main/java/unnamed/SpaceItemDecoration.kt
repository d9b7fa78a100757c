/*
 * Sets per-item offsets so vertical gaps never double up: only the first item gets a top gap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Card list gaps: [horizontal] on the left and right of every item, [vertical] above the first item
 * and below every item.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = horizontal
        outRect.right = horizontal
        // With vertical 8: item 0 gets 8 above and 8 below, item 1 gets 0 above and 8 below, so
        // every gap is 8.
        outRect.top = if (position == 0) vertical else 0
        outRect.bottom = vertical
    }
}
