package unnamed

/** Appends a line separator to this StringBuilder. */
@Deprecated(
        message = "Use appendLine() instead",
        replaceWith = ReplaceWith("appendLine()"),
        level = DeprecationLevel.ERROR
)
/**
 * At ERROR level any call fails to compile; it appends LineSeparator.VALUE, not a fixed newline.
 */
public fun StringBuilder.appendln(): StringBuilder = append(LineSeparator.VALUE)

/**
 * Returns this string builder after setting its length to zero.
 */
@SinceKotlin("1.0")
public fun StringBuilder.clear(): StringBuilder = apply { setLength(0) }
