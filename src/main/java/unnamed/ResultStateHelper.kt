/*
 * Typed read-only views over one DataHolder: each accessor returns its value only when the holder
 * is the matching variant, and null otherwise. The Id variant counts only when it is not
 * isUnbound, and its node and title are looked up in the GraphRepository.
 */
package unnamed

class ResultStateHelper constructor(private val graph: GraphRepository, val holder: DataHolder) {

    fun getBoundGraphNode(): GraphNode? {
        return if (holder is DataHolder.Id && !holder.isUnbound) {
            graph.getNode(holder.id)
        } else {
            null
        }
    }

    val boundTitle: String?
        get() {
            return if (holder is DataHolder.Id && !holder.isUnbound) {
                // Uses findNode, whose nullable result and nullable detail both collapse to a null
                // title.
                graph.findNode(holder.id)?.detail?.title
            } else {
                null
            }
        }

    fun getBooleanValue(): Boolean? {
        return if (holder is DataHolder.Bool) {
            holder.value
        } else null
    }

    fun getIntValue(): Int? {
        return if (holder is DataHolder.Int) {
            holder.value
        } else null
    }

    fun getLongValue(): Long? {
        return if (holder is DataHolder.Long) {
            holder.value
        } else null
    }


    fun getBoundLongId(): Long? {
        return if (holder is DataHolder.Id && !holder.isUnbound) {
            holder.id
        } else {
            null
        }
    }

    fun isBoundNode(): Boolean {
        return holder is DataHolder.Id && !holder.isUnbound
    }

}
