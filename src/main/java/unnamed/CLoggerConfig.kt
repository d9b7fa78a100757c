package unnamed

/**
 * Equality and hashCode use only productId and versionName.
 */
data class CLoggerConfig(
    val productId: Int,
    val versionName: String
) : CheckableItem()
