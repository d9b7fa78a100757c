/*
 * Request carrying keypoint names and material IDs as a checkable item.
 */
package unnamed

data class MaterialsAndKeypointsRequest(
        val keypointNames: List<String>,
        val materialIds:List<String>
): CheckableItem()
