/*
 * Holds listeners weakly and hands each one that is still reachable the engine controller when
 * notified.
 */
package unnamed

import java.lang.ref.WeakReference

class ReplayClaimerRegistry {

    /**
     * Weak references keep this registry from holding claimers alive.
     */
    val claimers = ArrayList<WeakReference<ReplayEngineCtrlListener>>()

    fun addClaimer(claimer: ReplayEngineCtrlListener) {
        claimers.add(WeakReference(claimer))
    }

    fun notifyEngineCtrlReady(liveEngineCtrl: LiveEngineController){
        claimers.forEach {
            // Collected claimers return null here and are skipped.
            it.get()?.onReplayEngineCtrlReady(liveEngineCtrl)
        }
    }
}
