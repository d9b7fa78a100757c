/*
 * Callback that receives the VideoController once live engine control is ready.
 */
package unnamed

interface LiveEngineCtrlListener {
    fun onLiveEngineCtrlReady(videoCtrl: VideoController)
}
