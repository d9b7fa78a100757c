/*
 * Adapter for an arrangement's class rows that ignores which row was tapped and always opens the
 * detail for the captured arrangeId.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TeaHomeworkClickAdapter(
    private val arrangeId: String,
    pool: MultiTypePool
) : BaseItemAdapter(pool) {

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        TeacherCompositionFragment.openArrangeDetail(view.context, arrangeId)
    }
}
