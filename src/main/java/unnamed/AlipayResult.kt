/*
 * Parsing happens once in the constructor; getResultStatus is a map lookup.
 */
package unnamed

/**
 * Alipay's raw pay result, key={value} pairs joined by ';' (resultStatus, result, memo);
 * resultStatus is null when the text has none.
 */
class AlipayResult(raw: String?) {
    /**
     * Each part is split at its first '=', so "resultStatus={X}" gives key resultStatus and value
     * X. Parts with no '=' or starting with '=' are skipped, and a repeated key keeps its last
     * value.
     */
    private val values: Map<String, String> = raw.orEmpty().split(';').mapNotNull { part ->
        val eq = part.indexOf('=')
        if (eq <= 0) return@mapNotNull null
        val key = part.substring(0, eq).trim()
        val value = part.substring(eq + 1).trim().removePrefix("{").removeSuffix("}")
        key to value
    }.toMap()

    fun getResultStatus(): String? = values["resultStatus"]
}
