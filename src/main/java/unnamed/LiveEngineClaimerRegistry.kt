/*
 * Holds weak references to listeners and passes a ready VideoController to each one still
 * reachable. Cleared references are skipped but stay in the list.
 */
package unnamed

import java.lang.ref.WeakReference

class LiveEngineClaimerRegistry {
    private val claimers = ArrayList<WeakReference<LiveEngineCtrlListener>>()

    fun addClaimer(claimer: LiveEngineCtrlListener) {
        claimers.add(WeakReference(claimer))
    }

    fun notifyLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        claimers.forEach {
            it.get()?.onLiveEngineCtrlReady(liveEngineCtrl)
        }
    }
}
