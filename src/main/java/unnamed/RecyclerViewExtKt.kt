/*
 * Builds new MultiTypeRecycler and RecyclerDslWrapper objects around this RecyclerView on every
 * call.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.toLoadMoreAdapter() : RecyclerDslWrapper {
    return RecyclerDslWrapper(MultiTypeRecycler(this))
}
