/*
 * Whitespace is trimmed first. Null, blank or out-of-range text also gives 0.
 */
package unnamed

object NumberParser {

    /**
     * Parses a decimal int; text that is not a number (e.g. "beta") counts as 0.
     */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
