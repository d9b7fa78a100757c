/*
 * Spaces grid items so each column gets an equal share of spaceHorizontal and every row except the
 * last gets spaceVertical below it.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration2(
    private val spanCount: Int,
    private val spaceHorizontal: Int,
    private val spaceVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {

        val i = parent.getChildAdapterPosition(view)
        // -1 is RecyclerView.NO_POSITION; such views get no offsets set here.
        if (i == -1) {
            return
        }
        val adapter = parent.adapter ?: return
        val column = i % spanCount

        val itemCount: Int = adapter.itemCount
        // Ceiling division: 7 items in 3 columns give 3 rows, and item 6 falls in row 3, the last
        // one.
        val rowCount = (itemCount - 1) / spanCount + 1
        val row = (i / spanCount) + 1
        val isLastRow = row == rowCount

        // For spanCount 3 and space 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0,
        // so every item gives up 20.
        outRect.left = spaceHorizontal * column / spanCount
        outRect.right = spaceHorizontal - (column + 1) * spaceHorizontal / spanCount

        outRect.top = 0 // item top

        outRect.bottom = when {
            isLastRow -> 0
            else -> spaceVertical
        }
    }
}
