/*
 * Adds a replay listener to StrokeViewModel that clears the stroke cache when a simulated room
 * starts.
 */
package com.vallenix.zebra.live.module.stroke

import unnamed.ReplayControllerListener
import unnamed.ReplayCallbackProvider
import unnamed.ReplayControllerListenerAdapter

class StrokeReplayViewModel : StrokeViewModel(), ReplayCallbackProvider {

    override fun getReplayControllerListener(): ReplayControllerListener? {
        // Each call builds a fresh listener object.
        return object : ReplayControllerListenerAdapter() {

            override fun onSimulatedRoomStart() {
                clearStrokeInfoCache()
            }

        }
    }

}
