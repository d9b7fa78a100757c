/*
 * Holds the available and suggested flags together with keypoint names and material ids.
 */
package unnamed

data class MaterialsAndKeypointsInfo(
    val available: Boolean,
    val keypointNames: List<String>,
    val materialIds: List<String>,
    val suggested: Boolean
) : BaseData2() {

    /**
     * 是否有资料和知识点
     */
    fun isNotEmpty(): Boolean {
        // Returns true when either list has entries; the two flags are not checked.
        return keypointNames.isNotEmpty() || materialIds.isNotEmpty()
    }
}
