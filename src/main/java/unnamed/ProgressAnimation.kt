/*
 * Contract for a progress-driven animation that can be queried, interpolated and ended.
 */
package unnamed

interface ProgressAnimation {
    fun setProgress(progress: Float)
    fun isRunning(): Boolean
    fun interpolate(t: Float): Float
    fun end()
}
