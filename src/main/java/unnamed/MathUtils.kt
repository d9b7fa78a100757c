/*
 * Small integer helpers built on min and max. For example, lerp(0.5f, 2, 5) computes 2 + 1.5 =
 * 3.5, which Math.round turns into 4.
 */
package unnamed

object MathUtils {

    /**
     * On a tie, a is returned. atLeast and clamp are one-sided bounds built on these.
     */
    @JvmStatic fun min(a: Int, b: Int): Int = if (a <= b) a else b
    @JvmStatic fun max(a: Int, b: Int): Int = if (a >= b) a else b
    @JvmStatic fun max(a: Long, b: Long): Long = if (a >= b) a else b

    /** [value], but not below [minimum]. */
    @JvmStatic fun atLeast(value: Int, minimum: Int): Int = max(value, minimum)

    /** [value], but not above [maximum]. */
    @JvmStatic fun clamp(value: Int, maximum: Int): Int = min(value, maximum)

    /** The ints from [start] (inclusive) to [end] (exclusive). */
    @JvmStatic fun range(start: Int, end: Int): IntRange = start until end

    /** [a] at fraction 0, [b] at 1, rounded to the nearest int in between. */
    @JvmStatic fun lerp(fraction: Float, a: Int, b: Int): Int = (a + fraction * (b - a)).let { Math.round(it) }
}
