/*
 * A checkable value pairing a seek value with a play status code.
 */
package unnamed

data class VideoPlayStatus(val seek: Int, val playStatus: Int) : CheckableItem()
