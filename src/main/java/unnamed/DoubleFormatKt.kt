/*
 * Formats a Double with at most two decimals, so 3.14159 gives "3.14" and 2.0 gives "2".
 */
package unnamed

import java.text.DecimalFormat

private val DECIMAL_FORMAT = DecimalFormat("#.##")

fun Double.toDecimalString(): String {
    return DECIMAL_FORMAT.format(this)
}
