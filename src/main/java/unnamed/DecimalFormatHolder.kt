/*
 * Four per-thread DecimalFormat slots, initially empty, and a debug flag.
 */
package unnamed

import java.text.DecimalFormat

object DecimalFormatHolder {
    val debugEnabled = false

    val decimalFormats = Array(4) { ThreadLocal<DecimalFormat>() }
}
