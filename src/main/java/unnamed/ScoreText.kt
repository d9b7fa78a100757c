package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A score as short text: at most one decimal place (rounded half up), without a trailing ".0",
 * e.g. 42.0 -> "42", 42.56 -> "42.6".
 */
fun Float.formatShortLimit(): String =
    BigDecimal(toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
