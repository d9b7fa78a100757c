/*
 * Holds one school search result. The region lookup falls back through the triple, so the deepest
 * level that is set wins.
 */
package unnamed

class SchoolReport(
    val id: Long,
    /** 学校名称 **/
    val name: String,
    /** 地区全名称 北京市海淀区 **/
    val regionFullName: String,
    phasesInfo: PhasesInfo?,
    /** 地区 **/
    val regionDetail: ItemTriple,
    /** 学校高亮标签 **/
    val highlights: List<SchoolTag>?
) : SchoolRegionDetail() {
    /** 构造参数不保存，始终为 null **/
    val phasesInfo: PhasesInfo? = null

    /**
     * Returns the most specific region set, falling back from third to second to first; null only
     * when all three are null.
     */
    fun getSchoolRegionData(): NamedItem? {
        // For example, (A, B, null) gives B and (A, null, null) gives A.
        return regionDetail.third ?: regionDetail.second ?: regionDetail.first
    }
}
