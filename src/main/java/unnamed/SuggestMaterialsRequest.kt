/*
 * Data class holding only a serial number string, as a CheckableItem.
 */
package unnamed

data class SuggestMaterialsRequest(
    val serialNumber: String,
) : CheckableItem()
