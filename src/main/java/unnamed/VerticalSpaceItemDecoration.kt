/*
 * Sets each item's top and bottom offsets from its adapter position, giving the first and last
 * items their own spacing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list gaps: [spaceFirst] above the first item, [space] between items, [spaceLast] below
 * the last one.
 */
class VerticalSpaceItemDecoration(
    private val space: Int,
    private val spaceFirst: Int,
    private val spaceLast: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) spaceFirst else space
        // A single item gets both spaceFirst and spaceLast, while item 0 of many gets no bottom
        // gap.
        outRect.bottom = if (position == state.itemCount - 1) spaceLast else 0
    }
}
