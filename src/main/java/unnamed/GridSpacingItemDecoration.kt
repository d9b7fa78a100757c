/*
 * Sets each grid cell's offsets from its adapter position and its column; rows after the first get
 * spaceVertical above them.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid gaps: [spaceHorizontal] between columns, [spaceVertical] between rows. In Stretch mode the
 * outer edges get no gap and each column gives up the same width, so the columns stay equal.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spaceHorizontal: Int,
    private val spaceVertical: Int,
    private val mode: SpacingMode = SpacingMode.Stretch
) : RecyclerView.ItemDecoration() {

    enum class SpacingMode { Stretch }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Example with spanCount 3 and spaceHorizontal 30: columns 0, 1, 2 get left 0, 10, 20 and
        // right 20, 10, 0, so each cell loses 20 and each inner gap is 30.
        outRect.left = spaceHorizontal * column / spanCount
        outRect.right = spaceHorizontal - (column + 1) * spaceHorizontal / spanCount
        outRect.top = if (position < spanCount) 0 else spaceVertical
    }
}
