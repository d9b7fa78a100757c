/*
 * Being Iterable lets callers loop over its points with for; getEditShapes needs the stroke's
 * header passed in.
 */
package unnamed

import com.vallenix.zebra.live.data.stroke.textbox.TextStroke

/** A piece of a stroke drawn in real time: its points, and the shape or textbox it edits. */
interface IRealTimeStroke : Iterable<StrokePoint> {
    fun getEditShapes(header: IRealTimeStrokeHeader): EditShapes?
    fun getEditTextbox(): TextStroke?
}
