package unnamed

/**
 * Returns the digit this char represents in [radix], or `null` if it is not a digit in that radix.
 */
public fun Char.digitToIntOrNull(radix: Int): Int? {
    checkRadix(radix)
    // A negative result from digitOf means the char is not a digit in this radix, so null is
    // returned.
    return digitOf(this, radix).let { digit ->
        if (digit >= 0) digit else null
    }
}

public fun Char.equalsChar(other: Char, ignoreCase: Boolean) : Boolean {
    if (this == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }

    val thisUpper = uppercaseChar()
    val otherUpper = other.uppercaseChar()
    // Some characters have uppercase forms that differ while their lowercase forms match, so both
    // are compared.
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}
