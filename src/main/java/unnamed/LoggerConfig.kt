/*
 * Immutable value pairing a product id with a version name, as a CheckableItem.
 */
package unnamed

data class LoggerConfig(
    val productId: Int,
    val versionName: String
) : CheckableItem()
