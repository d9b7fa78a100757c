package com.vallenix.zebra.live.module.stroke

import unnamed.ReplayEngineCallback2
import unnamed.ReplayCallbackProvider
import unnamed.ReplayEngineCallbackAdapter

class StrokeReplayViewModel : StrokeViewModel(), ReplayCallbackProvider {

    override fun getReplayEngineCallback(): ReplayEngineCallback2? {
        return object : ReplayEngineCallbackAdapter() {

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
