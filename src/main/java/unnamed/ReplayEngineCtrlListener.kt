/*
 * A callback interface that receives a LiveEngineController through onReplayEngineCtrlReady.
 */
package unnamed

/**
 * Class Name : ReplayEngineCtrlListener.
 *
 */
interface ReplayEngineCtrlListener {

    fun onReplayEngineCtrlReady(controller: LiveEngineController)
}
