/*
 * Sets only left and right offsets: each gap between items is the later item's left, since only
 * the last item gets a right offset.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list gaps: [spaceFirst] before the first item, [space] between items, [spaceLast]
 * after the last one.
 */
class HorizontalSpaceItemDecoration(
    private val space: Int,
    private val spaceFirst: Int,
    private val spaceLast: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spaceFirst else space
        // The last item is found from state.itemCount; a single item gets spaceFirst on the left
        // and spaceLast on the right.
        outRect.right = if (position == state.itemCount - 1) spaceLast else 0
    }
}
