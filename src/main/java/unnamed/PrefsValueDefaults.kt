package unnamed

/** Typed system-property reads with defaults, behind the PrefsValueKt helpers. */
object PrefsValueDefaults {

    fun getIntOrDefault(key: String, default: Int, min: Int, max: Int): Int =
        getLongOrDefault(key, default.toLong(), min.toLong(), max.toLong()).toInt()

    /** A set value that is not a number or lies outside [min]..[max] is an error. */
    fun getLongOrDefault(key: String, default: Long, min: Long, max: Long): Long {
        val value = PrefsValueLookup.getStringOrNull(key) ?: return default
        val parsed = value.toLongOrNull()
            ?: error("System property '$key' has unrecognized value '$value'")
        if (parsed !in min..max) {
            error("System property '$key' should be in range $min..$max, but is '$parsed'")
        }
        return parsed
    }

    fun getStringOrDefault(key: String, default: String): String =
        PrefsValueLookup.getStringOrNull(key) ?: default

    fun getBooleanOrDefault(key: String, default: Boolean): Boolean =
        PrefsValueLookup.getStringOrNull(key)?.toBoolean() ?: default
}
