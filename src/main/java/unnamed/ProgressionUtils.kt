package unnamed

/**
 * Calculates the final element of a ranged progression from the given [start], [end], and [step] elements.
 */
@PublishedApi
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Moves end back to the last value reachable from start, e.g. start 1, end 10, step 4 gives 10
    // - 1 = 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // Mirror for descending steps, e.g. start 10, end 1, step -4 gives 1 + 1 = 2.
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the final element of a ranged progression from the given [start], [end], and [step] elements.
 */
@PublishedApi
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the difference modulo [c] between two numbers [a] and [b],
 * that is, a number [d] such that `0 <= d <= c-1` and `(a-d) mod c == b mod c`.
 *
 * This function computes the difference `(a-b)` in modular arithmetic.
 * @param c must be positive.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)
/**
 * Calculates the difference modulo [c] between two numbers [a] and [b],
 * that is, a number [d] such that `0 <= d <= c-1` and `(a-d) mod c == b mod c`.
 *
 * This function computes the difference `(a-b)` in modular arithmetic.
 * @param c must be positive.
 */
private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

/**
 * Calculates the non-negative remainder of [x] divided by the positive divisor [y].
 */
private fun mod(x: Int, y: Int): Int {
    val r = x % y
    // Kotlin's % keeps the sign of x, so -3 % 5 is -3; adding y yields 2.
    return if (r < 0) r + y else r
}

/**
 * Calculates the non-negative remainder of [x] divided by the positive divisor [y].
 */
private fun mod(x: Long, y: Long): Long {
    val r = x % y
    return if (r < 0) r + y else r
}
