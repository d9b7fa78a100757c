/*
 * Pairs a playback progress with a duration, both as Long values.
 */
package unnamed

public data class PlayTick(val progress: Long, val duration: Long)
