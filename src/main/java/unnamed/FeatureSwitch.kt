/*
 * Holds one immutable State in a volatile field; writers replace the whole State, so readers see
 * the value and its readiness together.
 */
package unnamed

/**
 * Whether the carrier's one-tap login can be offered. Not ready until the carrier SDK has answered;
 * the carrier SDK here is a stand-in (stubs/com/cmic) that never answers, so one-tap is not offered.
 */
object FeatureSwitch {
    class State(val value: Boolean, private val ready: Boolean) {
        fun isReady(): Boolean = ready
    }

    @Volatile
    var current: State = State(value = false, ready = false)
}
