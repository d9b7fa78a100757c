/*
 * Blank input falls back to the default, for example null, "" or "  " returns defaultValue.
 */
package unnamed

fun <T : CharSequence> T?.ifBlankDefault(defaultValue: T): T = if (isNullOrBlank()) defaultValue else this
