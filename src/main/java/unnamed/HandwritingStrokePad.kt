/*
 * An object of this type can be passed wherever a StrokePadView or a RealTimeStrokeListener is
 * expected.
 */
package unnamed

/**
 * A stroke pad view that also listens to real-time strokes, with start and stop hooks.
 */
interface HandwritingStrokePad: StrokePadView, RealTimeStrokeListener {
  fun onEndCurrentStroke()
  fun onStop()
  fun bindListener( strokeData: StrokeData)
}
