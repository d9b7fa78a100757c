package com.vallenix.zebra.live.module.stroke

import unnamed.ReplayEngineCallback
import unnamed.ReplayCallbackProvider
import unnamed.ReplayRoomCallback

class StrokeReplayViewModel : StrokeViewModel(), ReplayCallbackProvider {

    override fun getReplayEngineCallback(): ReplayEngineCallback? {
        return object : ReplayRoomCallback() {

            /**
             * When a simulated room starts, the stroke cache is cleared so strokes from before do
             * not carry over.
             */
            override fun onSimulatedRoomStart() {
                clearStrokeInfoCache()
            }

        }
    }

}
