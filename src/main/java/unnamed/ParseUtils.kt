/*
 * Parses strings to Int or Long in a given radix and returns null instead of throwing. This covers
 * empty input, a lone or unknown sign, a bad digit and overflow. Both versions pick the sign and a
 * negative limit, then build the number as a negative value. They check the bound before each
 * multiply and each subtract, and negate the result unless the input was negative. The overloads
 * without a radix use base 10.
 */
package unnamed

open class ParseUtils : DefaultBaseComponent() {
    public
    fun String.toIntOrNull(): Int? {
        return this.toIntOrNull(10)
    }

    public
    fun String.toIntOrNull(radix: Int): Int? {
        checkRadix(radix)

        val length = this.length
        if (length == 0) return null

        val start: Int
        val isNegative: Boolean
        val limit: Int

        val firstChar = this[0]
        // Any first character below '0' is taken as a sign, and only '-' and '+' are accepted.
        if (firstChar < '0') {
            // a sign alone is no number
            if (length == 1) return null

            start = 1
            if (firstChar == '-') {
                isNegative = true
                limit = Int.MIN_VALUE
            } else if (firstChar == '+') {
                isNegative = false
                // Positive results are bounded by -MAX_VALUE because they are negated at the end.
                limit = -Int.MAX_VALUE
            } else {
                return null
            }
        } else {
            start = 0
            isNegative = false
            limit = -Int.MAX_VALUE
        }

        // digits are accumulated as a negative value so that MIN_VALUE fits;
        // the bound before multiplying is first taken for radix 36 and refined when reached
        val limitForMaxRadix = (-Int.MAX_VALUE) / 36
        var limitBeforeMul = limitForMaxRadix
        var result = 0
        for (i in start until length) {
            val digit = digitOf(this[i], radix)
            if (digit < 0) return null

            // The first check uses the radix-36 bound, -59652323 for Int. Once result drops below
            // it, the exact bound limit / radix is computed, for example -214748364 in base 10.
            // Falling below that bound, or crossing again after refining, means overflow.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) return null
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) return null
            }

            result *= radix
            // This tests result - digit < limit without computing a value that could wrap. For
            // "2147483648" in base 10, result -214748364 times 10 is -2147483640, and limit + 8 is
            // -2147483639, so null is returned. With a final 7, or with "-2147483648" whose limit
            // is MIN_VALUE, the digit fits.
            if (result < limit + digit) return null
            result -= digit
        }

        return if (isNegative) result else -result
    }

    public
    fun String.toLongOrNull(): Long? {
        return this.toLongOrNull(10)
    }

    public
    fun String.toLongOrNull(radix: Int): Long? {
        checkRadix(radix)

        val length = this.length
        if (length == 0) return null

        val start: Int
        val isNegative: Boolean
        val limit: Long

        val firstChar = this[0]
        if (firstChar < '0') {
            // a sign alone is no number
            if (length == 1) return null

            start = 1
            if (firstChar == '-') {
                isNegative = true
                limit = Long.MIN_VALUE
            } else if (firstChar == '+') {
                isNegative = false
                limit = -Long.MAX_VALUE
            } else {
                return null
            }
        } else {
            start = 0
            isNegative = false
            limit = -Long.MAX_VALUE
        }

        // digits are accumulated as a negative value so that MIN_VALUE fits;
        // the bound before multiplying is first taken for radix 36 and refined when reached
        val limitForMaxRadix = (-Long.MAX_VALUE) / 36
        var limitBeforeMul = limitForMaxRadix
        var result = 0L
        for (i in start until length) {
            val digit = digitOf(this[i], radix)
            if (digit < 0) return null

            if (result < limitBeforeMul) {
                if (limitBeforeMul != limitForMaxRadix) return null
                // This uses the same refinement as the Int version, here starting from
                // -Long.MAX_VALUE / 36.
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) return null
            }

            result *= radix
            if (result < limit + digit) return null
            result -= digit
        }

        return if (isNegative) result else -result
    }
}
