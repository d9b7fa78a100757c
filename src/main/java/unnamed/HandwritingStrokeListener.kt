/*
 * Adapts the real-time stroke listener interface onto a handwriting stroke pad, so the pad gets
 * begin, progress and end events without registering itself.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import com.vallenix.zebra.live.engine.conan.RealTimeStroke

/**
 * Passes each real-time stroke event unchanged to the wrapped HandwritingStrokePad.
 */
class HandwritingStrokeListener(private val handwritingStrokePadView: HandwritingStrokePad) : RealTimeStrokeListener {
    /**
     * Holds no state of its own, so each call reaches the pad at once.
     */
    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        this.handwritingStrokePadView.onRealTimeStrokeBegin(header)
    }

    override fun onRealTimeStrokeEnd() {
        this.handwritingStrokePadView.onRealTimeStrokeEnd()
    }

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        this.handwritingStrokePadView.onRealTimeStrokeProgress(rtStroke)
    }
}
