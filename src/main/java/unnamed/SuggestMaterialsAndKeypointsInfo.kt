/*
 * Pairs a summary flag with material and key-point info; emptiness is judged by the info alone.
 */
package unnamed

data class SuggestMaterialsAndKeypointsInfo(
    // 是否有摘要
    val hasSummary: Boolean,
    // 教材名称和知识点信息
    val materialAndKeypointInfo: MaterialsAndKeypointsInfo
) : BaseData() {
    /**
     * Depends only on the info; hasSummary is ignored.
     */
    fun isNotEmpty() = materialAndKeypointInfo.isNotEmpty()
}
