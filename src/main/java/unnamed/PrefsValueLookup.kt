package unnamed

/** Raw lookups behind the PrefsValueKt helpers: JVM system properties and the processor count. */
object PrefsValueLookup {

    /** Number of processors available to the JVM. */
    fun getDefaultInt(): Int = Runtime.getRuntime().availableProcessors()

    /** The system property [key], or null when unset or not readable. */
    fun getStringOrNull(key: String): String? = try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        null
    }
}
