/*
 * Callbacks come as begin, then progress, then end; end carries no data, so a listener that needs
 * the header afterwards must keep it from begin.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader

/** Receives a stroke while it is being drawn: its header, the points so far, then its end. */
interface RealTimeStrokeListener {

    fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader)

    fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke)

    fun onRealTimeStrokeEnd()
}
