/*
 * Holds an output file name and a capture length limit in seconds.
 */
package unnamed

data class VideoCaptureConfig(
    val fileName: String,
    val durationLimitSec: Int
)
