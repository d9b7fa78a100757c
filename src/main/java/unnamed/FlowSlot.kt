package unnamed

import kotlin.Unit

class FlowSlot : SharedFlowSlot<ReplayStateFlow<*>>() {
    @JvmField
    var index: Long = -1 // -1 if free, otherwise the index being collected
    @JvmField
    var continuation: Continuation<Unit>? = null // collector waiting for new value

    /**
     * A slot can only be taken again after free resets index to -1.
     */
    override fun allocate(flow: ReplayStateFlow<*>): Boolean {
        if (index >= 0) return false // not free
        index = flow.nextCollectorIndex() // next index to collect
        return true
    }

    /**
     * The slot is cleared before the flow recomputes indices. The returned continuations are
     * collectors that can now resume.
     */
    override fun free(flow: ReplayStateFlow<*>): Array<Continuation<Unit>?> { // returns continuations to resume
        val oldIndex = index
        index = -1
        continuation = null
        return flow.updateCollectorIndex(oldIndex)
    }
}
