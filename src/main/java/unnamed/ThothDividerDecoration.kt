/*
 * Computes the 8 dp gap once at construction and adds it to the right edge of every item except
 * the last.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the cards of the teacher composition tab's horizontal feature row: every card but the
 * last gets an 8dp space on its end side.
 */
class ThothDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = DimenUtils.dpToPx(8, context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION covers views that are being removed; with three items, positions 0 and 1 get
        // the gap and position 2 does not.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = space
        }
    }
}
