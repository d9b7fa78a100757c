/*
 * Data class holding a product id and a version name, with value-based equality, extending
 * CheckableItem.
 */
package unnamed

data class FrogLoggerConfig constructor(val productId: Int, val versionName: String) :
    CheckableItem()
